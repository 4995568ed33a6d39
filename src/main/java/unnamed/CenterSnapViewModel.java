/*
 * Tracks which adapter position of a horizontal RecyclerView sits nearest a stored x-coordinate,
 * reports it to one listener, and also offers two small view animations. The listener built by
 * createScrollListener reads the shared fields pendingScroll, scrollEnabled, scrollCenter and
 * centerCandidates, so setScrollCenter should be called before scrolling for the distances to mean
 * anything. When a scroll settles or moves, the listener takes the middle visible position and
 * measures that item and its two neighbours against scrollCenter. It keeps the closest one and
 * passes it to onPositionSelected.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Application;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CenterSnapViewModel extends BaseViewModel {


    /**
     * Set through setPendingScroll and read and cleared once when the list next goes idle, so one
     * settle gives one selection report from the idle path.
     */
    public boolean pendingScroll = false;
    /**
     * Starts true, which makes onScrolled return early; the first idle state sets it false, and
     * from then on every onScrolled call reports a position.
     */
    public boolean scrollEnabled = true;
    /**
     * Reused by both listener callbacks and cleared before each refill, so it only holds the
     * up-to-three candidates of the latest pass.
     */
    public List<ScrollCandidate> centerCandidates = new ArrayList<>();

    /**
     * X-coordinate compared against item centres, in the same coordinates as a child's getLeft();
     * it stays 0 until setScrollCenter is called.
     */
    public int scrollCenter;
    public OnPositionSelectedListener scrollListener;

    public interface OnPositionSelectedListener {
        void onPositionSelected(int position);
    }

    /**
     * Pairs an adapter position with the absolute pixel gap between its item's centre and
     * scrollCenter.
     */
    public static class ScrollCandidate {
        public int position;
        public int distance;

        public ScrollCandidate(int position, int distance) {
            this.position = position;
            this.distance = distance;
        }
    }
    public CenterSnapViewModel(Application app) {
        super(app);
    }

    /**
     * Linear scan for the smallest distance. Because the test is <=, a tie goes to the later
     * entry: distances 30, 10, 10 for positions 4, 5, 6 return 6. The list must be non-empty,
     * since get(0) is read first.
     */
    public ScrollCandidate findClosestCandidate(List<ScrollCandidate> candidates ) {

        ScrollCandidate closestCandidate = candidates.get(0);

        for (int i = 0; i < candidates.size(); i++) {
            if (candidates.get(i).distance <= closestCandidate.distance) {
                closestCandidate = candidates.get(i);
            }
        }

        return closestCandidate;
    }


    public RecyclerView.OnScrollListener createScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a finished scroll is handled here; dragging and settling states are
                // ignored.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollEnabled = false;
                    // Requires a LinearLayoutManager, because the visible range comes from its
                    // first and last visible positions.
                    LinearLayoutManager llManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstPosition= llManager.findFirstVisibleItemPosition();
                    int lastPosition= llManager.findLastVisibleItemPosition();
                    if (pendingScroll) {
                        pendingScroll = false;
                        // determine which one of the three is the correct candidate
                        int selectedPosition = firstPosition + (lastPosition - firstPosition) / 2;
                        // The middle visible position is only a first guess: first 3 and last 7
                        // give 5, and positions 4, 5 and 6 are then measured. A middle position of
                        // 0 skips measuring and is reported as is.
                        centerCandidates.clear();
                        // first populate candidates
                        if (selectedPosition != 0) {
                            // Checks positions selectedPosition-1 through selectedPosition+1 and
                            // skips any without a laid-out view. With scrollCenter 540 and centres
                            // 200, 560 and 920, the distances are 340, 20 and 380, so the middle
                            // item wins.
                            for (int i = selectedPosition - 1; i < selectedPosition + 2; i++) {
                                View childView = recyclerView.getLayoutManager().findViewByPosition(i);
                                if (childView != null) {
                                    int childCenter = childView.getLeft() + childView.getWidth() / 2;
                                    centerCandidates.add(new ScrollCandidate(i, Math.abs(scrollCenter - childCenter)));
                                }
                            }
                            selectedPosition = findClosestCandidate(centerCandidates).position;
                        }
                        // The listener is optional; without one the computed position is dropped.
                        if (scrollListener != null) {
                            scrollListener.onPositionSelected(selectedPosition);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reports stay off until the first idle state has cleared scrollEnabled.
                if (scrollEnabled) {
                    return;
                }
                LinearLayoutManager llManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (llManager == null) {
                    return;
                }
                int firstPosition= llManager.findFirstVisibleItemPosition();
                int lastPosition= llManager.findLastVisibleItemPosition();
                // NO_POSITION means nothing is laid out, so there is nothing to measure.
                if (firstPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // determine which one of the three is the correct candidate
                int selectedPosition = firstPosition + (lastPosition - firstPosition) / 2;
                centerCandidates.clear();
                // first populate candidates
                if (selectedPosition != 0) {
                    // Runs the same three-item measurement as the idle case, but on every scroll
                    // step, so the listener may be called many times with the same position.
                    for (int i = selectedPosition - 1; i < selectedPosition + 2; i++) {
                        View childView = recyclerView.getLayoutManager().findViewByPosition(i);
                        if (childView != null) {
                            int childCenter = childView.getLeft() + childView.getWidth() / 2;
                            centerCandidates.add(new ScrollCandidate(i, Math.abs(scrollCenter - childCenter)));
                        }
                    }
                    selectedPosition = findClosestCandidate(centerCandidates).position;
                }
                if (scrollListener != null) {
                    scrollListener.onPositionSelected(selectedPosition);
                }
            }
        };
    }

    public boolean hasPendingScroll() {
        return pendingScroll;
    }

    public void setScrollCenter(int center) {
        scrollCenter = center;
    }

    public void setPendingScroll(boolean pendingScroll) {
        this.pendingScroll = pendingScroll;
    }


     /**
      * Shows the view and grows it from 40% to full size on both axes over 280 ms with an
      * overshooting curve. The text is replaced with the cart count text while the scale-up runs.
      */
     public void animateTextIn(TextView textView) {
        textView.setVisibility(View.VISIBLE);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(textView, "scaleX", 0.4f, 1f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(textView, "scaleY", 0.4f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(280);
        animatorSet.setInterpolator(new ElasticInterpolator(0.4f));
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        animatorSet.start();
        textView.setText(ShopCartManager.getInstance().getCountText());
    }

    /**
     * Animates translationY between the two ints over 280 ms. The reverse flag negates every
     * frame's value, so 0 to 100 with reverse moves the view from 0 to -100.
     */
    public void animateTranslationY(int fromY, int toY, View view, boolean reverse) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(fromY, toY).setDuration(280);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                if (reverse) {
                    view.setTranslationY(-value);
                } else {
                    view.setTranslationY(value);
                }
            }
        });
        valueAnimator.start();
    }

    public void setOnScrollListener(OnPositionSelectedListener listener) {
        scrollListener = listener;
    }

    /**
     * Declared as a non-static inner class, so each instance holds a reference to its enclosing
     * view model.
     */
    public class ElasticInterpolator implements Interpolator {
        public float factor;
        public ElasticInterpolator(float factor) {
            this.factor = factor;
        }

        /**
         * Maps 0 to 0, since sin(-π/2)+1 = 0, and ends near 1 rather than exactly on it. With
         * factor 0.4 and input 1 the sine argument is 4.5π, giving 1 + 2^-10 ≈ 1.001.
         */
        @Override
        public float getInterpolation(float input) {
            // The 2^(-10·input) term makes the swing around the target fade fast. The 2π/factor
            // term makes the swing faster as factor gets smaller.
            return (float) (Math.pow(2, -10 * input) * Math.sin((input - factor / 4) * (2 * Math.PI) / factor) + 1);
        }
    }
    
}
