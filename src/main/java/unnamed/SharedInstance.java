/*
 * Provides a shared SharedInstance through getInstance, created when the nested InstanceHolder
 * class is first initialized.
 */
package unnamed;

public final class SharedInstance {
    /**
     * 获取单例
     */
    public static SharedInstance getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 静态内部类实现单例模式
     */
    public static final class InstanceHolder {
        public static SharedInstance INSTANCE = new SharedInstance();
    }
}
