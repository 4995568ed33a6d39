/*
 * Shows an ad when AppUtils reports ad mode 1 for the stored context, or whenever forced is true.
 */
package unnamed;

import android.content.Context;

public final class AdPolicyImpl extends AdPolicy {
    public boolean forced = false;

    /**
     * 上下文
     */
    public Context context;

    public AdPolicyImpl(Context context, boolean forced) {
        this.context = context;
        this.forced = forced;
    }

    @Override
    public final boolean shouldShowAd() {
        return AppUtils.getAdMode(context) == 1 || forced;
    }
}
