/*
 * Keeps a process-wide stack of open activities behind a lazily created singleton, so any code can
 * reach the newest one or close one by class. The stack itself is static and is created on the
 * first push, so peekActivity, removeActivity and finishActivityByClass expect at least one push
 * beforehand.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Stack;

public class ActivityStackManager {
    public static ActivityStackManager instance;
    public static Stack<AppCompatActivity> activityStack;

    public static ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }

    /**
     * 将当前Activity推入栈中
     */
    public void pushActivity(AppCompatActivity activity) {
        if (activityStack == null) {
            activityStack = new Stack<AppCompatActivity>();
        }
        activityStack.add(activity);
    }

    /**
     * 获取栈顶Activity（堆栈中最后一个压入的）
     */
    public AppCompatActivity peekActivity() {
        return activityStack.lastElement();
    }

    /**
     * 从栈中移除指定的Activity并结束它
     */
    public void removeActivity(AppCompatActivity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 移除栈中指定类的Activity
     */
    public void finishActivityByClass(Class<?> clazz){
        for (AppCompatActivity activity:activityStack) {
            if (activity.getClass().equals(clazz)) {
                removeActivity(activity);
                // Stopping at the first match closes only one instance, and leaves the for-each
                // loop before the removal can disturb its iteration.
                break;
            }
        }
    }

    public boolean hasActivities(){
        return activityStack != null && activityStack.size() > 0;
    }

}
