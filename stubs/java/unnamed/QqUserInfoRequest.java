// Stand-in for the QQ sign-in SDK; see QqAuthClient.
package unnamed;

public class QqUserInfoRequest {
    private final QqAccessToken token;

    public QqUserInfoRequest(android.content.Context c, QqAccessToken token) { this.token = token; }

    public void requestUserInfo(QqListener l) { QqAuthClient.answer(token, l, "nickname", "gender_type", "figureurl_qq_2", "figureurl"); }
}
