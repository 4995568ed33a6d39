package unnamed;

import android.view.View;

import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.UserBean;

public class UserAvatarDialog extends BaseBindingDialog<IconFrameBinding> {

    public UserBean mModel;
    public OnSelectListener listener;
    public int position;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_remove_fans;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    private void onSelectClick(View v) {
        // The dialog is dismissed first, then the listener gets the stored user and position.
        dismiss();
        listener.onSelected(mModel, position);
    }

    public void setUser(UserBean user) {
        this.mModel =user;
    }

    @Override
    public void setupViews() {
        super.setupViews();
        // setUser must be called before setupViews because mModel is dereferenced here.
        GlideManager.getInstance().loadTypedImage(mModel.getHead_img(), GlideManager.ImageType.THUMB, binding.iconView);

        // The click handler is attached only if setListener ran before setupViews. A later listener is
        // never wired.
        if (listener != null) {
            binding.container.setOnClickListener(this::onSelectClick);
        }
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public interface OnSelectListener {
        void onSelected(UserBean user, int position);
    }

}
