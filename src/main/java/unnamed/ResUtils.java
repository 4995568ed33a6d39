/*
 * Returns a string resource through the application context held by BaseApplication.
 */
package unnamed;

import com.pritario.base.BaseApplication;

/**
 * 通过应用 Context 读取资源
 */
public class ResUtils {

    public static String getString(int resId) {
        return BaseApplication.context.getString(resId);
    }
}
