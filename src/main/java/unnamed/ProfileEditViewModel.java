/*
 * Supports a profile-editing screen. It builds menu item lists for photo and sex choices, and
 * camera and crop intents that write into fixed files under AppConfig's cache directory. Profile
 * changes go through ApiService's updateUser: each update method posts a JSON body with the user
 * token on an io thread and returns a MutableLiveData. That LiveData receives, on the main thread,
 * either the server ApiResult or an ApiResult wrapping the error message. imageType is shared
 * state that chooses the crop shape in createCropIntent and the compression path in
 * saveCroppedImage, so it must be set before either runs. Compression runs on a new plain thread
 * and hands the resulting path to PublishManager.
 */
package unnamed;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.pritario.base.BaseApplication;
import com.pritario.talmenex.utils.BitmapUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import androidx.lifecycle.MutableLiveData;

public class ProfileEditViewModel extends BaseViewModel {

    /**
     * Compared with "tag_background"; any other value takes the square crop and compressHead.
     */
    public String imageType;

    public ProfileEditViewModel(Application application) {
        super(application);
    }

    public List<MenuItem2> getPhotoMenuItems() {
        return buildPhotoMenuItems(true);
    }
    /**
     * Items in order: take a photo, choose from album, and, when hasHelp is true, view the large
     * image; getPhotoMenuItems always asks for all three.
     */
    public List<MenuItem2> buildPhotoMenuItems(boolean hasHelp) {
        List<MenuItem2> list = new ArrayList<>();
        list.add(new MenuItem2("拍一张"));
        list.add(new MenuItem2("相册选择"));
        if (hasHelp) {
            list.add(new MenuItem2("查看大图"));
        }
        return list;
    }

    public Intent createCameraIntent() {
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes its photo to picture.jpg in the cache directory, through the URI from
        // getCameraOutputUri.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getCameraOutputUri());
        return intent;
    }

