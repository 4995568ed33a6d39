package com.aliyun.player.nativeclass;

/**
 * Stand-in for AliPlayer's PlayerConfig (not served): the one setting the app changes.
 */
public class PlayerConfig {
    /** How often a playing player reports its position, in ms. */
    public int mPositionTimerIntervalMs = 500;
}
