package cn.jpush.im.android.api.enums;

/**
 * Stand-in for JMessage's ContentType (IM service, not served): what a message carries.
 */
public enum ContentType {
    text, voice, image, location
}
