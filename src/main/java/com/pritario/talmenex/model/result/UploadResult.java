package com.pritario.talmenex.model.result;

import unnamed.ApiResult;

/**
 * Answer to publishing a post; data holds the id of the new post.
 */
public class UploadResult extends ApiResult {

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
