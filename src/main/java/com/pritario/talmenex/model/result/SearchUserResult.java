/*
 * Response model carrying a list of UserBean entries, constructed either empty or with a message
 * handed to the ApiResult superclass.
 */
package com.pritario.talmenex.model.result;

import com.pritario.talmenex.model.UserBean;

import java.util.List;

import unnamed.ApiResult;

public class SearchUserResult extends ApiResult {

    private List<UserBean> data;

    public SearchUserResult() {
    }

    public SearchUserResult(String message) {
        super(message);
    }

    public List<UserBean> getData() {
        return data;
    }

}
