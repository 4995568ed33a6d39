/*
 * Publishes posts and uploads profile images to object storage. Each publish entry point clears
 * the idle flag and fetches temporary storage credentials through loadAuthOss, retrying on errors,
 * which builds a fresh OSS client. It then posts a local placeholder InformationBean over EventBus
 * and hands the file paths to ImageUploader or VideoUploader. When the uploads finish, a
 * build*Params helper turns the uploaded urls and the post's fields into a JSON body, and
 * publishParams sends it to the server. The oss client, the idle flag and retryCount are shared by
 * every flow, so an upload uses whichever client the latest successful credential fetch created.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.pritario.base.BaseApplication;
import com.pritario.talmenex.gallery.aa.Item;
import com.pritario.talmenex.model.AuthOssBean;
import com.pritario.talmenex.model.CarDetailBean;
import com.pritario.talmenex.model.CarListBean;
import com.pritario.talmenex.model.FocusExtraBean;
import com.pritario.talmenex.model.FocusLocationBean;
import com.pritario.talmenex.model.ImageBean;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.model.TopicBean;
import com.pritario.talmenex.model.UploadImageBean;
import com.pritario.talmenex.model.UserBean;
import com.pritario.talmenex.model.result.AuthOssResult;
import com.pritario.talmenex.model.result.UploadResult;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.lifecycle.MutableLiveData;

/**
 * Used through one lazily created instance, so every caller shares the client, the idle flag and
 * the retry counter below.
 */
public class PublishManager {

    public static PublishManager instance;

    /**
     * Checks once without the lock so the common call is cheap, then checks again inside the lock
     * so that two threads that both saw null do not both construct an instance.
     */
    public static PublishManager getInstance() {
        if (instance == null) {
            synchronized (PublishManager.class) {
                if (instance == null) {
                    instance = new PublishManager();
                }
            }
        }
        return instance;
    }

    /**
     * Receives the final outcome of loadAuthOss: true once a client has been built from fresh
     * credentials, false after the retries run out.
     */
    public interface AuthCallback {
        void onAuthResult(boolean success);
    }

    /**
     * Null until the first successful credential fetch, then replaced by initOssClient on each
     * later one. The upload methods read it, so they are only started from inside a fetch's
     * success path.
     */
    public OSS oss;

    /**
     * Cleared when a publish starts and set back to true when the credential fetch or an upload
     * fails, or when the publish request ends either way; isIdle exposes it so callers can tell
     * whether a publish is in flight.
     */
    public boolean idle = true;

    /**
     * Counts consecutive credential-fetch failures. It is shared by loadAuthOss and uploadOssFile
     * and reset to zero on success or when giving up.
     */
    public int retryCount;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread even when the
     * caller is on an io thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public boolean isIdle() {
        return idle;
    }

    /**
     * Requests temporary OSS credentials. The request is signed with an md5 of the current
     * millisecond timestamp concatenated with a fixed suffix; the sign and the timestamp travel in
     * the JSON body, and the user token goes as a separate argument.
     */
    private void loadAuthOss(AuthCallback authCallback) {
        long timestamp = System.currentTimeMillis();
        String signStr = CommonUtils.md5(timestamp + "SIGN_SALT_PLACEHOLDER");
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sign", signStr);
        // The timestamp is stored as a Long, so the server receives it as a JSON number that
        // matches the digits hashed into the sign.
        paramsMap.put("timestamp", timestamp);
        JSONObject jsonObject = new JSONObject(paramsMap);
        // Both the request and its callbacks run on the io scheduler. The AuthCallback, and the
        // publish work it starts, therefore run off the main thread, which is why later UI results
        // are posted through mainHandler.
        ApiService.ApiServiceFactory.create().getOssToken(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ResponseObserver<AuthOssResult>() {
                    @Override
                    public void onSuccess(AuthOssResult authOssResult) {
                        retryCount = 0;
                        // The client has to be built before the callback fires, because the
                        // publish*Files methods it leads to read oss immediately.
                        initOssClient(authOssResult.getData());
                        authCallback.onAuthResult(true);
                    }

                    @Override
                    public void onError(String message) {
                        // retryCount starts at 0. The first error raises it to 1 and fetches
                        // again, the second raises it to 2 and fetches again, and the third sees
                        // 2, resets it and reports false, so at most three requests are made.
                        if (retryCount >= 2) {
                            retryCount = 0;
                            authCallback.onAuthResult(false);
                        } else {
                            retryCount++;
                            loadAuthOss(authCallback);
                        }
                    }
                });
    }

