/*
 * Carries a login response made of an auth type string, a Data object holding a token, oauth info
 * and user id, and a separate UserBean. Its three constructors pass nothing, a message, or a
 * boolean flag on to ApiResult, and none of them fills data or user_info.
 */
package com.pritario.talmenex.model.result;

import com.pritario.talmenex.model.UserBean;

import unnamed.ApiResult;

public class LoginResult extends ApiResult {
    private String authType;

    private Data data;

    public LoginResult() {
    }

    public LoginResult(String message) {
        super(message);
    }

    /**
     * Flag-only constructor that passes the boolean to ApiResult. data stays null.
     */
    public LoginResult(boolean flag) {
        super(flag);
    }

    public String getAuthType() {
        return authType;
    }

    public Data getData() {
        return data;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    /**
     * An inner, non-static class, so every Data instance is tied to an enclosing LoginResult and
     * needs one in order to be created directly. Only token has a setter.
     */
    public class Data {

        private String token;
        private OauthInfoBean oauth_info;
        private String user_id;

        public OauthInfoBean getOauth_info() {
            return oauth_info;
        }

        public String getToken() {
            return token;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setToken(String token) {
            this.token = token;
        }

    }

    /**
     * user_info is held beside authType and data, not inside Data, and is read through
     * getUserInfo.
     */
    private UserBean user_info;

    public UserBean getUserInfo() {
        return user_info;
    }

    public void setUser_info(UserBean user_info) {
        this.user_info = user_info;
    }


}
