package unnamed;

import org.json.JSONObject;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Request bodies for ApiService: the params as one JSON object.
 */
public class ParamsUtils {

    public static RequestBody toRequestBody(Map<String, ?> params) {
        return RequestBody.create(MediaType.parse("application/json"), new JSONObject(params).toString());
    }
}
