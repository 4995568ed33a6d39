/*
 * Forwards a ViewPager's scroll-state, scroll-offset and page-selection callbacks to a
 * MagicIndicator, so the indicator moves with the pager.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.pritario.talmenex.weight.magicindicator.MagicIndicator;

public class IndicatorBinder {

    public static void bindIndicator(MagicIndicator indicator, final ViewPager customerPager) {

        // The listener is added rather than set, so other pager listeners keep working; nothing
        // here ever removes it.
        customerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.dispatchPageScrollStateChanged(state);

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.dispatchPageScrolled(position, positionOffset, positionOffsetPixels);

            }

            @Override
            public void onPageSelected(int position) {
                indicator.dispatchPageSelected(position);
            }

        });

    }
}
