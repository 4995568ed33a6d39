package cn.jpush.im.android.api.model;

/**
 * Stand-in for JMessage's UserInfo (IM service, not served): an IM user, known by user name.
 */
public class UserInfo {
    private final String userName;

    public UserInfo(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
}
