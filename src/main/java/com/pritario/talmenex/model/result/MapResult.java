package com.pritario.talmenex.model.result;

import com.pritario.talmenex.model.MapBean;

import java.util.List;

import unnamed.ApiResult;

/**
 * Result holding a list of MapBean entries as data.
 */
public class MapResult extends ApiResult {

    private List<MapBean> data;

    public List<MapBean> getData() {
        return data;
    }

}
