// Stand-in for the QQ sign-in SDK; see QqAuthClient.
package unnamed;

public interface QqListener {
    void onComplete(Object response);
    void onError(QqError e);
    void onCancel();
}
