/*
 * Sends one HTTP request described by a subclass and turns the reply into a typed result, retrying
 * on any failure. The subclass gives the URL and parameters, pulls the JSON out of the raw
 * response and parses it. execute returns null at once when no input data is set; otherwise
 * executeWithRetry loops over the attempts.
 */
package unnamed;

import android.content.Context;

import com.amap.api.maps.AMapException;

import java.util.Map;

import org.json.JSONObject;

public abstract class AbstractRequestHandler<T, V> {

    public Context context;
    public T data;
    public int retryCount = 3;

    public AbstractRequestHandler(Context context, T data) {
        init(context, data);
    }

    public abstract String getRequestUrl();

    public abstract V parseResponse(JSONObject object);

    public abstract Map<String, String> getRequestParams();

    public abstract JSONObject extractResponseJson(HttpClient.HttpResponse response);

    public final void init(Context context, T data) {
        this.context = context;
        this.data = data;
    }

    public final V execute() throws AMapException {
        if (this.data != null) {
            return executeWithRetry();
        }

        return null;
    }

    public final V executeWithRetry() throws AMapException {
        int number = 0;
        HttpClient.HttpResponse httpResponse = null;
        V data = null;

        while (number < retryCount) {
            try {
                httpResponse = HttpClient.request(context, AppEnv.getEnv(), getRequestUrl(), getRequestParams());

                JSONObject jsonObject = extractResponseJson(httpResponse);
                data = parseResponse(jsonObject);
                // Setting the counter to the limit ends the loop after the first success, even
                // when parseResponse returns null.
                number = retryCount;
            } catch (Throwable e) {
                ThreadManager.logException(e, "AbstractProtocalHandler", "getDataMayThrow AMapException");
                e.printStackTrace();
                ++number;

                // After the last failed attempt, a response kept from this or an earlier attempt
                // that carries a message is rethrown as an AMapException; otherwise the result is
                // null.
                if (number >= retryCount) {
                    if (httpResponse != null && httpResponse.message != null) {
                        throw new AMapException(httpResponse.message);
                    }
                    data = null;
                }
            }
        }

        return data;
    }

}
