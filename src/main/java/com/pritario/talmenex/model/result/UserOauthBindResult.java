/*
 * Response model whose nested Data exposes a single nickname string, read through
 * getData().getNickname().
 */
package com.pritario.talmenex.model.result;

import unnamed.ApiResult;

public class UserOauthBindResult extends ApiResult{

    private Data data;

    public Data getData() {
        return data;
    }

    public class Data{
        private String nickname;

        public String getNickname() {
            return nickname;
        }
    }
}
