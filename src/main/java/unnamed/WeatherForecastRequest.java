/*
 * Builds the query for a full weather forecast search and parses the response into a
 * LocalWeatherForecast, which it also keeps in forecast.
 */
package unnamed;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalWeatherForecast;
import com.amap.api.services.weather.WeatherSearchQuery;

public final class WeatherForecastRequest extends AbstractWeatherRequest {
    public LocalWeatherForecast forecast = new LocalWeatherForecast();

    public WeatherForecastRequest(Context context, WeatherSearchQuery weatherSearchQuery) {
        super(context, weatherSearchQuery);
    }

    @Override
    public final Object parseResponse(String str) throws AMapException {
        return parseForecast(str);
    }

    @Override
    public final String buildRequestUrl() {
        // The result is output=json, then &city= with the encoded city only when the query's city
        // is not empty, then &extensions=all, then &key= with the context's key.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("output=json");
        String city = ((WeatherSearchQuery) query).getCity();
        if (!ServiceUtils.isEmpty(city)) {
            city = StringEncoder.encode(city);
            stringBuffer.append("&city=");
            stringBuffer.append(city);
        }
        stringBuffer.append("&extensions=all");
        stringBuffer.append("&key=" + ApiKeyProvider.getKey(context));
        return stringBuffer.toString();
    }

    public final LocalWeatherForecast parseForecast(String str) throws AMapException {
        // parseResponse returns this same object, so the field holds the last forecast parsed. A
        // parse failure throws AMapException and leaves the old value in place.
        return this.forecast = ServiceUtils.parseWeatherForecast(str);
    }
}
