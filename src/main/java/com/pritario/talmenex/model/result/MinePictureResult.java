/*
 * Response model that extends ApiResult and carries a list of MinePictureBean entries as its data
 * payload.
 */
package com.pritario.talmenex.model.result;

import com.pritario.talmenex.model.MinePictureBean;

import java.util.List;

import unnamed.ApiResult;

public class MinePictureResult extends ApiResult {

    private List<MinePictureBean> data;

    public List<MinePictureBean> getData() {
        return data;
    }
}
