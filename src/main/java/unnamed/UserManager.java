/*
 * Keeps the signed-in account in one shared instance: the token, the user profile and per-type
 * content counts, mirrored into shared preferences named after the class. init must run first,
 * since it creates the editor that saveToken, updateUser and logout write through, and it restores
 * the token and the JSON-encoded user. When both exist it calls autoLogin. A successful token
 * refresh saves the new token and calls refreshUserInfo, which loads counts and replaces the user
 * with reset set; a failed refresh calls logout, which clears the stored token, user and password.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.pritario.base.BaseApplication;
import com.pritario.talmenex.model.AcCarBean;
import com.pritario.talmenex.model.BoundOauthBean;
import com.pritario.talmenex.model.UserBean;
import com.pritario.talmenex.model.result.LoginResult;
import com.pritario.talmenex.model.result.UserInfoResult;

import java.util.HashMap;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import androidx.lifecycle.MutableLiveData;

/**
 * 存储个人账户相关行为和信息
 */

public class UserManager{

    public SharedPreferences.Editor prefsEditor;
    public String token;
    public UserBean user;
    public int dynamicCount;
    public int articleCount;
    public int followCount;
    public int praiseCount;
    public int likeCount;
    public int videoCount;

    public static UserManager instance;

    /**
     * Created lazily, with the class lock taken only while no instance exists yet.
     */
    public static UserManager getInstance(){
        if(instance == null){
            synchronized(UserManager.class){
                if(instance == null){
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    /**
     * 内容计数增加
     * @param contentType
     */
    public void incrementCount(int contentType){
        // Types map 0 to dynamic, 1 to article, 2 to video and 3 to praise counts; any other type
        // is ignored. The counts live only in memory and refreshUserInfo overwrites them.
        switch(contentType){
        case 0:
            dynamicCount++;
            break;
        case 1:
            articleCount++;
            break;
        case 2:
            videoCount++;
            break;
        case 3:
            praiseCount++;
            break;
        default:
            break;
        }
    }

    /**
     * Each profile setter edits the cached user and then saves it, so user must be non-null and
     * init must have run.
     */
    public void setAddress(String address) {
        user.setAddress(address);
        saveUser(user);
    }

    public void updateBirthInfo(long date,int showAge){
        user.setBirth_date(date);
        user.setShowAge(showAge);
        saveUser(user);
    }

    public void setHeadImg(String headImg){
        user.setHead_img(headImg);
        saveUser(user);
    }

    public void setIntroduction(String intro){
        user.setIntroduction(intro);
        saveUser(user);
    }

    public void setUsername(String username){
        user.setUsername(username);
        saveUser(user);
    }

    /**
     * 保存token
     */
    public void saveToken(String token){
        this.token = token;
        prefsEditor.putString("token",token);
        prefsEditor.apply();
    }

    /**
     * 存储个人账户
     */
    public void saveUser(UserBean user){
        updateUser(user,false);
    }

    /**
     * 更新用户资料
     */
    public void updateUser(UserBean user,boolean reset){
        // Listeners get event type 3 with reset, which is true when refreshUserInfo calls this and
        // false for local edits through saveUser.
        this.user = user;

        // A reset gives the user a new random sequence and registers it with the push service as
        // the alias sequence for the user id; logout deletes the alias by the same sequence.
        if(reset){
            user.setSequence(new Random().nextInt());
            JPushInterface.setAlias(BaseApplication.context,user.getSequence(),user.getUser_id());
        }

        //发送用户资料更新事件
        EventBus.getDefault().post(new EventMessage(3,reset));

        // Stored as Gson JSON under "user_data" for init to restore; apply writes in the
        // background.
        prefsEditor.putString("user_data",new Gson().toJson(user,UserBean.class));
        prefsEditor.apply();
    }

    public void addBackgroundImg(String backgroundUrl){
        user.setBackground_img(backgroundUrl);
        saveUser(user);
    }

    public void setPhone(String phone){
        user.setPhone(phone);
        saveUser(user);
    }

    public void setSex(int sex){
        user.setSex(sex);
        saveUser(user);
    }

    public void addBoundOauth(String authType,String openId){
        user.getBound_oauth().add(new BoundOauthBean(authType,openId));
        saveUser(user);
    }

    public void removeBoundOauth(String authType){
        // Only the first binding whose auth type matches is removed, and the loop stops right
        // after the removal.
        for(BoundOauthBean bound: user.getBound_oauth()){
            if(bound.getAuth_type().equals(authType)){
                user.getBound_oauth().remove(bound);
                break;
            }
        }
        saveUser(user);
    }

    public void decrementCount(int contentType){
        switch(contentType){
        case 0:
            dynamicCount--;
            break;
        case 1:
            articleCount--;
            break;
        case 2:
            videoCount--;
            break;
        case 3:
            praiseCount--;
            break;
        default:
            break;
        }
    }

    /**
     * Sums the four content counts only; follow and like counts are left out. For example 2
     * dynamic, 3 article, 1 praise and 4 video give 10.
     */
    public int getTotalCount(){
        return dynamicCount + articleCount + praiseCount + videoCount;
    }

    public int getArticleCount(){
        return articleCount;
    }

    public int getFollowCount(){
        return followCount;
    }

    public int getLikeCount(){
        return likeCount;
    }

    public String getToken(){
        return token;
    }

    public UserBean getUser(){
        return user;
    }

    public int getVideoCount(){
        return videoCount;
    }

    //初始化个人账户信息
    @SuppressLint("CommitPrefEdits")
    public void init(){
        Logger.debug("初始化个人信息");
        SharedPreferences prefs = BaseApplication.context.getSharedPreferences(UserManager.class.getName(),Context.MODE_PRIVATE);

        prefsEditor = prefs.edit();
        String phoneNumber = prefs.getString("phone",null);
        String password = prefs.getString("password",null);
        token = prefs.getString("token",null);
        Logger.debug("e = ");
        String userData = prefs.getString("user_data",null);

        // A missing or empty string leaves user null, which also keeps autoLogin from running.
        if(!TextUtils.isEmpty(userData)){
            user = new Gson().fromJson(userData,UserBean.class);
        }

        if(token != null && user != null){
            autoLogin();
        }
    }

    //使用已保存的token刷新登录状态，失败时退出登录
    public final void autoLogin(){
        HashMap<String,String> params = new HashMap<>();
        params.put("device","android");
        // Sends the stored token with a JSON body naming the device as android; both subscription
        // and callbacks use the io scheduler, so the callbacks run off the main thread.
        ApiService.ApiServiceFactory.create().refreshToken(getToken(),RequestBody.create(MediaType.parse("application/json"),new JSONObject(params).toString()))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(new ResponseObserver<LoginResult>(){

                @Override
                public void onError(String message){
                    // Any refresh failure signs the user out locally.
                    logout();
                }

                @Override
                public void onSuccess(LoginResult result){
                    // The new token is saved before refreshUserInfo because that request reads the
                    // token through getToken.
                    saveToken(result.getData().getToken());
                    NoticeManager.getInstance().refreshMessageCount();
                    refreshUserInfo();
                }
            });
    }

    public boolean isTokenEmpty(){
        return token == null || token.isEmpty();
    }

    public void refreshUserInfo(){
        ApiService.ApiServiceFactory.create().getMyProfile(getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(new ResponseObserver<UserInfoResult>(){
                @Override
                public void onError(String message){
                    UserInfoResult errorResult = new UserInfoResult();
                    errorResult.setMessage(message);
                }

                @Override
                public void onSuccess(UserInfoResult userInfoResult){
                    // Server values replace the local counts; the follow count is not set here.
                    dynamicCount = userInfoResult.getData().getDynamic_count();
                    articleCount = userInfoResult.getData().getArticle_count();
                    videoCount = userInfoResult.getData().getVideo_count();
                    praiseCount = userInfoResult.getData().getPublic_praise_count();
                    likeCount = userInfoResult.getData().getMy_like_count();
                    updateUser(userInfoResult.getData(),true);
                    ShopCartManager.getInstance().refreshCart();
                }
            });
    }

    public void addCarAuth(AcCarBean car){
        if(user.getCar_auth() == null){
            user.newCarAuth();
        }
        user.getCar_auth().add(car);
    }

    /**
     * True when the user has no car auth at all, or when no car has status 0; a single car with
     * status 0 makes it false.
     */
    public boolean isCarAuthPassed(){
        if(!user.isHaveCarAuth()){
            return true;
        }

        for(AcCarBean car: user.getCar_auth()){
            if(car.getStatus() == 0){
                return false;
            }
        }

        return true;
    }

    public boolean hasCarAuth(){
        return user.isHaveCarAuth();
    }

    /**
     * 登录完成后刷新用户信息并通知登录结果
     */
    public void finishLogin(String toActivity,MutableLiveData<LoginResult> mLoginResult){
        // Profile and message counts load in the background; the login result is set to success at
        // once without waiting, and setValue must be called on the main thread.
        refreshUserInfo();
        NoticeManager.getInstance().refreshMessageCount();

        mLoginResult.setValue(new LoginResult(true));
    }

    public void submitFeedback(){
        // Sends the current token to the API's logout call; results are observed on the main
        // thread so an error can be shown in a toast dialog, and success does nothing.
        ApiService.ApiServiceFactory.create().logout(getInstance().getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResponseObserver<ApiResult>(){

                @Override
                public void onError(String message){
                    ToastDialog toastDialog = ToastDialog.create();
                    toastDialog.setMessage(message);
                    toastDialog.show();
                }

                @Override
                public void onSuccess(ApiResult result){
                }
            });
    }

    public void logout(){
        ShopCartManager.getInstance().clearCart();
        NoticeManager.getInstance().reset();
        if(user != null){
            // The alias is deleted with the user's sequence before user is cleared, since the
            // sequence is read from it.
            JPushInterface.deleteAlias(BaseApplication.context,user.getSequence());
		}

        token = null;
        user = null;

        //清除本地保存的账户信息
        prefsEditor.remove("password");
        prefsEditor.remove("token");
        prefsEditor.remove("user_data");
        prefsEditor.apply();
    }
}
