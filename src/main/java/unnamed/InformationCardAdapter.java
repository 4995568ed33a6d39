/*
 * Builds ViewPager pages from a list of information cards. Each page is inflated through data
 * binding and shows a cover sized to the screen, a time window, a status label and a title. The
 * list and the click listener are set from outside, and getCount reports zero until a list is set.
 * instantiateItem adds each page to the container and returns the root view as the page key, which
 * isViewFromObject compares by identity and destroyItem removes. Because getItemPosition returns
 * POSITION_NONE, notifyDataSetChanged rebuilds every page.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.ImageBean;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.utils.DateUtils;

import java.text.MessageFormat;
import java.util.List;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

public class InformationCardAdapter extends PagerAdapter {

    public List<InformationBean> infos;
    public OnInformationClickListener listener;

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        ItemMapModeInfomationBinding binding = DataBindingUtil.inflate(inflater, 2131493112, container, false);
        View view = binding.getRoot();
        binding = DataBindingUtil.getBinding(view);
        InformationBean infoCard = infos.get(position);

        ImageBean cover = infoCard.getCover_image();

        GlideManager.getInstance().loadThumbImage(cover.getPath(), binding.coverImage);

        FrameLayout.LayoutParams coverLayoutParams = (FrameLayout.LayoutParams) binding.coverImage.getLayoutParams();

        // The cover is the screen width less 84dp, at a 3:2 ratio. For example, a 1080px screen at
        // density 3 gives 1080 - 252 = 828px wide and 828 / 1.5 = 552px high.
        int coverWidth = DensityUtil.getScreenWidth() - DensityUtil.dp2px(84.0f);
        int height = (int) (coverWidth / 1.5f);

        coverLayoutParams.width = coverWidth;
        coverLayoutParams.height = height;
        binding.coverImage.setLayoutParams(coverLayoutParams);
        binding.timeText.setText(MessageFormat.format("时段：{0}-{1}", DateUtils.convertFocusCardTime(infoCard.getExtra().getStart_hour()), DateUtils.convertFocusCardTime(infoCard.getExtra().getEnd_hour())));
        // Status 0 compares the current epoch seconds with start_hour and end_hour, which means
        // those fields are taken as epoch seconds. Statuses 1 and 2 always show the ended label,
        // and any other status leaves the label as the layout inflated it.
        int status = infoCard.getExtra().getStatus();
        switch (status) {
            case 0:
                long currentTime = System.currentTimeMillis() / 1000;
                if (currentTime > infoCard.getExtra().getStart_hour() && currentTime < infoCard.getExtra().getEnd_hour()) {
                    binding.statusText.setText("拍摄中");
                } else if (currentTime < infoCard.getExtra().getStart_hour()) {
                    binding.statusText.setText("未开始");
                } else {
                    binding.statusText.setText("已结束");
                }
                break;
            case 1:
            case 2:
                binding.statusText.setText("已结束");
                break;
        }
        binding.titleText.setText(infoCard.getTitle());
        // onCoverClick calls the listener without a null check, so setListener must run before the
        // first tap.
        binding.clickArea.setOnClickListener(v -> onCoverClick(infoCard, v));
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE.
        return -2;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the pager can be attached before setInfos.
        return infos == null ? 0 : infos.size();
    }

    private void onCoverClick(InformationBean infoCard, View view) {
        listener.onInformationClick(infoCard);
    }

    public void setListener(OnInformationClickListener listener) {
        this.listener = listener;
    }

    public void setInfos(List<InformationBean> infos) {
        this.infos = infos;
    }

    public interface OnInformationClickListener {
        void onInformationClick(InformationBean bean);
    }
}
