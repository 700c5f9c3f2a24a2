// Stand-in for the QQ sign-in SDK; see QqAuthClient.
package unnamed;

public class QqUnionIdRequest {
    private final QqAccessToken token;

    public QqUnionIdRequest(android.content.Context c, QqAccessToken token) { this.token = token; }

    public void requestUnionId(QqListener l) { QqAuthClient.answer(token, l, "unionid", "openid"); }
}
