package unnamed;

import android.view.ViewGroup;

import com.pritario.talmenex.model.CarListBean;

/**
 * The model a post is tagged with; a tap opens the model through the listener.
 */
public class CarInfoViewHolder extends BaseViewHolder<CarListBean, ItemPostsCarBinding> {
    public final InformationListener listener;

    public CarInfoViewHolder(ViewGroup parent, InformationListener listener) {
        super(parent, 2131493129);
        this.listener = listener;
    }

    @Override
    public void bind(CarListBean item, int position) {
        binding.carName.setText("关联车型：" + item.getBrandName() + " " + item.getGoodName());
        itemView.setOnClickListener(v -> {
            if (listener != null) listener.onCarClick(item);
        });
    }
}
