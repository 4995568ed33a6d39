/*
 * Wraps an AMap reverse-geocoding RegeocodeResult in an ApiResult. It offers a no-argument
 * constructor and a message constructor that assigns the inherited message field directly.
 */
package com.pritario.talmenex.model.result;

import com.amap.api.services.geocoder.RegeocodeResult;

import unnamed.ApiResult;

public class SearchLocationResult extends ApiResult {

    private RegeocodeResult regeocodeResult;

    public SearchLocationResult() {
    }

    public RegeocodeResult getRegeocodeResult() {
        return regeocodeResult;
    }

    public void setRegeocodeResult(RegeocodeResult regeocodeResult) {
        this.regeocodeResult = regeocodeResult;
    }

    public SearchLocationResult(String message) {
        this.message = message;
    }
}
