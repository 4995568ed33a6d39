package cn.jpush.im.android.api.event;

/**
 * Stand-in for JMessage's LoginStateChangeEvent (IM service, not served): why the IM login changed.
 */
public class LoginStateChangeEvent {
    public enum Reason {
        user_logout, user_password_change, user_deleted, user_disabled
    }

    private final Reason reason;

    public LoginStateChangeEvent(Reason reason) {
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}
