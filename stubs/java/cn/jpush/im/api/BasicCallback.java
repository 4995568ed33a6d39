package cn.jpush.im.api;

/**
 * Stand-in for JMessage's BasicCallback (IM service, not served): the answer to a call, 0 for
 * success.
 */
public abstract class BasicCallback {
    public abstract void gotResult(int responseCode, String responseMessage);
}
