package unnamed;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

final public class ReflectUtils {
    /**
     * getField finds only public fields; the object passed to get is ignored for static fields.
     */
    public static Object getStaticField(String className, String fieldName) throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
        Class c = Class.forName(className);
        Field f = c.getField(fieldName);
        f.setAccessible(true);
        return f.get(c);
    }

    /**
     * 静态方法调用
     *
     * @param clazz      class实例
     * @param method     方法名
     * @param args       参数
     * @param paramTypes 方法参数类型
     * @return 返回值
     */
    public static Object invokeStaticMethod(Class<?> clazz, String method, Object[] args, Class<?>[] paramTypes) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Finds only methods declared on clazz itself, not inherited ones; paramTypes must match
        // exactly.
        Method declaredMethod = clazz.getDeclaredMethod(method, paramTypes);
        if (!declaredMethod.isAccessible()) {
            declaredMethod.setAccessible(true);
        }
        return declaredMethod.invoke(null, args);
    }

    /**
     * 静态方法调用
     *
     * @param className  包名 + 类名
     * @param method     方法名
     * @param args       参数
     * @param paramTypes 方法参数类型
     * @return 返回值
     */
    public static Object invokeStaticByName(String className, String method, Object[] args, Class<?>[] paramTypes) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class<?> clazz = Class.forName(className);
        return invokeStaticMethod(clazz, method, args, paramTypes);
    }

    /**
     * 方法调用
     *
     * @param target       方法调用的对象
     * @param targetClass  target的class类型
     * @param methodName   要调用的方法名
     * @param targetParams 方法的参数
     * @return 返回值
     */
    public static Object invokeMethod(Object target, Class<?> targetClass, String methodName, Object... targetParams) throws NoSuchMethodException {
        Class[] paramTypes = new Class[targetParams.length];
        Object result = null;

        for (int i = 0, len = targetParams.length; i < len; ++i) {
            // Types come from the runtime arguments. A null argument throws NullPointerException,
            // and a subclass argument does not match a parameter declared with its supertype.
            paramTypes[i] = targetParams[i].getClass();
            // Integer和int不能反射出来对应的method，声明时用的是int，却找不到
            if (paramTypes[i] == Integer.class) {
                paramTypes[i] = int.class;
            }
            // Only Integer, Boolean and Double are mapped to primitives, so a method declared with
            // one of these boxed types is not found.
            if (paramTypes[i] == Boolean.class) {
                paramTypes[i] = boolean.class;
            }
            if (paramTypes[i] == Double.class) {
                paramTypes[i] = double.class;
            }
        }
        Method method = targetClass.getDeclaredMethod(methodName, paramTypes);
        if (!method.isAccessible()) method.setAccessible(true);

        // Any failure during the call is rethrown as a RuntimeException. Only exceptions thrown by
        // the invoked method are logged, and a logging failure is ignored.
        try {
            result = method.invoke(target, targetParams);
        } catch (Throwable e) {
            try {
                if (e instanceof InvocationTargetException) {
                    Throwable targetException = ((InvocationTargetException) e).getTargetException();
                    Log.e("Reflect", "invokeMethod " + methodName, targetException);
                }
            } catch (Throwable ignored) {
            }
            throw new RuntimeException(e);
        }
        return result;
    }

    /**
     * 方法调用
     *
     * @param target     方法调用的对象
     * @param methodName 要调用的方法名
     * @param params     方法的参数
     * @return 返回值
     */
    public static Object invokeMethodQuietly(Object target, String methodName, Object... params) {
        Object result = null;
        try {
            // Looks only on the target's own class. Every failure, including a failed lookup,
            // yields null.
            result = invokeMethod(target, target.getClass(), methodName, params);
        } catch (Throwable ignored) {
        }
        return result;
    }

    public static int getStaticInt(String className, String fieldName) throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
        // The unboxing cast throws if the field does not hold an Integer.
        return (int) getStaticField(className, fieldName);
    }

    public static int invokeInt(Object target, String methodName, Object... params) {
        // If the call failed, the null result throws NullPointerException on unboxing.
        return (int) invokeMethodQuietly(target, methodName, params);
    }
}
