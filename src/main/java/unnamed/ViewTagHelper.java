/*
 * Swaps a per-view tag stored under an integer key and returns the previous one. From API 14 it
 * uses View's keyed tags, where the key must be an application resource id. Below that, each key
 * gets a WeakHashMap of weak references under a shared lock, so an entry can disappear once the
 * view or the tag is garbage collected.
 */
package unnamed;

import android.os.Build;
import android.util.SparseArray;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public class ViewTagHelper{

    public static final SparseArray<WeakHashMap<View,WeakReference<?>>> tagMaps = new SparseArray<>();

    @SuppressWarnings("unchecked")
    public static <T> T swapTag(View v,T newT,int key){
        if(Build.VERSION.SDK_INT >= 14){
            //取出该键对应的旧标记
            T t = (T) v.getTag(key);

            //用新对象替换该键对应的标记
            v.setTag(key,newT);
            return t;
        }

        //低版本使用弱引用映射保存标记
        synchronized(tagMaps){
            WeakHashMap<View,WeakReference<?>> map = tagMaps.get(key);
            if(map == null){
                map = new WeakHashMap<>();
                tagMaps.put(key,map);
            }

            WeakReference<?> ref = null;
            // A null tag removes the entry; either way the old value, or null, is returned.
            if(newT == null){
                ref = map.remove(v);
            }else{
                ref = map.put(v,new WeakReference<>(newT)); //具有指定引用对象的新的弱引用。
            }
            return ref == null ? null :(T) ref.get(); //返回此引用对象的referent。
        }
    }
}
