/*
 * Reports a request's outcome: success with its response, or failure.
 */
package unnamed;

/**
 * 请求处理结果的回调接口
 */
public interface RequestCallback {
	void onSuccess(Request<?> request, JobKey key, Response<?> response);

	void onFailure(Request<?> request, JobKey key);
}
