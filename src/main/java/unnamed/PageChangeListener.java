/*
 * Listener for page scroll progress, selection and scroll-state changes, and for a newly loaded
 * list of pages.
 */
package unnamed;

import java.util.List;

public interface PageChangeListener {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPagesLoaded(List<Page> pages);
}
