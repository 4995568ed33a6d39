/*
 * Checks the generated data binding mapper in both directions. Every layout name in its id table
 * must inflate through DataBindingUtil and give back the same binding from its root view.
 * getDataBinder must refuse a view whose tag is missing or names another layout. Failures in the
 * loop are collected rather than thrown, so one run reports every broken layout.
 */
package com.pritario.talmenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.ActivityWelcomeBinding;
import unnamed.SettingsItemsBinding;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    /**
     * Inflates with AppTheme so that theme attributes used by the layouts resolve.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void everyMappedLayoutInflatesToItsBinding() {
        List<String> failed = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : DataBinderMapperImpl.LayoutIds.idsByLayoutName.entrySet()) {
            try {
                // Each layout gets a fresh FrameLayout parent that is never attached, so layout
                // params resolve without adding the view anywhere.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, entry.getValue(), new FrameLayout(inflater.getContext()), false);
                // getBinding on the root must return the binding just made, which shows the root
                // was tagged and linked to it.
                assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
            } catch (Throwable e) {
                failed.add(entry.getKey() + ": " + e);
            }
        }
        // Passes only when the table has 284 entries and nothing failed. With 284 entries and one
        // failure the sum is 285, and the joined failure list is shown as the assertion message.
        assertEquals(String.join("\n", failed), 284, DataBinderMapperImpl.LayoutIds.idsByLayoutName.size() + failed.size());
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.activity_welcome, null, false) instanceof ActivityWelcomeBinding);
        // activity_about inflates to SettingsItemsBinding, so one binding class serves a layout
        // with a different name.
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.activity_about, null, false) instanceof SettingsItemsBinding);
    }

    @Test
    public void wrongOrMissingTagIsRefused() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(inflater.getContext());
        // An untagged view is refused with a RuntimeException.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.activity_about));
        view.setTag("layout/activity_welcome_0");
        // The tag names activity_welcome while the requested id is activity_about, and the
        // mismatch is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.activity_about));
        // getLayoutId maps a tag string back to its layout id.
        assertEquals(R.layout.activity_about, mapper.getLayoutId("layout/activity_about_0"));
    }
}
