/*
 * API result holding a nested Data payload of album list and total, which the getters unwrap.
 */
package com.pritario.talmenex.model.result;

import com.pritario.talmenex.model.MineAlbumModel;

import java.util.List;

import unnamed.ApiResult;

public class MineAlbumResult extends ApiResult {
    private Data data;

    public MineAlbumResult(String message) {
        super(message);
    }

    /**
     * Yields null, not an empty list, when data is absent; getTotal yields 0 then.
     */
    public List<MineAlbumModel> getList() {
        return data == null ? null : data.list;
    }

    public int getTotal() {
        return data == null ? 0 : data.total;
    }

    public class Data {

        private List<MineAlbumModel> list;
        private int total;
    }

}
