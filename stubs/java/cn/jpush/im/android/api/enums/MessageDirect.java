package cn.jpush.im.android.api.enums;

/**
 * Stand-in for JMessage's MessageDirect (IM service, not served): sent by this user or received.
 */
public enum MessageDirect {
    send, receive
}
