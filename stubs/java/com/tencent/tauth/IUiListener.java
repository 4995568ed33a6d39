package com.tencent.tauth;

/**
 * Stand-in for the QQ open SDK's IUiListener (sign-in service, not served).
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onWarning(int code);

    void onCancel();
}
