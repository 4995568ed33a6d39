package unnamed;

/**
 * A message list screen as its rows see it: it can reload its messages and open a sender's
 * profile.
 */
public interface MessageView {
    void loadData();

    void openUserDetails(String headImg, String username, String userId);
}