    /**
     * Performs the same signed credential fetch as loadAuthOss, but on success goes straight to
     * the head or background upload chosen by type, casting path to String. Any other type only
     * refreshes the client.
     */
    public final void uploadOssFile(Object path, String type) {
        long timestamp = System.currentTimeMillis();
        String signStr = CommonUtils.md5(timestamp + "SIGN_SALT_PLACEHOLDER");
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sign", signStr);
        paramsMap.put("timestamp", timestamp);
        JSONObject jsonObject = new JSONObject(paramsMap);
        ApiService.ApiServiceFactory.create().getOssToken(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ResponseObserver<AuthOssResult>() {
                    @Override
                    public void onSuccess(AuthOssResult authOssResult) {
                        retryCount = 0;
                        initOssClient(authOssResult.getData());
                        switch (type) {
                            case "head/":
                                uploadUserHeadFile((String) path);
                                break;
                            case "user_bg/":
                                uploadUserBgFile((String) path);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // After the third failed fetch, posts the same code the matching upload
                        // method posts on failure: 54 for head, 53 for background, each without a
                        // url. Listeners can therefore treat a credential failure like an upload
                        // failure.
                        if (retryCount >= 2) {
                            retryCount = 0;
                            if ("head/".equals(type)) {
                                EventBus.getDefault().post(new EventMessage(54));
                            } else if ("user_bg/".equals(type)) {
                                EventBus.getDefault().post(new EventMessage(53));
                            }
                            return;
                        }
                        retryCount++;
                        uploadOssFile(path, type);
                    }
                });
    }

    /**
     * 发布动态
     *
     * @param title    标题
     * @param content  动态内容
     * @param files    文件列表
     * @param coverIndex 封面在文件列表中的位置
     * @param model    车型
     * @param poi      位置
     * @param topic    话题
     * @param listener 发布动态的回调
     */
    public void publishNews(String title, String content, List<File> files, int coverIndex, CarListBean model, PoiItem poi, TopicBean topic, MutableLiveData<ApiResult> listener) {
        // Cleared before the asynchronous fetch so that isIdle reports busy from the moment the
        // call returns.
        idle = false;
        loadAuthOss(success -> onAuthNewsPublish(title, content, files, coverIndex, model, poi, topic, listener, success));
    }

    /**
     * Runs on the io thread from the credential callback. On failure it restores idle and hands
     * the listener an unsuccessful ApiResult with a message, posted on the main thread.
     */
    private void onAuthNewsPublish(String title, String content, List<File> files, int coverIndex, CarListBean model, PoiItem poi, TopicBean topic, MutableLiveData<ApiResult> listener, boolean success) {
        if (success) {
            publishNewsFiles(title, content, files, coverIndex, model, poi, topic, listener);
        } else {
            idle = true;
            ApiResult result = new ApiResult();
            result.setSuccess(false);
            result.setMessage("发布失败！");
            mainHandler.post(() -> listener.postValue(result));
        }
    }

    /**
     * albumType is passed through unchanged; it later serves both as the ImageUploader type and as
     * the news_type sent to the server.
     */
    public void publishAlbum(int albumType, String content, Item cover, List<Item> list, CarListBean model, PoiItem poi, TopicBean topic, MutableLiveData<ApiResult> listener) {
        idle = false;
        loadAuthOss(success -> onAuthAlbumPublish(albumType, content, model, cover, list, poi, topic, listener, success));
    }

    private void onAuthAlbumPublish(int albumType, String content, CarListBean model, Item cover, List<Item> list, PoiItem poi, TopicBean topic, MutableLiveData<ApiResult> listener, boolean success) {
        if (success) {
            publishAlbumFiles(albumType, content, model, cover, list, poi, topic, listener);
        } else {
            idle = true;
            ApiResult result = new ApiResult();
            result.setSuccess(false);
            result.setMessage("发布失败！");
            mainHandler.post(() -> listener.postValue(result));
        }
    }

    /**
     * Takes no listener, so a credential failure in this flow is reported only by posting event 39
     * on the main thread.
     */
    public void publishFocus(String title, String content, ImageBean cover, String name, FocusLocationBean location, long day, long start, long end) {
        idle = false;
        loadAuthOss(success -> onAuthFocusPublish(title, content, cover, name, location, day, start, end, success));
    }

    private void onAuthFocusPublish(String title, String content, ImageBean cover, String name, FocusLocationBean location, long day, long start, long end, boolean success) {
        if (success) {
            publishFocusFiles(title, content, cover, name, location, day, start, end);
        } else {
            idle = true;
            mainHandler.post(() -> EventBus.getDefault().post(new EventMessage(39)));
        }
    }

    /**
     * The five float ratings are carried untouched into both the placeholder and the request body.
     */
    public void publishCar(String content, CarDetailBean car, Item cover, List<Item> files, float show, float power, float operate, float config, float comfort, MutableLiveData<ApiResult> listener) {
        idle = false;
        loadAuthOss(success -> onAuthCarPublish(content, car, cover, files, show, power, operate, config, comfort, listener, success));
    }

    private void onAuthCarPublish(String content, CarDetailBean car, Item cover, List<Item> files, float show, float power, float operate, float config, float comfort, MutableLiveData<ApiResult> listener, boolean success) {
        if (success) {
            publishCarFiles(content, car, cover, files, show, power, operate, config, comfort, listener);
        } else {
            idle = true;
            ApiResult result = new ApiResult();
            result.setSuccess(false);
            result.setMessage("发布失败！");
            mainHandler.post(() -> listener.postValue(result));
        }
    }

    /**
     * Sends the prepared JSON body to the publish endpoint, with callbacks observed on the main
     * thread. On success it restores idle, increments the user's count for newsType, posts event
     * 16 with newsType and false, then posts event 25 with the new post's id as a Long.
     */
    public final void publishParams(int newsType, String params) {
        ApiService.ApiServiceFactory.create().publishInformation(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json"), params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<UploadResult>() {
                    @Override
                    public void onError(String message) {
                        Logger.log("调用发布资讯接口失败， message = " + message);
                        // Restoring idle here as well lets a new publish start after the server
                        // rejects this one.
                        idle = true;
                        mainHandler.post(() -> EventBus.getDefault().post(new EventMessage(39)));
                    }

                    @Override
                    public void onSuccess(UploadResult uploadResult) {
                        idle = true;
                        UserManager.getInstance().incrementCount(newsType);
                        EventBus.getDefault().post(new EventMessage(16, newsType, Boolean.FALSE));
                        mainHandler.post(() -> EventBus.getDefault().post(new EventMessage(25, Long.valueOf(uploadResult.getData().getId()))));
                    }
                });
    }

