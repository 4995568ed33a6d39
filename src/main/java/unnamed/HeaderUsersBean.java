package unnamed;

import com.pritario.talmenex.model.UserBean;

import java.util.List;

/**
 * The like row at the head of a focus list and its load state (101 loading, 100 users shown,
 * 102 failed, 103 none).
 */
public class HeaderUsersBean {

    private int state;
    private List<UserBean> users;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<UserBean> getUsers() {
        return users;
    }

    public void setUsers(List<UserBean> users) {
        this.users = users;
    }
}
