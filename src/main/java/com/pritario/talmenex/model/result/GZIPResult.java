package com.pritario.talmenex.model.result;

import unnamed.BaseResult;

public class GZIPResult extends BaseResult {
    /**
     * The payload stays a plain String; nothing in this class decodes or decompresses it.
     */
    private String data;

    public String getData() {
        return data;
    }
}