    /**
     * The single Item is later given to VideoUploader together with the cover, not to
     * ImageUploader.
     */
    public void publishImage(ImageBean cover, String content, CarListBean carFriend, Item file, PoiItem poi, TopicBean topic, MutableLiveData<ApiResult> listener) {
        idle = false;
        loadAuthOss(success -> onAuthImagePublish(cover, content, carFriend, file, poi, topic, listener, success));
    }

    /**
     * Same failure handling as the other onAuth methods: idle is restored and a failed ApiResult
     * is posted to the listener on the main thread.
     */
    private void onAuthImagePublish(ImageBean cover, String content, CarListBean carFriend, Item file, PoiItem poi, TopicBean topic, MutableLiveData<ApiResult> listener, boolean success) {
        if (success) {
            publishImageFiles(cover, content, carFriend, file, poi, topic, listener);
        } else {
            idle = true;
            ApiResult result = new ApiResult();
            result.setSuccess(false);
            result.setMessage("发布失败！");
            mainHandler.post(() -> listener.postValue(result));
        }
    }

    /**
     * Precondition: coverIndex must be a valid index into files. A copy of the cover File is put
     * first so the uploader sends it ahead of the picked files.
     */
    public void publishNewsFiles(String title, String content, List<File> files, int coverIndex, CarListBean carFriend, PoiItem poi, TopicBean topic, MutableLiveData<ApiResult> listener) {
        File cover = new File(files.get(coverIndex).getAbsolutePath());
        // This inserts into the caller's own list. For example, files [a, b, c] with coverIndex 1
        // become [b, a, b, c], and the paths follow that order.
        files.add(0, cover);
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            paths.add(files.get(i).getAbsolutePath());
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Decoding with inJustDecodeBounds reads only the image header, so outWidth and outHeight
        // are filled without allocating a bitmap; both are -1 if the file cannot be decoded.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cover.getAbsolutePath(), opts);
        int width = opts.outWidth;
        int height = opts.outHeight;
        UploadImageBean imgBean = new UploadImageBean(cover, width, height);
        InformationBean informationBean = new InformationBean();
        ImageBean coverBean = new ImageBean();
        // The placeholder's cover uses the local path, so the feed can show the post before
        // anything is uploaded.
        coverBean.setPath(imgBean.getFile().getAbsolutePath());
        coverBean.setWidth(imgBean.getWidth());
        coverBean.setHeight(imgBean.getHeight());
        informationBean.setCover_image(coverBean);
        // The placeholder is flagged as local with status 1 and news type 1, then posted under
        // event 32 for the feed to insert.
        informationBean.setLocal(true);
        informationBean.setStatus(1);
        informationBean.setNews_type(1);
        informationBean.setTitle(title);
        informationBean.setContent(content);
        informationBean.setAuthor(UserManager.getInstance().getUser());
        EventBus.getDefault().post(new EventMessage(32, informationBean));
        // The listener reports success as soon as the upload begins. It only tells the caller that
        // publishing has started; the final outcome arrives later through EventBus.
        ApiResult result = new ApiResult();
        result.setSuccess(true);
        mainHandler.post(() -> listener.postValue(result));
        new ImageUploader(oss, 1, paths, new ImageUploader.UploadListener() {
            @Override
            public void onFailure(String error) {
                idle = true;
                Logger.log("发布动态失败  " + error);
                mainHandler.post(() -> EventBus.getDefault().post(new EventMessage(39)));
                AppConfig.getInstance().dismissLoading();
            }

            @Override
            public void onSuccess(List<UploadImageBean> uploadImageBeans) {
                ImageBean image = new ImageBean();
                image.setWidth(uploadImageBeans.get(0).getWidth());
                image.setHeight(uploadImageBeans.get(0).getHeight());
                image.setPath(uploadImageBeans.get(0).getUrl());
                // Element 0 is taken as the cover, matching the cover path placed first before the
                // upload, and is removed so that images holds only the picked files. For example,
                // results [b', a', b', c'] give cover b' and images [a', b', c'].
                uploadImageBeans.remove(0);
                String params = buildNewsParams(image, title, content, uploadImageBeans, carFriend, poi, topic);
                // dismissLoading runs right after the request is queued, before the server
                // answers; publishParams handles the server's reply.
                publishParams(1, params);
                AppConfig.getInstance().dismissLoading();
            }

            @Override
            public void onProgress(int progress) {
                EventBus.getDefault().post(new EventMessage(23, Integer.valueOf(progress)));
            }
        }).start();
    }

