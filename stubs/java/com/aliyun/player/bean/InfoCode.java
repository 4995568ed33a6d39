package com.aliyun.player.bean;

/**
 * Stand-in for AliPlayer's InfoCode (not served): the info kinds the app reads.
 */
public enum InfoCode {
    CurrentPosition, BufferedPosition
}
