package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ViewModelUtils {

    /**
     * Finds the view model class a screen names as the first type argument of its generic base,
     * e.g. PopupViewModel for {@code MainActivity extends BaseActivity<PopupViewModel, ...>}. The
     * nearest superclass whose first argument is a BaseViewModel class wins; null when there is
     * none (the screen then has no view model).
     */
    public static Class getViewModelClass(Object owner) {
        Class<?> cls = owner.getClass();
        while (cls != null && cls != Object.class) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (args.length > 0 && args[0] instanceof Class && BaseViewModel.class.isAssignableFrom((Class<?>) args[0])) {
                    return (Class) args[0];
                }
            }
            cls = cls.getSuperclass();
        }
        return null;
    }
}
