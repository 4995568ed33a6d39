/*
 * Shows a list of picked items as pages of a ViewPager: newInstance stores the list in the
 * arguments bundle, initView reads it back under the same "list" key into an ImagePagerAdapter2,
 * and each page change is passed to the host activity.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.viewpager.widget.ViewPager;

import com.pritario.talmenex.R;
import com.pritario.talmenex.gallery.aa.Item;
import com.pritario.talmenex.view.released.dynamic.ReleaseDynamicTypeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The 图集 tab of the release type screen: the picked pictures one per page; the host's counter
 * follows the page.
 */
public class VideoFragment extends BaseFragment<AppViewModelFactory, ViewPagerBinding3> {

    /**
     * The list travels as a Parcelable array list in the arguments, so the fragment can be created
     * with no constructor arguments.
     */
    public static VideoFragment newInstance(List<Item> list) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) list);
        VideoFragment instance = new VideoFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_release_dynamic;
    }

    @Override
    public void initView() {
        ImagePagerAdapter2 adapter = new ImagePagerAdapter2();
        adapter.setItems(getArguments().getParcelableArrayList("list"));
        binding.viewPager.setAdapter(adapter);
        // The cast means any host other than ReleaseDynamicTypeActivity throws ClassCastException
        // on the first page change.
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The counter is 1-based.
                ((ReleaseDynamicTypeActivity) requireActivity()).updatePageIndicator(position + 1);
            }
        });
    }
}
