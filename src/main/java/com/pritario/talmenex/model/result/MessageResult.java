/*
 * Response model whose payload is a nested Data object wrapping a list of MessageBean entries,
 * reached through getData().getList().
 */
package com.pritario.talmenex.model.result;

import java.util.List;

import unnamed.ApiResult;

public class MessageResult extends ApiResult {
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        private List<MessageBean> list;

        public List<MessageBean> getList() {
            return list;
        }
    }
}
