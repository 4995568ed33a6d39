package com.pritario.talmenex.model.result;

import com.pritario.talmenex.model.WalletInfoBean;

import unnamed.ApiResult;

/**
 * Result wrapping the wallet's WalletInfoBean as its data payload.
 */
public class WalletInfoResult extends ApiResult {

    private WalletInfoBean data;

    public WalletInfoBean getData() {
        return data;
    }

}