    public Intent createCropIntent(Uri input) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(input, "image/*");
        // From API 24 the crop activity is granted read and write access to the input URI, which
        // may be a content URI such as the one from getCameraOutputUri.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        // imageType must be non-null here. Background crops are 5:3 with a 1000x600 output, whose
        // sides keep that ratio; all other types are 1:1 at 600x600.
        if (imageType.equals("tag_background")) {
            intent.putExtra("aspectX", 5);
            intent.putExtra("aspectY", 3);
            intent.putExtra("outputX", 1000);
            intent.putExtra("outputY", 600);
        } else {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 600);
            intent.putExtra("outputY", 600);
        }
        // With return-data false the result is read from the EXTRA_OUTPUT file, crop_picture.jpg,
        // instead of the result Intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(getCropFilePath())));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        return intent;
    }

    public String getCropFilePath() {
        // A fixed name, so each crop overwrites the previous one.
        return AppConfig.getInstance().cacheDir + File.separator + "crop_picture.jpg";
    }

    public Uri getCameraOutputUri() {
        File file = new File(AppConfig.getInstance().cacheDir + File.separator + "picture.jpg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(BaseApplication.context, "com.pritario.talmenex.fileprovider", file);
        } else return Uri.fromFile(file);
    }

    public List<MenuItem2> getSexMenuItems() {
        List<MenuItem2> list = new ArrayList<>();
        // Each item's selected flag comes from the current user's isSexSelect for that same label,
        // so the flags reflect the stored value.
        list.add(new MenuItem2("男", R.mipmap.male_icon, UserManager.getInstance().getUser().isSexSelect("男")));
        list.add(new MenuItem2("女", R.mipmap.female_icon, UserManager.getInstance().getUser().isSexSelect("女")));
        list.add(new MenuItem2("不展示", UserManager.getInstance().getUser().isSexSelect("不展示")));
        return list;
    }

    public String getImageType() {
        return imageType;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    /**
     * The returned MutableLiveData is empty at first and is filled on the main thread once the request
     * finishes. showAge is sent as 1 for shown and 2 for hidden.
     */
    public MutableLiveData<ApiResult> updateBirthDate(long time, boolean showAge) {
        int showToggle = showAge ? 1 : 2;
        MutableLiveData<ApiResult> liveResult = new MutableLiveData<>();
        Map<String, Object> map = new HashMap<>();
        // The time is sent as its decimal string, and on success the local user gets the same time
        // and toggle, so the cached user matches what was sent.
        map.put("birth_date", String.valueOf(time));
        map.put("birth_date_show", showToggle);
        ApiService.ApiServiceFactory.create().updateUser(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString())).subscribeOn(Schedulers.io()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ApiResult>() {
                    @Override
                    public void onSuccess(ApiResult apiResult) {
                        if (apiResult.isSuccess()) {
                            UserManager.getInstance().updateBirthInfo(time, showToggle);
                            // The message is replaced only on success; a failed result keeps the
                            // server's message.
                            apiResult.setMessage("修改成功");
                        }
                        liveResult.setValue(apiResult);
                    }

                    @Override
                    public void onError(String msg) {
                        // Errors arrive as a message and are wrapped in a new ApiResult, so
                        // observers handle a single type.
                        liveResult.setValue(new ApiResult(msg));
                    }
                });
        return liveResult;
    }

    public void saveCroppedImage(String path) {
        // imageType must be set; background images go to compressBackground and all others to
        // compressHead.
        if (getImageType().equals("tag_background")) {
            compressBackground(path);
        } else {
            compressHead(path);
        }
    }

    public MutableLiveData<ApiResult> updateSex(final int value) {
        MutableLiveData<ApiResult> liveResult = new MutableLiveData<>();
        Map<String, Object> map = new HashMap<>();
        // value goes to the server unchanged and, only when isSuccess is true, to
        // UserManager.setSex.
        map.put("sex", value);
        ApiService.ApiServiceFactory.create().updateUser(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString())).subscribeOn(Schedulers.io()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ApiResult>() {
                    @Override
                    public void onSuccess(ApiResult apiResult) {
                        if (apiResult.isSuccess()) {
                            UserManager.getInstance().setSex(value);
                            apiResult.setMessage("修改成功");
                        }
                        liveResult.setValue(apiResult);
                    }

                    @Override
                    public void onError(String msg) {
                        liveResult.setValue(new ApiResult(msg));
                    }
                });
        return liveResult;
    }

    public final void compressBackground(String path) {
        AppConfig config = AppConfig.getInstance();
        final String compressFile = config.cacheDir + File.separator + "compressBg.jpg";
        // Compression runs off the calling thread; if compressImage returns false, the
        // uncompressed source path is published instead. Each run writes compressBg.jpg, so two
        // runs at once share one output file.
        Thread thread = new Thread(() -> {
            boolean result = BitmapUtils.compressImage(path, compressFile, 200L);
            PublishManager.getInstance().setUserBackground(result ? compressFile : path);
        });
        thread.start();
    }

    public MutableLiveData<ApiResult> updateHeadImage(final String path) {
        MutableLiveData<ApiResult> liveResult = new MutableLiveData<>();
        Map<String, Object> map = new HashMap<>();
        map.put("head_img", path);
        ApiService.ApiServiceFactory.create().updateUser(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString())).subscribeOn(Schedulers.io()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ApiResult>() {
                    @Override
                    public void onSuccess(ApiResult apiResult) {
                        // onSuccess stores path as the head image whatever isSuccess reports, and
                        // the message carries path back to the observer rather than a status text.
                        UserManager.getInstance().setHeadImg(path);
                        apiResult.setMessage(path);
                        liveResult.setValue(apiResult);
                    }

                    @Override
                    public void onError(String msg) {
                        liveResult.setValue(new ApiResult(msg));
                    }
                });
        return liveResult;
    }

    public final void compressHead(String path) {
        Thread thread = new Thread(() -> {
            String file = AppConfig.getInstance().cacheDir + File.separator + "compressHead.jpg";
            // Same flow as the background case, with compressHead.jpg and a third argument of 100
            // instead of 200.
            boolean result = BitmapUtils.compressImage(path, file, 100L);
            File image = new File(result ? file : path);
            // getPath gives back the chosen path string, which is handed to PublishManager from
            // this worker thread.
            PublishManager.getInstance().setUserHead(image.getPath());
        });
        thread.start();
    }

    public MutableLiveData<ApiResult> updateBackgroundImage(final String path) {
        MutableLiveData<ApiResult> liveResult = new MutableLiveData<>();
        Map<String, Object> map = new HashMap<>();
        map.put("background_img", path);
        ApiService.ApiServiceFactory.create().updateUser(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString())).subscribeOn(Schedulers.io()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ApiResult>() {
                    @Override
                    public void onSuccess(ApiResult apiResult) {
                        // As with the head image, path is added to the background list on any
                        // onSuccess, and the message is set to the success text.
                        UserManager.getInstance().addBackgroundImg(path);
                        apiResult.setMessage("修改成功");
                        liveResult.setValue(apiResult);
                    }

                    @Override
                    public void onError(String msg) {
                        liveResult.setValue(new ApiResult(msg));
                    }
                });
        return liveResult;
    }
}
