package unnamed;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.pritario.base.BaseApplication;
import com.pritario.talmenex.model.result.NewVersionResult;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 版本更新: asks /api/system/version for the newest release and keeps its download link. Each check
 * ends with EventMessage 20, whose data is true only when showGuide was asked for and a newer
 * version can be installed.
 */
public class ReleaseGateManager {

    public static ReleaseGateManager instance;

    public NewVersionResult.Data version;

    public static ReleaseGateManager getInstance() {
        if (instance == null) {
            synchronized (ReleaseGateManager.class) {
                if (instance == null) {
                    instance = new ReleaseGateManager();
                }
            }
        }
        return instance;
    }

    public void checkUpdate(boolean showGuide) {
        Map<String, Object> params = new HashMap<>();
        params.put("device", "android");
        ApiService.ApiServiceFactory.create().getNewVerison(ParamsUtils.toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<NewVersionResult>() {
                    @Override
                    public void onSuccess(NewVersionResult result) {
                        version = result.getData();
                        EventBus.getDefault().post(new EventMessage(20, showGuide && isEnabled()));
                    }

                    @Override
                    public void onError(String message) {
                        Logger.log("检查更新失败 " + message);
                        EventBus.getDefault().post(new EventMessage(20, false));
                    }
                });
    }

    /**
     * True when the last check found a version_code above the installed one.
     */
    public boolean hasNewVersion() {
        return version != null && version.getVersion_code() > installedVersionCode();
    }

    /**
     * The update can be offered: a newer version with a download link.
     */
    public boolean isEnabled() {
        return hasNewVersion() && !TextUtils.isEmpty(version.getApk_link());
    }

    public String getDownloadUrl() {
        return version == null ? null : version.getApk_link();
    }

    private static int installedVersionCode() {
        try {
            return BaseApplication.context.getPackageManager().getPackageInfo(BaseApplication.context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
