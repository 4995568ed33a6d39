/*
 * Finds the binding class for a layout of this module: getDataBinder turns the layout id into a
 * small index through a SparseIntArray, switches on it and builds the binding only when the root
 * view's tag names that same layout. getLayoutId and convertBrIdToString answer from static tables
 * in two nested holder classes. collectDependencies returns the base adapters mapper as this
 * mapper's one dependency.
 */
package com.dorbetra.mediaplayer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorbetra.mediaplayer.databinding.ActivityDemoBindingImpl;
import com.dorbetra.mediaplayer.databinding.LayoutVideoBindingImpl;
import com.dorbetra.mediaplayer.databinding.MqMediaPlayerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's three binding layouts to their bindings. Each layout's root carries the tag
 * "layout/<name>_0", which is checked before the binding is built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These are the switch cases of getDataBinder and the values stored in the lookup below, so both
   * places must change together, and every value must stay above zero.
   */
  private static final int LAYOUT_ACTIVITYDEMO = 1;
  private static final int LAYOUT_LAYOUTVIDEO = 2;
  private static final int LAYOUT_MQMEDIAPLAYER = 3;

  /**
   * Keys are layout ids, values the dense index 1..3 that getDataBinder switches on; 0 is the
   * miss value of SparseIntArray.get.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_demo, LAYOUT_ACTIVITYDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video, LAYOUT_LAYOUTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mq_media_player, LAYOUT_MQMEDIAPLAYER);
  }

  /**
   * Unknown layouts give null. A known layout needs a root tag, and the tag of that layout, or
   * this throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.layout_video gives 2, while an id this module does not own gives 0 and
    // the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag is read only for a layout this mapper knows, so views of other layouts are never
      // checked.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYDEMO:
          // Calling equals on the constant string means a tag that is not a String just fails the
          // match and reaches the throw, whose message shows the tag received.
          if ("layout/activity_demo_0".equals(tag)) {
            return new ActivityDemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_demo is invalid. Received: " + tag);
        case LAYOUT_LAYOUTVIDEO:
          if ("layout/layout_video_0".equals(tag)) {
            return new LayoutVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video is invalid. Received: " + tag);
        case LAYOUT_MQMEDIAPLAYER:
          if ("layout/mq_media_player_0".equals(tag)) {
            return new MqMediaPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mq_media_player is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * None of these layouts has a merge root, so no binding is built from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked: a known layout with an untagged first view throws, and
    // every other case returns null.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, "layout/mq_media_player_0" gives R.layout.mq_media_player, while an unknown tag
    // gives 0, as a null tag does.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0, named "_all", is in the table; SparseArray.get gives null for any other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity is 1 because exactly one dependency is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder classes: each static table is built when its class is first used, that is, on the first
   * convertBrIdToString or getLayoutId call, not when the mapper loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_demo_0", R.layout.activity_demo);
      sKeys.put("layout/layout_video_0", R.layout.layout_video);
      sKeys.put("layout/mq_media_player_0", R.layout.mq_media_player);
    }
  }
}
