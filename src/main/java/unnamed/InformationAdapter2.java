/*
 * Recycler adapter that builds one holder type and binds each InformationBean to a card: side
 * margins alternate by position so neighbours mirror each other, then cover, avatar, car name and
 * username are filled.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.InformationBean;

public class InformationAdapter2 extends BaseRecyclerAdapter2<InformationBean, InformationAdapter2.InformationHolder> {

    @Override
    public InformationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InformationHolder(parent);
    }

    public class InformationHolder extends BaseViewHolder<InformationBean, CardItemBinding> {

        public InformationHolder(ViewGroup parent) {
            super(parent, 2131493148);
        }

        @Override
        public void bind(InformationBean bean, int position) {
            // The cast requires contentLayout's parent to be a FrameLayout; any other parent type
            // makes this throw ClassCastException.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.contentLayout.getLayoutParams();
            // Even positions get 10 on the left and 5 on the right, odd ones the reverse; e.g.
            // position 3 gives site 1 and margins 5, 5, 10, 5 dp.
            int site = (position) % 2;
            layoutParams.setMargins(DensityUtil.dp2px(site == 0 ? 10f : 5f), DensityUtil.dp2px(5f), DensityUtil.dp2px(site == 0 ? 5f : 10f),DensityUtil.dp2px(5f));
            binding.contentLayout.setLayoutParams(layoutParams);

            // Cover paths under this media host prefix load as thumbnails; any other path goes
            // through the default loader.
            if(bean.getCover_image().getPath().startsWith("http://media.host.example/")){
                GlideManager.getInstance().loadThumbImage(bean.getCover_image().getPath(),binding.coverImage);
            }else {
                GlideManager.getInstance().loadImageDefault(bean.getCover_image().getPath(),binding.coverImage);
            }
            GlideManager.getInstance().loadTypedImage(bean.getAuthor().getHead_img(),GlideManager.ImageType.THUMB,binding.avatarImage);
            binding.carNameText.setText(bean.getCar().getGoodsCarName());
            binding.usernameText.setText(bean.getAuthor().getUsername());
        }
    }
}
