package unnamed;

import android.animation.Animator;

public class AnimatorUtils {

    /**
     * Stops an animator that may not have been created yet.
     */
    public static void cancel(Animator animator) {
        if (animator != null) {
            animator.cancel();
        }
    }
}
