// Stand-in for the QQ sign-in SDK; see QqAuthClient.
package unnamed;

public class QqListenerAdapter implements QqListener {
    public void onComplete(Object response) {}
    public void onError(QqError e) {}
    public void onCancel() {}
}
