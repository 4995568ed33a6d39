/*
 * Finishes a fragment's exit animation: when run, it moves the fragment on to the state it was
 * held at while animating away.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class AnimationEndRunnable implements Runnable {
    public final PendingAnimation pendingAnimation;

    public AnimationEndRunnable(PendingAnimation pendingAnimation) {
        this.pendingAnimation = pendingAnimation;
    }

    @Override
    public void run() {
        // Clearing the animating-away mark before the move means a second run of this runnable
        // finds null and does nothing.
        if (this.pendingAnimation.fragment.getAnimatingAway() != null) {
            this.pendingAnimation.fragment.setAnimatingAway(null);
            PendingAnimation pendingAnimation = this.pendingAnimation;
            Fragment fragment = pendingAnimation.fragment;
            pendingAnimation.fragmentManager.moveToState(fragment, fragment.getStateAfterAnimating(), 0, 0, false);
        }
    }
}
