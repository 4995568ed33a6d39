package com.pritario.talmenex.model.result;

import java.util.List;

import unnamed.BaseResult;

/**
 * Result whose data is a plain list of strings.
 */
public class FocusCityResult extends BaseResult {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
