/*
 * Watches the clipboard while the service runs. When new text containing a fixed marker appears,
 * it takes the text from its last slash, decodes it into an integer id, logs the id and shows a
 * short toast. onCreate registers the listener, each primary-clip change runs
 * handleClipboardChange, which reads through getClipboardText, and onDestroy unregisters the
 * listener.
 */
package com.pritario.talmenex;

import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.Objects;

import unnamed.DensityUtil;
import unnamed.IdDecoder;
import unnamed.Logger;

public class ListenerCopyService extends Service {

    public ClipboardManager clipboard;

    private ClipboardManager.OnPrimaryClipChangedListener clipListener;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

    /**
     * Reads only the first clip item and returns null when there is no clip or that item has no
     * text, so callers must handle null; clipboard must already be set by onCreate.
     */
    public String getClipboardText() {
        ClipData clipData = clipboard.getPrimaryClip();
        if (clipData == null) {
            return null;
        } else {
            // Non-text clips (e.g. images or URIs) have no text
            CharSequence text = clipData.getItemAt(0).getText();
            return text == null ? null : text.toString();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;//Toast 类型窗口
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;//不能抢占聚焦点
        layoutParams.width = DensityUtil.getScreenWidth();//窗口的宽高
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.height = 200;
        layoutParams.x = 0;
        layoutParams.y = 0;
        // Kept in a field so onDestroy can remove this same listener instance.
        clipListener = () -> {
            handleClipboardChange();
        };
        clipboard.addPrimaryClipChangedListener(clipListener);
    }

    @Override
    public void onDestroy() {
        // Guards against onDestroy running when onCreate did not set both fields.
        if (clipboard != null && clipListener != null) {
            clipboard.removePrimaryClipChangedListener(clipListener);
        }
        super.onDestroy();
    }

    private void handleClipboardChange() {
        String clipboardText = getClipboardText();
        if (!TextUtils.isEmpty(clipboardText)) {
            if (clipboardText.contains("【摩圈】")) {
                int lastIndexOf = clipboardText.lastIndexOf("/");
                // Index 0 is rejected as well as -1, so text whose only slash is its first
                // character is ignored.
                if (lastIndexOf != -1 && lastIndexOf != 0) {
                    // The slash is kept: for text ending "x/Ab3", lastIndexOf points at the "/"
                    // and s is "/Ab3", which is what gets decoded.
                    String s = clipboardText.substring(lastIndexOf);
                    if (!TextUtils.isEmpty(s)) {
                        int focudId;
                        try {
                            // A null decode result (through requireNonNull) or a non-integer
                            // string both throw, which ends handling without logging.
                            focudId = Integer.parseInt(Objects.requireNonNull(IdDecoder.decode(s)));
                        } catch (Exception e) {
                            return;
                        }
                        Logger.log("focudId = " + focudId);
                        Toast.makeText(this, "测试", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }
}
