package unnamed;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.SocketTimeoutException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * Observer of an ApiService call. Code 2000 marks the result successful and goes to onSuccess; any
 * other code, or a failed request, goes to onError with the message to show.
 */
public abstract class ResponseObserver<T extends ApiResult> implements Observer<T> {

    public abstract void onSuccess(T result);

    public abstract void onError(String message);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T result) {
        if (result.getCode() == ApiResult.CODE_SUCCESS) {
            result.setSuccess(true);
            onSuccess(result);
        } else {
            onError(result.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        onError(errorMessage(e));
    }

    @Override
    public void onComplete() {
    }

    /**
     * The message for a failed request: the server's own message for 422, a fixed one otherwise.
     */
    public static String errorMessage(Throwable e) {
        String error = "网络连接异常";
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            switch (httpException.code()) {
                case 404:
                    error = "服务器无法找到被请求的页面!";
                    break;
                case 422:
                    try {
                        ResponseBody errorBody = httpException.response().errorBody();
                        if (errorBody != null) {
                            error = new Gson().fromJson(errorBody.string(), ApiResult.class).getMessage();
                        }
                    } catch (IOException ignored) {
                    }
                    break;
                case 500:
                    error = "请求未完成,请稍后重试!";
                    break;
            }
        } else if (e instanceof SocketTimeoutException) {
            error = "网络连接超时,请稍后在试!";
        }
        return error;
    }
}
