package unnamed;

/**
 * The same response as ApiResponse; requests are parsed into this class, so either name can take
 * them.
 */
public class BaseResponse<T> extends ApiResponse<T> {
}
