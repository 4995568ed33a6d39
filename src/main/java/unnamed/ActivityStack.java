/*
 * Keeps one process-wide list of live activities in the order they were created, driven by
 * lifecycle callbacks. init registers the lazily built singleton with the Application. After that,
 * onActivityCreated appends each new activity, onActivityDestroyed removes it, and
 * getPreviousActivity returns the entry just before a given activity. Activities created before
 * init are never in the list.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities that are alive, in the order they were created, so that a screen can find the one
 * below it (BaseActivity draws it behind a swipe-back).
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {
    private static ActivityStack instance;
    /**
     * Order is creation order, not focus order, and it is the only state the other callbacks could
     * touch.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(getInstance());
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public Activity getPreviousActivity(Activity activity) {
        int index = activities.indexOf(activity);
        // With the list [A, B, C], C gives B. Both A (index 0) and an activity that is not in the
        // list (index -1) give null.
        return index > 0 ? activities.get(index - 1) : null;
    }

    public boolean hasPreviousActivity() {
        // Counts the whole list, so it is true even when the activity asking is the oldest one.
        return activities.size() > 1;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
