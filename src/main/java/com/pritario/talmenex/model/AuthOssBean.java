/*
 * Carries the three STS credential values for OSS access; with no constructor or setters, the
 * fields can only be read once filled.
 */
package com.pritario.talmenex.model;

/**
 * 阿里云 OSS 的 STS 临时凭证
 */
public class AuthOssBean {
    private String AccessKeyId;
    private String AccessKeySecret;
    private String SecurityToken;

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }
}
