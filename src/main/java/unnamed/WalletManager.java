package unnamed;

/**
 * 钱包: remembers that the balance changed (after a payment) and must be loaded again.
 */
public class WalletManager {

    public static WalletManager instance;

    public boolean needRefresh;

    public static WalletManager getInstance() {
        if (instance == null) {
            synchronized (WalletManager.class) {
                if (instance == null) {
                    instance = new WalletManager();
                }
            }
        }
        return instance;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }
}
