/*
 * Prepares camera and crop intents for editing a profile photo and uploads the chosen image path.
 * The Type picks the crop ratio and output size and which PublishManager setter updateFile calls.
 * Both intent builders call createImageFile, which replaces the shared file and uri fields with a
 * new timestamped JPEG, so getCropPicturePath and getUri refer to whichever intent was built last.
 * The two upload methods send a single field through updateUser and report success or failure on
 * the main thread through a fresh LiveData.
 */
package com.pritario.talmenex.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.pritario.base.BaseApplication;

import java.io.File;
import java.util.HashMap;

import unnamed.UserManager;
import unnamed.ApiService;
import unnamed.ApiResult;
import unnamed.DeviceUtils;
import unnamed.AppConfig;
import unnamed.ParamsUtils;
import unnamed.PublishManager;
import unnamed.ResponseObserver;
import unnamed.UserManager;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 个人编辑图片管理器
 */

public class EditPersonalPhoto {

    public static final int AVATAR_WIDTH = 1080;//头像分辨率
    public static final int AVATAR_HEIGHT = 1080;
    public static final int BACKGROUND_WIDTH = 1200;//背景分辨率
    public static final int BACKGROUND_HEIGHT = 720;
    public static final int FOCUS_COVER_WIDTH = 900;//关注封面分辨率
    public static final int FOCUS_COVER_HEIGHT = 600;

    private final Context context;
    /**
     * Drives the crop geometry in getCropIntent and the setter chosen in updateFile; setType may
     * change it between uses.
     */
    private Type type;
    /**
     * Starts null and is set only by createImageFile, so getCropPicturePath needs an intent built
     * first.
     */
    private File file;
    private Uri uri;

    public EditPersonalPhoto(Context context, Type type) {

        this.context = context;
        this.type = type;
    }

    /**
     * Names the file by the current milliseconds; an exception is only printed, and if it comes
     * from createNewFile, file already points at the new name while uri still holds the previous
     * value.
     */
    public void createImageFile(){
        try {
            String fileName = System.currentTimeMillis() + ".jpeg";
            file = new File(AppConfig.getInstance().getImageDir() ,fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE); // 通知图库更新
            uri = Uri.fromFile(file);
            intent.setData(uri);
            BaseApplication.context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With EXTRA_OUTPUT set, the camera writes the full capture into the new file rather than
     * returning it in the result.
     */
    public Intent getCameraIntent(){
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        createImageFile();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        return intent;
    }

    /**
     * The source is imageUri while the output goes to a second new file, so after this call getUri
     * and getCropPicturePath point at the crop result, not the camera shot.
     */
    public Intent getCropIntent(Uri imageUri){
        Intent intent = new Intent("com.android.camera.action.CROP");

        // Grant flags are added only when the device check asks for them and the skip check does
        // not.
        if (!DeviceUtils.skipGrantUriPermission() && DeviceUtils.needGrantUriPermission()) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.setDataAndType(imageUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        // Ratio and size agree in each branch: 5:3 gives 1200x720, 1:1 gives 1080x1080 and 6:4
        // gives 900x600; FOCUS_COVER and a null type both take the last branch.
        if (type == Type.BACKGROUND) {
            intent.putExtra("aspectX", 5);//宽裁剪比
            intent.putExtra("aspectY", 3);//高裁剪比
            intent.putExtra("outputX", BACKGROUND_WIDTH);//生成文件X分辨率
            intent.putExtra("outputY", BACKGROUND_HEIGHT);
        } else if (type == Type.AVATAR) {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", AVATAR_WIDTH);
            intent.putExtra("outputY", AVATAR_HEIGHT);
        } else {

            intent.putExtra("aspectX", 6);//宽裁剪比
            intent.putExtra("aspectY", 4);//高裁剪比
            intent.putExtra("outputX", FOCUS_COVER_WIDTH);
            intent.putExtra("outputY", FOCUS_COVER_HEIGHT);
        }
        intent.putExtra("return-data", false);//保存文件不分回相应文件数据
        // Made after the crop settings so this intent gets its own fresh output file.
        createImageFile();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);//设置文件输出路径
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection

        return intent;
    }

    public String getCropPicturePath(){
        return file.getAbsolutePath();
    }



    public Type getType() {
        return type;
    }

    public Uri getUri() {
        return uri;
    }

    public void setType(Type type) {
        this.type = type;
    }

    /**
     * Only BACKGROUND goes to the background setter; AVATAR, FOCUS_COVER and null all set the head
     * image.
     */
    public void updateFile(String path) {
        if (type == Type.BACKGROUND) {
            PublishManager.getInstance().setUserBackground(path);
        } else {
            PublishManager.getInstance().setUserHead(path);
        }

    }

    /**
     * Returns the LiveData at once; its value arrives later on the main thread, on success after
     * updating the local user's head image, on error as a message-only ApiResult.
     */
    public MutableLiveData<ApiResult> uploadHead(final String path) {
        final MutableLiveData<ApiResult> result = new MutableLiveData<>();
        HashMap<String, Object> data = new HashMap<>();
        data.put("head_img", path);
        ApiService.ApiServiceFactory.create().updateUser(UserManager.getInstance().getToken(), ParamsUtils.toRequestBody(data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ApiResult>() {
                    @Override
                    public void onSuccess(ApiResult response) {
                        UserManager.getInstance().setHeadImg(path);
                        // The path rides in the message so observers can read the uploaded path
                        // back from the result.
                        response.setMessage(path);
                        result.setValue(response);
                    }

                    @Override
                    public void onError(String message) {
                        result.setValue(new ApiResult(message));
                    }
                });

        return result;
    }

    /**
     * Same flow as uploadHead with the background_img field; success appends the path through
     * addBackgroundImg and sets a fixed success text instead of the path.
     */
    public MutableLiveData<ApiResult> uploadPersonBg(final String path) {
        final MutableLiveData<ApiResult> result = new MutableLiveData<>();
        HashMap<String, Object> data = new HashMap<>();
        data.put("background_img", path);
        ApiService.ApiServiceFactory.create().updateUser(UserManager.getInstance().getToken(), ParamsUtils.toRequestBody(data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ApiResult>() {
                    @Override
                    public void onSuccess(ApiResult response) {
                        UserManager.getInstance().addBackgroundImg(path);
                        response.setMessage("修改成功");
                        result.setValue(response);
                    }

                    @Override
                    public void onError(String message) {
                        result.setValue(new ApiResult(message));
                    }
                });

        return result;
    }

    public enum Type {
        AVATAR, BACKGROUND, FOCUS_COVER
    }
}
