package unnamed;

/**
 * What a MagicIndicator forwards pager events to; the attach and detach calls come from
 * MagicIndicator.setNavigator.
 */
public interface IndicatorNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToIndicator();

    void onDetachFromIndicator();
}
