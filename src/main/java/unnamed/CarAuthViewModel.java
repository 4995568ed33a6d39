/*
 * Drives a two-photo driving licence verification. It builds camera and crop intents for the front
 * and back photos and keeps their file paths. On startAuth it checks that both paths are set,
 * compresses the photos on a worker thread, fetches an upload token, uploads them and posts the
 * resulting urls. submitAuth then sends those urls with the car id to the server and records the
 * car locally. Each call returns a fresh MutableLiveData, and work off the main thread hands
 * values back through mHandler because setValue must run on the main thread.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.pritario.base.BaseApplication;
import com.pritario.talmenex.model.AcCarBean;
import com.pritario.talmenex.model.CarDetailBean;
import com.pritario.talmenex.model.ImageBean;
import com.pritario.talmenex.model.UploadImageBean;
import com.pritario.talmenex.model.result.AuthOssResult;
import com.pritario.talmenex.model.result.CarAuthResult;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import androidx.lifecycle.MutableLiveData;

public class CarAuthViewModel extends BaseViewModel
{
	/**
	 * Bound to the main looper so that worker-thread and io-scheduler callbacks can deliver
	 * LiveData values on the main thread.
	 */
	public Handler mHandler = new Handler(Looper.getMainLooper());
	
	/**
	 * Local file paths of the back and front photos; null until set, and startAuth rejects null or
	 * empty values.
	 */
	public String mBackPath;
	public String mFrontPath;
	
	public CarAuthViewModel(Application application)
	{
		super(application);
	}
	
	/**
	 * Options for the photo picker menu: index 0 takes a photo and index 1 picks from the album,
	 * so callers must match on that order.
	 */
	public List<MenuItem2> getPickOptions()
	{
		List<MenuItem2> options = new ArrayList<>();
		options.add(new MenuItem2("拍一张"));
		options.add(new MenuItem2("相册选择"));
		return options;
	}
	
	/**
	 * The camera writes its full-size image to the Uri from getCameraUri, so the shot lands in
	 * car_picture.jpg under the image directory instead of being returned in the result.
	 */
	public Intent buildCaptureIntent()
	{
		Intent intent = new Intent();
		intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, getCameraUri());
		return intent;
	}

	/**
	 * Requests a 6:4 crop scaled to 600x400 (the same 3:2 ratio), written as JPEG to fileName
	 * inside the image directory; return-data false means the cropped image comes back only
	 * through that file.
	 */
	public Intent buildCropIntent(Uri input, String fileName)
	{
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(input, "image/*");
		// On Android N and later the input is a content Uri from FileProvider, so the crop
		// activity needs read permission granted through the intent.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
		{
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		}
		intent.putExtra("crop", "true");
		intent.putExtra("scale", true);
		intent.putExtra("aspectX", 6);
		intent.putExtra("aspectY", 4);
		intent.putExtra("outputX", 600);
		intent.putExtra("outputY", 400);
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(buildFilePath(fileName))));
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);
		return intent;
	}

	public String buildFilePath(String fileName)
	{
		return AppConfig.getInstance().imageDir + File.separator + fileName;
	}

	/**
	 * True when either photo is set, not only when both are; startAuth still demands both.
	 */
	public boolean hasImages()
	{
		return mFrontPath != null || mBackPath != null;
	}
	
	public void setBackPath(String backPath)
	{
		this.mBackPath = backPath;
	}

	public void setFrontPath(String frontPath)
	{
		this.mFrontPath = frontPath;
	}

	/**
	 * Wraps one photo path for a viewer: pos 1 selects the front and any other value selects the
	 * back, so pos 0 or 2 both give the back photo.
	 */
	public ArrayList<ImageBean> getImageBeans(int pos)
	{
		ArrayList<ImageBean> imageBeans = new ArrayList<>();
		if (pos == 1)
			imageBeans.add(new ImageBean(this.mFrontPath));
		else
			imageBeans.add(new ImageBean(this.mBackPath));
		return imageBeans;
	}

	/**
	 * Before Android N a plain file Uri is used; from N on, exposing a file Uri to another app
	 * throws, so the file is shared through the app's FileProvider authority instead.
	 */
	public Uri getCameraUri()
	{
		File file = new File(AppConfig.getInstance().imageDir + File.separator + "car_picture.jpg");
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file) : FileProvider.getUriForFile(BaseApplication.context, "com.pritario.talmenex.fileprovider", file);
	}
	
	/**
	 * Returns at once. The two checks set an error synchronously, front before back; otherwise the
	 * outcome arrives later from the background chain.
	 */
	public MutableLiveData<CarAuthResult> startAuth()
	{
		MutableLiveData<CarAuthResult> liveResult = new MutableLiveData<>();
		if (TextUtils.isEmpty(this.mFrontPath))
		{
			liveResult.setValue(new CarAuthResult("请上传行驶证正页"));
			return liveResult;
		}
		if (TextUtils.isEmpty(this.mBackPath))
		{
			liveResult.setValue(new CarAuthResult("请上传行驶证副页"));
			return liveResult;
		}
		// Compression does disk work, so it runs on a new thread and the LiveData is filled from
		// there via mHandler.
		new Thread(() -> compressImages(liveResult)).start();
		return liveResult;
	}

	/**
	 * Compresses the front and back paths, in that order, into the image directory, then reads
	 * each output's dimensions and passes the list to uploadImages.
	 */
	private void compressImages(MutableLiveData<CarAuthResult> liveResult)
	{
		List<String> paths = new ArrayList<>();
		paths.add(this.mFrontPath);
		paths.add(this.mBackPath);
		List<File> files = null;
		try
		{
			ImageCompressor.Builder builder = ImageCompressor.with(BaseApplication.context);
			builder.setDestinationDirectoryPath(AppConfig.getInstance().getImageDir().getAbsolutePath());
			builder.ignoreBy(400);
			builder.load(paths);
			files = builder.get();
		} catch (IOException e)
		{
			e.printStackTrace();
			// setValue may not be called from this worker thread, so the error is posted to the
			// main thread; files stays null and the next check ends the method.
			mHandler.post(() -> liveResult.setValue(new CarAuthResult("图片处理异常!")));
		}
		// Both photos must come back; with fewer than two files the method stops here.
		if (files == null || files.size() < 2)
		{
			return;
		}
		List<UploadImageBean> list = new ArrayList<>();
		for (File file : files)
		{
			BitmapFactory.Options options = new BitmapFactory.Options();
			// With inJustDecodeBounds only the width and height are read, no pixel memory is
			// allocated, and decodeFile returns null.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(file.getAbsolutePath(), options);
			int width = options.outWidth;
			int height = options.outHeight;
			
			list.add(new UploadImageBean(file, width, height));
		}
		uploadImages(list, liveResult);
	}

	/**
	 * Puts the compressed photos on OSS with a fresh STS token, then hands their urls (front first)
	 * to the result as its card paths.
	 */
	public final void uploadImages(List<UploadImageBean> images, MutableLiveData<CarAuthResult> liveResult)
	{
		// The request is signed with an MD5 of the current millisecond timestamp joined to a fixed
		// suffix, and the same timestamp is sent alongside so the two can be matched.
		long timestamp = System.currentTimeMillis();
		HashMap<String, Object> map = new HashMap<>();
		map.put("sign", CommonUtils.md5(timestamp + "SIGN_SALT_PLACEHOLDER"));
		map.put("timestamp", timestamp);
		// Both subscribe and observe run on io, so the callbacks below run off the main thread and
		// must post results through mHandler.
		ApiService.ApiServiceFactory.create().getOssToken(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString())).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new ResponseObserver<AuthOssResult>()
		{
			@Override
			public void onSuccess(AuthOssResult authOssResult)
			{
				// The token data configures the shared client before the uploader uses
				// PublishManager's oss instance.
				PublishManager.getInstance().initOssClient(authOssResult.getData());
				List<String> paths = new ArrayList<>();
				for (UploadImageBean image : images)
				{
					paths.add(image.getFile().getAbsolutePath());
				}
				new ImageUploader(PublishManager.getInstance().oss, 0, paths, new ImageUploader.UploadListener()
				{
					@Override
					public void onSuccess(List<UploadImageBean> uploaded)
					{
						// Urls keep the order of the uploaded list; submitAuth reads index 0 as
						// the front and index 1 as the back.
						List<String> urls = new ArrayList<>();
						for (UploadImageBean image : uploaded)
						{
							urls.add(image.getUrl());
						}
						CarAuthResult result = new CarAuthResult();
						result.setCardPath(urls);
						result.setSuccess(true);
						mHandler.post(() -> liveResult.setValue(result));
					}

					@Override
					public void onFailure(String error)
					{
						mHandler.post(() -> liveResult.setValue(new CarAuthResult("图片上传失败!")));
					}

					@Override
					public void onProgress(int progress)
					{
					}
				}).start();
			}

			@Override
			public void onError(String message)
			{
				// A token failure reports the server message directly as the result's error.
				mHandler.post(() -> liveResult.setValue(new CarAuthResult(message)));
			}
		});
	}

	/**
	 * Sends the two uploaded urls with the car id; roots must hold at least two entries or get
	 * throws. The chain is observed on the main thread, so setValue is called directly.
	 */
	public MutableLiveData<ApiResult> submitAuth(List<String> roots, CarDetailBean carDetailBean)
	{
		MutableLiveData<ApiResult> liveResult = new MutableLiveData<>();
		HashMap<String, Object> map = new HashMap<>();
		map.put("driving_license_front", roots.get(0));
		map.put("driving_license_back", roots.get(1));
		map.put("car_id", carDetailBean.getCarId());
		ApiService.ApiServiceFactory.create().carAuth(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<ApiResult>()
		{
			@Override
			public void onSuccess(ApiResult apiResult)
			{
				// On success a local car entry is built from the details with status 0 and added
				// to the user's list, then EventMessage 18 is posted on the default EventBus
				// before the caller receives the result.
				AcCarBean acCarBean = new AcCarBean();
				acCarBean.setBrandName(carDetailBean.getBrandName());
				acCarBean.setCarId(carDetailBean.getCarId());
				acCarBean.setGoodLogo(carDetailBean.getGoodLogo());
				acCarBean.setGoodName(carDetailBean.getGoodName());
				acCarBean.setGoodsCarName(carDetailBean.getGoodsCarName());
				acCarBean.setStatus(0);
				UserManager.getInstance().addCarAuth(acCarBean);
				EventBus.getDefault().post(new EventMessage(18));
				liveResult.setValue(apiResult);
			}

			@Override
			public void onError(String errorMsg)
			{
				liveResult.setValue(new ApiResult(errorMsg));
			}
		});
		return liveResult;
	}
}
