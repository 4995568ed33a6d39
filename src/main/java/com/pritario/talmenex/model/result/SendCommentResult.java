package com.pritario.talmenex.model.result;

import unnamed.ApiResult;

/**
 * Answer to publishing a comment or a reply; data holds the id the server gave it.
 */
public class SendCommentResult extends ApiResult {

    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {

        private long id;

        public long getId() {
            return id;
        }
    }
}
