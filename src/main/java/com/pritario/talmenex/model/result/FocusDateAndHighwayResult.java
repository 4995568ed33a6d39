/*
 * Wraps a list of FocusDateBeanNew items. The message constructor runs the implicit no-arg super
 * call and then assigns the inherited message field directly, leaving data null.
 */
package com.pritario.talmenex.model.result;

import com.pritario.talmenex.model.FocusDateBeanNew;

import java.util.List;

import unnamed.ApiResult;

public class FocusDateAndHighwayResult extends ApiResult {

    private List<FocusDateBeanNew> data;

    public FocusDateAndHighwayResult() {
    }

    public List<FocusDateBeanNew> getData() {
        return data;
    }

    public FocusDateAndHighwayResult(String message) {
        this.message = message;
    }

}
