package com.pritario.talmenex.model.result;

import com.pritario.talmenex.model.UserBean;

import unnamed.ApiResult;

/**
 * Result wrapping a single UserBean, counts included, as its data payload.
 */
public class UserInfoResult extends ApiResult {

    private UserBean data;

    public UserBean getData() {
        return data;
    }

}
