/*
 * Chat screen for the user passed under "bean". init registers with EventBus, runs the base init,
 * reads the user, enlarges the title bar, binds the view model to the message list and then wires
 * the listeners. Function-menu items are matched by title and ask for a permission first. Gallery
 * picks come back under request code 100 and camera shots under 256, and both go out through
 * viewModel.sendImage. Key events go to the chat layout first, and leaving through back releases
 * the shared AudioRecorder player.
 */
package com.pritario.talmenex.view.message.chat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pritario.base.BaseChatActivity;
import com.pritario.talmenex.gallery.picker.NewGalleryActivity;
import com.pritario.talmenex.model.PicturePathBean;
import com.pritario.talmenex.model.UserBean;
import com.pritario.talmenex.utils.PermissionUtils;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityChatBinding;
import unnamed.AudioRecorder;
import unnamed.EventMessage;
import unnamed.ChatViewModel;
import unnamed.Logger;
import unnamed.MenuItem2;
import unnamed.StatusBarUtils;
import unnamed.ToastDialog;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class ChatActivity extends BaseChatActivity<ChatViewModel, ActivityChatBinding> {
    /**
     * Read from the intent in init, then passed to bindChat and to ChatDetailActivity.start.
     */
    public UserBean userBean;

    /**
     * Opens the chat with userBean, passed under "bean".
     */
    public static void start(Activity act, UserBean userBean) {
        Intent intent = new Intent(act, ChatActivity.class);
        intent.putExtra("bean", userBean);
        act.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#f8f8f8"));
        return 2131492913;
    }

    @Override
    public void init() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        super.init();

        this.userBean = getIntent().getParcelableExtra("bean");
        // Logged right after reading, so a missing extra shows up as null in the log.
        Logger.log("======= 是否是null  = " + this.userBean);

        adjustTitleBar();
        // Gives the view model the chat partner together with the RecyclerView that shows the
        // messages.
        this.viewModel.bindChat(this.userBean, this.binding.chatLayout.getMessageRlv());

        bindListeners();

        onPostInit();
    }

    public final void adjustTitleBar() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = binding.titleBar.getLayoutParams();
        layoutParams.height += statusBarHeight;
        binding.titleBar.setLayoutParams(layoutParams);
        binding.titleBar.setPadding(0, statusBarHeight, 0, 0);
        // The background takes the same enlarged params object, so it also covers the status bar
        // strip.
        binding.titleBackground.setLayoutParams(layoutParams);
    }


    public final void onPostInit() {

    }

    public final void bindListeners() {

        binding.back.setOnClickListener(this::onBackClick);
        binding.more.setOnClickListener(this::onDetailClick);
        binding.chatLayout.setFuncItemClickListener(this::onFuncItemClick);
        // The view model itself handles send clicks.
        binding.chatLayout.setSendOnClickListener(viewModel);
        // Covers the title bar while a voice message is recorded.
        View titleMask = new View(this);
        titleMask.setBackgroundColor(Color.parseColor("#66000000"));
        titleMask.setVisibility(View.GONE);
        // The mask height is read after adjustTitleBar has run, so it already includes the status
        // bar height; calling bindListeners earlier would leave part of the bar uncovered.
        binding.rootLayout.addView(titleMask, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, binding.titleBar.getLayoutParams().height));
        binding.chatLayout.setContentMask(titleMask);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // When the chat layout consumes the key it returns true and the activity never sees it;
        // otherwise normal dispatch goes on.
        boolean intercept = binding.chatLayout.handleBackKey(event);
        return !intercept ? super.dispatchKeyEvent(event) : intercept;
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onDetailClick(View v) {
        ChatDetailActivity.start(this, this.userBean);
    }

    private void onFuncItemClick(MenuItem2 privacyOption, int position) {

        // The title decides the action: "相册" (album) gives 0, "拍摄" (shoot) 1, "位置" (location) 2
        // and "喜欢" 3, while any other title leaves -1. Only 0 to 2 start a permission request
        // below.
        final String label = privacyOption.getTitle();
        int choice = -1;
        switch (label) {
            case "相册":
                choice = 0;
                break;
            case "拍摄":
                choice = 1;
                break;
            case "位置":
                choice = 2;
                break;
            case "喜欢":
                choice = 3;
                break;
        }
        switch (choice) {
            case 0:
                PermissionUtils.requestStoragePermission(this).observe(this, this::onStoragePermissionResult);
                break;
            case 1:
                PermissionUtils.requestCameraPermission(this).observe(this, this::onCameraPermissionResult);
                break;
            case 2:
                PermissionUtils.requestLocationPermission(this).observe(this, this::onLocationPermissionResult);
                break;
        }
    }

    public final void onStoragePermissionResult(boolean granted) {
        // If access is refused, a toast asks for album permission and no picker opens.
        if (!granted) {
            final ToastDialog toast = ToastDialog.create();
            toast.setMessage("请先授予权限以用于获取相册图片!");
            toast.show();
            return;
        }
        // The picked pictures come back in onActivityResult under request code 100 as a "list" of
        // PicturePathBean.
        startActivityForResult(NewGalleryActivity.createIntent(ChatActivity.this, 9, null, 5, "发送"), 100);
    }

    public final void onCameraPermissionResult(boolean granted) {
        if (!granted) {
            final ToastDialog toast = ToastDialog.create();
            toast.setMessage("请先授予权限以用于获取摄像头拍照!");
            toast.show();
        } else {
            Intent intent = new Intent();
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes to the URI from the view model. The matching request code 256 then
            // sends the photo at the output path.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, this.viewModel.getCameraOutputUri());
            // Request code 256 is matched in onActivityResult.
            startActivityForResult(intent, 256);
        }
    }

    public final void onLocationPermissionResult(boolean granted) {
        if (!granted) {
            final ToastDialog toast = ToastDialog.create();
            toast.setMessage("请先授予我权限哦");
            toast.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A camera result sends the file at the view model's output path. A cancelled capture,
        // which is not RESULT_OK, sends nothing.
        if (requestCode == 256 && resultCode == Activity.RESULT_OK) {
            Logger.log("======= " + this.viewModel.getCameraOutputPath());
            this.viewModel.sendImage(this.viewModel.getCameraOutputPath());
        } else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {

            // A null intent or an empty list returns without sending anything.
            if (data == null) {
                return;
            }

            List<Parcelable> pictures = data.getParcelableArrayListExtra("list");

            if (pictures.isEmpty()) {
                return;
            }
            // Each picture is cast to PicturePathBean and sent on its own, in list order.
            for (Parcelable picture : pictures) {
                this.viewModel.sendImage(((PicturePathBean) picture).getPicturePath());
            }
        }
    }


    @Override
    public void onPause() {
        // The chat layout is paused before the base class pauses.
        binding.chatLayout.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Stops and releases any playing audio before the screen closes through back.
        AudioRecorder.getInstance().releasePlayer();
        super.onBackPressed();
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        int kind = event.type;
    }
}