    /**
     * Precondition: the cover Item must be one of files, matched by picture path. The cover is not
     * added to the upload list; its uploaded copy is found later at the same index.
     */
    public final void publishAlbumFiles(int albumType, String content, CarListBean carFriend, Item coverImageFile, List<Item> files, PoiItem poi, TopicBean topic, MutableLiveData<ApiResult> listener) {
        List<String> paths = new ArrayList<>();
        int index = -1;
        for (int i = 0; i < files.size(); i++) {
            Item item = files.get(i);
            // The index == -1 guard keeps the first match when two items share a picture path.
            if (index == -1 && coverImageFile.getPicturePath().equals(item.getPicturePath())) {
                index = i;
            }
            // Matching uses getPicturePath, but the upload uses filePath, so the two fields may
            // differ for the same item.
            paths.add(item.filePath);
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(coverImageFile.filePath, opts);
        int width = opts.outWidth;
        int height = opts.outHeight;
        UploadImageBean imgBean = new UploadImageBean(new File(coverImageFile.filePath), width, height);
        InformationBean informationBean = new InformationBean();
        ImageBean coverBean = new ImageBean();
        coverBean.setPath(imgBean.getFile().getAbsolutePath());
        coverBean.setWidth(imgBean.getWidth());
        coverBean.setHeight(imgBean.getHeight());
        informationBean.setCover_image(coverBean);
        informationBean.setLocal(true);
        informationBean.setStatus(1);
        informationBean.setNews_type(0);
        informationBean.setContent(content);
        informationBean.setAuthor(UserManager.getInstance().getUser());
        EventBus.getDefault().post(new EventMessage(32, informationBean));
        ApiResult result = new ApiResult();
        result.setSuccess(true);
        mainHandler.post(() -> listener.postValue(result));
        // Copied into an effectively final local so the anonymous listener can read it.
        int finalIndex = index;
        new ImageUploader(oss, albumType, paths, new ImageUploader.UploadListener() {
            @Override
            public void onFailure(String error) {
                idle = true;
                Logger.log("发布动态失败  " + error);
                mainHandler.post(() -> EventBus.getDefault().post(new EventMessage(39)));
                AppConfig.getInstance().dismissLoading();
            }

            @Override
            public void onSuccess(List<UploadImageBean> uploadImageBeans) {
                ImageBean image = new ImageBean();
                // For example, files [x, y, z] with cover y give index 1, so result 1 becomes the
                // cover while all three results still go into images.
                image.setWidth(uploadImageBeans.get(finalIndex).getWidth());
                image.setHeight(uploadImageBeans.get(finalIndex).getHeight());
                image.setPath(uploadImageBeans.get(finalIndex).getUrl());
                String params = buildAlbumParams(albumType, image, content, uploadImageBeans, carFriend, poi, topic);
                Logger.log("params = " + params);
                publishParams(0, params);
                AppConfig.getInstance().dismissLoading();
            }

            @Override
            public void onProgress(int progress) {
                EventBus.getDefault().post(new EventMessage(23, Integer.valueOf(progress)));
            }
        }).start();
    }

    /**
     * The cover ImageBean arrives ready, with its size, so no bounds decode is needed; only its
     * own path is uploaded. The placeholder carries the address and coordinates so it can show
     * before the upload ends.
     */
    public final void publishFocusFiles(String title, String content, ImageBean cover, String name, FocusLocationBean location, long day, long start, long end) {
        InformationBean informationBean = new InformationBean();
        informationBean.setLocal(true);
        informationBean.setStatus(1);
        informationBean.setNews_type(6);
        informationBean.setTitle(title);
        informationBean.setContent(content);
        informationBean.setCover_image(cover);
        FocusExtraBean extra = new FocusExtraBean();
        extra.setStatus(0);
        extra.setDate(day);
        extra.setStart_hour(start);
        extra.setEnd_hour(end);
        extra.setHighway_name(name);
        extra.setAdvance_show(1);
        informationBean.setAddress(location.getAddress());
        informationBean.setLatitude(location.getLatitude());
        informationBean.setLongitude(location.getLongitude());
        informationBean.setAuthor(UserManager.getInstance().getUser());
        EventBus.getDefault().post(new EventMessage(32, informationBean));
        List<String> paths = new ArrayList<>();
        paths.add(cover.getPath());
        new ImageUploader(oss, 6, paths, new ImageUploader.UploadListener() {
            @Override
            public void onFailure(String error) {
                idle = true;
                Logger.log("发布动态失败  " + error);
                mainHandler.post(() -> EventBus.getDefault().post(new EventMessage(39)));
                AppConfig.getInstance().dismissLoading();
            }

            @Override
            public void onSuccess(List<UploadImageBean> uploadImageBeans) {
                // The cover's local path is replaced with the uploaded url before the body is
                // built, so the url is what goes into cover_image.
                cover.setPath(uploadImageBeans.get(0).getUrl());
                String params = buildFocusParams(cover, title, content, name, location, day, start, end);
                publishParams(6, params);
                AppConfig.getInstance().dismissLoading();
            }

            @Override
            public void onProgress(int progress) {
                EventBus.getDefault().post(new EventMessage(23, Integer.valueOf(progress)));
            }
        }).start();
    }

    /**
     * Follows the same steps as publishAlbumFiles with the type fixed at 3, and adds the car and
     * the five ratings to the placeholder and the request body. The cover must be one of files.
     */
    public void publishCarFiles(String content, CarDetailBean car, Item coverImageFile, List<Item> files, float show, float power, float operate, float config, float comfort, MutableLiveData<ApiResult> listener) {
        List<String> paths = new ArrayList<>();
        int index = -1;
        for (int i = 0; i < files.size(); i++) {
            Item item = files.get(i);
            if (index == -1 && coverImageFile.getPicturePath().equals(item.getPicturePath())) {
                index = i;
            }
            paths.add(item.filePath);
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(coverImageFile.filePath, opts);
        int width = opts.outWidth;
        int height = opts.outHeight;
        UploadImageBean imgBean = new UploadImageBean(new File(coverImageFile.filePath), width, height);
        InformationBean informationBean = new InformationBean();
        ImageBean coverBean = new ImageBean();
        coverBean.setPath(imgBean.getFile().getAbsolutePath());
        coverBean.setWidth(imgBean.getWidth());
        coverBean.setHeight(imgBean.getHeight());
        informationBean.setCover_image(coverBean);
        informationBean.setLocal(true);
        informationBean.setStatus(1);
        informationBean.setCar(car);
        informationBean.setShow(show);
        informationBean.setPower(power);
        informationBean.setOperate(operate);
        informationBean.setConfig(config);
        informationBean.setComfort(comfort);
        informationBean.setNews_type(3);
        informationBean.setContent(content);
        informationBean.setAuthor(UserManager.getInstance().getUser());
        EventBus.getDefault().post(new EventMessage(32, informationBean));
        ApiResult result = new ApiResult();
        result.setSuccess(true);
        mainHandler.post(() -> listener.postValue(result));
        int finalIndex = index;
        ImageUploader uploader = new ImageUploader(oss, 3, paths, new ImageUploader.UploadListener() {
            @Override
            public void onFailure(String error) {
                idle = true;
                Logger.log("发布动态失败  " + error);
                mainHandler.post(() -> EventBus.getDefault().post(new EventMessage(39)));
                AppConfig.getInstance().dismissLoading();
            }

            @Override
            public void onSuccess(List<UploadImageBean> uploadImageBeans) {
                ImageBean image = new ImageBean();
                image.setWidth(uploadImageBeans.get(finalIndex).getWidth());
                image.setHeight(uploadImageBeans.get(finalIndex).getHeight());
                image.setPath(uploadImageBeans.get(finalIndex).getUrl());
                String params = buildCarParams(image, content, uploadImageBeans, car, show, power, operate, config, comfort);
                publishParams(3, params);
                AppConfig.getInstance().dismissLoading();
            }

            @Override
            public void onProgress(int progress) {
                EventBus.getDefault().post(new EventMessage(23, Integer.valueOf(progress)));
            }

        });
        uploader.start();
    }

    /**
     * Both wrappers differ only in the folder string, which uploadOssFile uses to pick the upload
     * method and the event code.
     */
    public void setUserBackground(String path) {
        uploadOssFile(path, "user_bg/");
    }

    public void setUserHead(String path) {
        uploadOssFile(path, "head/");
    }

    /**
     * The cover ImageBean is used as given, and the placeholder has news type 2. The listener
     * reports success before the upload starts, and the final outcome comes through EventBus as in
     * the other flows.
     */
    public final void publishImageFiles(ImageBean cover, String content, CarListBean carFriend, Item imageFile, PoiItem poi, TopicBean topic, MutableLiveData<ApiResult> listener) {
        InformationBean informationBean = new InformationBean();
        informationBean.setCover_image(cover);
        informationBean.setLocal(true);
        informationBean.setStatus(1);
        informationBean.setNews_type(2);
        informationBean.setContent(content);
        informationBean.setAuthor(UserManager.getInstance().getUser());
        EventBus.getDefault().post(new EventMessage(32, informationBean));
        ApiResult result = new ApiResult();
        result.setSuccess(true);
        mainHandler.post(() -> listener.postValue(result));
        // VideoUploader receives both the cover and the item. Its callback returns the cover's url
        // and a single UploadImageBean for the item, which buildImageParams sends as the only
        // images entry.
        VideoUploader uploader = new VideoUploader(oss, cover, imageFile, new VideoUploader.UploadCallback() {
            @Override
            public void onSuccess(String coverPath, UploadImageBean videoBean) {
                // The cover's put may still be running; its url is known already.
                cover.setPath(coverPath);
                String params = buildImageParams(cover, content, videoBean, carFriend, poi, topic);
                publishParams(2, params);
                AppConfig.getInstance().dismissLoading();
            }

            @Override
            public void onError(String error) {
                idle = true;
                // 39 marks the feed's uploading row failed, as for pictures.
                EventBus.getDefault().post(new EventMessage(39));
                AppConfig.getInstance().dismissLoading();
            }

            @Override
            public void onProgress(int progress) {
                EventBus.getDefault().post(new EventMessage(23, Integer.valueOf(progress)));
            }
        });
        uploader.start();
    }

    /**
     * Uploads asynchronously under the key "<userId>/user_bg/<md5 name>.jpeg". On success the
     * public url is formed by appending that key to a fixed CDN base, and the same code 53 is
     * posted with the url; on failure it is posted without one.
     */
    public final void uploadUserBgFile(String path) {
        String objectName = UserManager.getInstance().getUser().getId() + "/user_bg/" + randomJpegName();
        oss.asyncPutObject(new PutObjectRequest("example-image-bucket", objectName, path), new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                String url = "http://image.cdn-host.example/" + objectName;
                Logger.log("userBg = " + url);
                EventBus.getDefault().post(new EventMessage(53, url));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                EventBus.getDefault().post(new EventMessage(53));
            }
        });
    }

