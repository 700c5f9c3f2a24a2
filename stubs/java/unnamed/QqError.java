// Stand-in for the QQ sign-in SDK; see QqAuthClient.
package unnamed;

public class QqError {
    public final int errorCode;
    public final String errorMessage, errorDetail;

    public QqError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
