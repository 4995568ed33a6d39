package com.aliyun.player.bean;

/**
 * Stand-in for AliPlayer's ErrorInfo (not served): the stand-in player reports no errors, so none
 * is ever made.
 */
public class ErrorInfo {
}
