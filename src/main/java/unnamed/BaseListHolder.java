/*
 * Abstract base holding a context and a value, plus a helper that treats null, "" or "[]" strings
 * as empty.
 */
package unnamed;

import android.content.Context;

public abstract class BaseListHolder<T, V> extends ContextHolder<T, V> {

    public BaseListHolder(Context context, T t) {
        super(context, t);
    }

    public static boolean isEmptyString(String str) {
        return str == null || str.equals("") || str.equals("[]");
    }
}
