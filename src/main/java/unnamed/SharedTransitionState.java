/*
 * Holds four final collections created empty with each instance, relating views to ie values,
 * integer ids and string names. The SparseArray maps int keys to views.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

public class SharedTransitionState {
    public final v2<View, ie> viewHolders = new v2<>();
    public final SparseArray<View> viewsById = new SparseArray<>();
    public final y2<View> transitioningViews = new y2<>();
    public final v2<String, View> namedViews = new v2<>();
}
