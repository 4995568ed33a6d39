/*
 * API result whose own payload, auth_info, a WalletInfoBean.AuthInfo, is read through its getter.
 */
package com.pritario.talmenex.model.result;

import com.pritario.talmenex.model.WalletInfoBean;

import unnamed.ApiResult;

public class AuthInfoBean extends ApiResult {

    private WalletInfoBean.AuthInfo auth_info;

    public WalletInfoBean.AuthInfo getAuth_info() {
        return auth_info;
    }
}
