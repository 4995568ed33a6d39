/*
 * Holds two key strings and picks an image-style suffix by orientation, appending it to a URL in
 * covertUrl.
 */
package com.pritario.talmenex.model;

public class QiNiuModel {

    private String accessKey = "YOUR_QINIU_ACCESS_KEY";

    private String secretKey = "YOUR_QINIU_SECRET_KEY";

    private String horizontal = "!album_horizontal";//横图规则

    private String vertical = "!album_vertical";//竖图规则

    public String covertUrl(int width, int height, String url) {
        return url + getRule(width, height);
    }

    public String getAccessKey() {
        return accessKey;
    }

    public String getRule(int width, int height) {
        // Square images count as horizontal: 800 by 800 or 800 by 600 gives the horizontal rule,
        // and 600 by 800 the vertical one.
        return width >= height ? horizontal : vertical;
    }

    public String getSecretKey() {
        return secretKey;
    }
}
