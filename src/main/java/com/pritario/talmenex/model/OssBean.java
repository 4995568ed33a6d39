package com.pritario.talmenex.model;

/**
 * OSS 上传结果: type is the object folder ("head/" or the background one), path the uploaded url.
 */
public class OssBean {
    private String type;
    private String path;

    public OssBean(String type, String path) {
        this.type = type;
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public String getPath() {
        return path;
    }
}
