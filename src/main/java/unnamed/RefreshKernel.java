package unnamed;

/**
 * 刷新布局交给头部和尾部的内核，在 onInitialized 时传入
 */
public interface RefreshKernel {
}
