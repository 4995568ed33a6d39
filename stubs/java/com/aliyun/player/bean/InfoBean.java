package com.aliyun.player.bean;

/**
 * Stand-in for AliPlayer's InfoBean (not served): one info from the player, a kind and a value
 * (a position in ms for the kinds here).
 */
public class InfoBean {
    private final InfoCode code;
    private final long extraValue;

    public InfoBean(InfoCode code, long extraValue) {
        this.code = code;
        this.extraValue = extraValue;
    }

    public InfoCode getCode() {
        return code;
    }

    public long getExtraValue() {
        return extraValue;
    }
}
