package com.pritario.talmenex.model.result;

/**
 * Third-party account info sent back with code 2003 when no phone is bound yet.
 */
public class OauthInfoBean {

    private String openid;

    public String getOpenid() {
        return openid;
    }
}