    /**
     * Mirrors uploadUserBgFile with the head folder, and posts code 54 with the url on success or
     * without it on failure.
     */
    public final void uploadUserHeadFile(String path) {
        String objectName = UserManager.getInstance().getUser().getId() + "/head/" + randomJpegName();
        oss.asyncPutObject(new PutObjectRequest("example-image-bucket", objectName, path), new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                String url = "http://image.cdn-host.example/" + objectName;
                Logger.log("userHead = " + url);
                EventBus.getDefault().post(new EventMessage(54, url));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                EventBus.getDefault().post(new EventMessage(54));
            }
        });
    }

    /**
     * Fixes news type 1 and passes neither a car nor extra data, so the ratings are zeros that
     * buildParams never writes.
     */
    public final String buildNewsParams(ImageBean cover, String title, String content, List<UploadImageBean> images, CarListBean carFriend, PoiItem poi, TopicBean topic) {
        return buildParams(1, title, content, carFriend, images, cover, poi, topic, null,
                0, 0, 0, 0, 0, null);
    }

    /**
     * Passes a null title, so the album body has no title key.
     */
    public final String buildAlbumParams(int albumType, ImageBean cover, String content, List<UploadImageBean> images, CarListBean carFriend, PoiItem poi, TopicBean topic) {
        return buildParams(albumType, null, content, carFriend, images, cover, poi, topic, null,
                0, 0, 0, 0, 0, null);
    }

    public final String randomJpegName() {
        return buildObjectName("jpeg");
    }

    /**
     * Returns null when there is no token or no user. Otherwise it returns an md5 of username,
     * phone and the current millisecond, plus the extension, for example "<32 hex chars>.jpeg".
     */
    public final String buildObjectName(String type) {
        if (UserManager.getInstance().getToken() == null) {
            return null;
        }
        UserBean user = UserManager.getInstance().getUser();
        if (user == null) {
            return null;
        }
        return CommonUtils.md5(user.getUsername() + user.getPhone() + System.currentTimeMillis()) + "." + type;
    }

    /**
     * Wraps the location in a PoiItem so the poi handling in buildParams fills province, city,
     * county, address and coordinates. The address goes into the PoiItem's title slot and is sent
     * as "address".
     */
    public final String buildFocusParams(ImageBean cover, String title, String content, String name, FocusLocationBean location, long day, long start, long end) {
        try {
            PoiItem poi = new PoiItem("", new LatLonPoint(location.getLatitude(), location.getLongitude()), location.getAddress(), "");
            poi.setProvinceName(location.getProvince());
            poi.setCityName(location.getCity());
            poi.setAdName(location.getDistrict());
            JSONObject extra = new JSONObject();
            extra.put("date", day);
            // The start and end values are sent as offsets added to day; for example, day 1000
            // with start 200 and end 500 gives start_hour 1200 and end_hour 1500.
            extra.put("start_hour", day + start);
            extra.put("end_hour", day + end);
            extra.put("highway_name", name);
            extra.put("status", 0);
            extra.put("advance_show", 1);
            return buildParams(6, title, content, null, null, cover, poi, null, null,
                    0, 0, 0, 0, 0, extra);
        } catch (JSONException e) {
            // On a JSONException the method falls through and returns an empty string as the body.
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The car supplies good_id and car_id, and the five ratings are written only because car is
     * non-null.
     */
    public final String buildCarParams(ImageBean cover, String content, List<UploadImageBean> images, CarDetailBean car, float show, float power, float operate, float config, float comfort) {
        return buildParams(3, null, content, null, images, cover, null, null, car,
                show, power, operate, config, comfort, null);
    }

    /**
     * Builds the request body as a flat map and serializes it once at the end. Each optional
     * argument that is null leaves its keys out, so the same method serves every post kind.
     */
    public final String buildParams(int newsType, String title, String content, CarListBean carFriend, List<UploadImageBean> images,
                               ImageBean cover, PoiItem poi, TopicBean topic, CarDetailBean car,
                               float show, float power, float operate, float config, float comfort, JSONObject extra) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("news_type", newsType);
        if (title != null) {
            // String.getBytes() uses the platform default charset, which is UTF-8 on Android, and
            // NO_WRAP keeps the Base64 on one line; for example, "hi" becomes "aGk=".
            params.put("title", Base64.encodeToString(title.getBytes(), Base64.NO_WRAP));
        }
        if (content != null) {
            params.put("content", Base64.encodeToString(content.getBytes(), Base64.NO_WRAP));
        }
        if (carFriend != null) {
            params.put("good_id", carFriend.getGoodId());
        }
        // When both carFriend and car are given, this put replaces the good_id written from
        // carFriend.
        if (car != null) {
            params.put("good_id", car.getGoodId());
            params.put("car_id", car.getCarId());
            params.put("show", show);
            params.put("power", power);
            params.put("operate", operate);
            params.put("config", config);
            params.put("comfort", comfort);
        }
        if (topic != null) {
            // The single topic is sent as a one-element array, for example [42].
            JSONArray array = new JSONArray();
            array.put(topic.getId());
            params.put("topics", array);
        }
        if (poi != null) {
            // TextUtils.isEmpty is true for null or "", so blank location parts are left out
            // instead of being sent empty.
            if (!TextUtils.isEmpty(poi.getProvinceName())) {
                params.put("province", poi.getProvinceName());
            }
            if (!TextUtils.isEmpty(poi.getCityName())) {
                params.put("city", poi.getCityName());
            }
            if (!TextUtils.isEmpty(poi.getAdName())) {
                params.put("county", poi.getAdName());
            }
            if (!TextUtils.isEmpty(poi.getTitle())) {
                params.put("address", poi.getTitle());
            }
            DecimalFormat df = new DecimalFormat("#.000000");
            // Coordinates are sent only when the PoiItem has a point, as raw doubles.
            if (poi.getLatLonPoint() != null) {
                params.put("latitude", poi.getLatLonPoint().getLatitude());
                params.put("longitude", poi.getLatLonPoint().getLongitude());
            }
        }
        if (cover != null) {
            try {
                JSONObject coverObject = new JSONObject();
                coverObject.put("url", cover.getPath());
                coverObject.put("width", cover.getWidth());
                coverObject.put("height", cover.getHeight());
                params.put("cover_image", coverObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // A null list leaves out the images key, while an empty list sends an empty array.
        if (images != null) {
            try {
                JSONArray array = new JSONArray();
                for (UploadImageBean image : images) {
                    JSONObject imageObject = new JSONObject();
                    imageObject.put("url", image.getUrl());
                    imageObject.put("width", image.getWidth());
                    imageObject.put("height", image.getHeight());
                    array.put(imageObject);
                }
                params.put("images", array);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (extra != null) {
            params.put("extra", extra);
        }

        // JSONObject keeps the nested JSONObject and JSONArray values as objects, so cover_image,
        // images, topics and extra serialize as nested JSON rather than quoted strings.
        return (new JSONObject(params)).toString();
    }

    /**
     * The uploaded video bean becomes the only entry of images, and news type 2 is fixed here.
     */
    public final String buildImageParams(ImageBean cover, String content, UploadImageBean video, CarListBean carFriend, PoiItem poi, TopicBean topic) {
        List<UploadImageBean> images = new ArrayList();
        images.add(video);
        return buildParams(2, null, content, carFriend, images, cover, poi, topic, null,
                0, 0, 0, 0, 0, null);
    }

    /**
     * Builds a new client from the STS credentials and replaces the previous one. It sets 15 s
     * connection and socket timeouts, up to five concurrent requests, one retry per failed
     * request, and turns on SDK logging.
     */
    public final void initOssClient(AuthOssBean authOssBean) {
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                authOssBean.getAccessKeyId(), authOssBean.getAccessKeySecret(), authOssBean.getSecurityToken());
        ClientConfiguration config = new ClientConfiguration();
        config.setConnectionTimeout(15000);
        config.setSocketTimeout(15000);
        config.setMaxConcurrentRequest(5);
        config.setMaxErrorRetry(1);
        // The endpoint may be pointed elsewhere (e.g. a local stand-in) through the system property.
        oss = new OSSClient(BaseApplication.context, System.getProperty("talmenex.oss.endpoint", "https://oss-cn-beijing.aliyuncs.com"), credentialProvider);
        OSSLog.enableLog();
    }
}
