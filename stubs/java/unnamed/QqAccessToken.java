// Stand-in for the QQ sign-in SDK; see QqAuthClient.
package unnamed;

public class QqAccessToken {
    public final String accessToken, openId, expiresIn;

    public QqAccessToken(String accessToken, String openId, String expiresIn) {
        this.accessToken = accessToken;
        this.openId = openId;
        this.expiresIn = expiresIn;
    }

    public String getAccessToken() { return accessToken; }
    public String getOpenId() { return openId; }
    public String getExpiresIn() { return expiresIn; }
}
