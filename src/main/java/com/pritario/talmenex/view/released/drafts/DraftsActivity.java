/*
 * Shows the drafts list in a vertical RecyclerView, using the object returned by the view model's
 * getRepository as the adapter, under the title 草稿箱. The item click and selection listeners
 * attached to that adapter have empty bodies, so tapping or selecting a draft changes nothing on
 * this screen.
 */
package com.pritario.talmenex.view.released.drafts;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.talmenex.model.DraftsBean;

import unnamed.ItemClickListener;
import unnamed.DraftsAdapter;
import unnamed.LazyRepoViewModel;
import unnamed.ActivityDraftsBinding;

public class DraftsActivity extends BaseActivity<LazyRepoViewModel, ActivityDraftsBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_drafts;
    }

    @Override
    public void initView() {
        initList();
    }

    public final void initList() {
        setTitle("草稿箱");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // getRepository returns the drafts adapter, so the same object receives both listeners
        // below.
        binding.recyclerView.setAdapter(viewModel.getRepository());
        viewModel.getRepository().setOnItemClickListener(new ItemClickListener<DraftsBean>() {
            @Override
            public void onItemClick(DraftsBean bean, int position) {

            }
        });
        viewModel.getRepository().setSelectListener(new DraftsAdapter.SelectListener() {
            @Override
            public void onIndexChanged(int i) {

            }

            @Override
            public void onCheckedChanged(boolean b) {

            }
        });
    }
}
