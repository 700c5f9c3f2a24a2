/*
 * Plain holder for the code, msg and data of a reply; Gson fills the private fields by name, and
 * ApiClient.failure uses the setters.
 */
package unnamed;

/**
 * 接口返回的外层：code、msg 和 data。
 */
public class ApiResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(T data) {
        this.data = data;
    }
}
