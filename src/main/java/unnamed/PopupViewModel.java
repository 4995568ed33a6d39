/*
 * Shows floating preview cards for a post or a user over the activity on top of the stack. Each
 * method sends a JSON body holding one id, along with the user's token, runs the request on the io
 * scheduler and handles the reply on the main thread. It then inflates a card layout, sizes it to
 * 70% of the screen width, adds it straight to that activity's WindowManager and dims the activity
 * to half alpha. Both card buttons remove the card and restore full alpha, and the start button
 * also opens a detail screen for the loaded item.
 */
package unnamed;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.R;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.model.UserBean;
import com.pritario.talmenex.model.result.InformationDetailResult;
import com.pritario.talmenex.model.result.UserInfoResult;
import com.pritario.talmenex.view.message.UserDetailsActivity;
import com.pritario.talmenex.view.posts.focuus.FocusNewDetailsActivity;
import com.pritario.talmenex.view.posts.video.VideoDetailsActivity;

import java.text.MessageFormat;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PopupViewModel extends BaseViewModel {
    public PopupViewModel(Application application) {
        super(application);
    }
    /**
     * Fetches the post by id and builds the card only when the result code equals CODE_SUCCESS;
     * any other code shows nothing.
     */
    public void showInfoPopup(long postId){
        // The map becomes a JSON object such as {"post_id":42}, sent as an application/json
        // request body.
        HashMap<String,Object> params=new HashMap<>();
        params.put("post_id",postId);
        // subscribeOn moves the network call off the main thread, and observeOn brings onNext back
        // to it, where view inflation and WindowManager.addView run.
        ApiService.ApiServiceFactory.create()
                .getInformationDetail(UserManager.getInstance().getToken(),
                        RequestBody.create(MediaType.parse("application/json"),
                                new JSONObject(params).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InformationDetailResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(InformationDetailResult result) {
                        if (result.getCode()==ApiResult.CODE_SUCCESS){
                            final InformationBean data = result.getData();
                            // The window manager and inflater context come from the top activity
                            // when the reply arrives, not when the request was made.
                            final WindowManager wm = (WindowManager)  ActivityStackManager.getInstance().peekActivity().getSystemService(Context.WINDOW_SERVICE);
                            // Inflated without a parent, so the card is sized by the
                            // WindowManager.LayoutParams built below, not by a container.
                            final View popupInflate =LayoutInflater.from( ActivityStackManager.getInstance().peekActivity()).inflate(2131493292, null, false);
                            // Card width is 70% of the screen width, truncated to int; a 1080 px
                            // screen gives 1080 * 0.7 = 756 px.
                            final int width= (int) (DensityUtil.getScreenWidth()*0.7f);
                            final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                            params.format=1;
                            params.width=width;
                            params.height= WindowManager.LayoutParams.WRAP_CONTENT;
                            ImageView imageView = popupInflate.findViewById(2131296555);
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                            imageParams.width=width;
                            // The cover keeps a 3:2 box, 756 / 1.5 = 504 px high, and CENTER_CROP
                            // fills it by cropping rather than stretching.
                            imageParams.height=(int) (width/1.5f);
                            imageView.setLayoutParams(imageParams);
                            GlideManager.getInstance().loadThumbImage(data.getCover_image().getPicturePath(), imageView);
                            TextView name = popupInflate.findViewById(R.id.title);
                            // MessageFormat puts the author's username in {0} and the shared text
                            // in {1}, inside the fixed brackets and colon.
                            name.setText(MessageFormat.format("【{0}】：{1}",data.getAuthor().getUsername(),data.getSharedText()));
                            // The close button removes the card and resets alpha on whichever
                            // activity is on top at click time.
                            popupInflate.findViewById(2131296502).setOnClickListener(v -> {
                                wm.removeView(popupInflate);
                                CommonUtils.setWindowAlpha(ActivityStackManager.getInstance().peekActivity(), 1.0f);
                            });
                            // The card is removed and alpha restored before navigation, so the new
                            // screen does not open under a dimmed overlay.
                            popupInflate.findViewById(R.id.start).setOnClickListener(v->{
                                wm.removeView(popupInflate);
                                CommonUtils.setWindowAlpha(ActivityStackManager.getInstance().peekActivity(), 1.0f);
                                // news_type 2 opens the video screen, 6 opens the focus-news
                                // screen, and any other value opens the generic post details.
                                if (data.getNews_type()==2){
                                    VideoDetailsActivity.start(ActivityStackManager.getInstance().peekActivity(),data,2);
                                }else if (data.getNews_type()==6){
                                    FocusNewDetailsActivity.startWithBean( ActivityStackManager.getInstance().peekActivity(),data);
                                }else {
                                    PostDetailsNavigator.openPostDetailsFromBean(ActivityStackManager.getInstance().peekActivity(),data);
                                }
                            });
                            // Added only after every view and listener is set; the 0.5 alpha dims
                            // the activity behind the card until a button sets it back to 1.0.
                            wm.addView(popupInflate, params);
                            CommonUtils.setWindowAlpha(ActivityStackManager.getInstance().peekActivity(), 0.5f);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Same card flow for a user profile, but through ResponseObserver, so the card is built in
     * onSuccess rather than after an explicit code check here.
     */
    public void showUserPopup(int userId){
        HashMap<String,Object> params=new HashMap<>();
        params.put("user_id",userId);
        ApiService.ApiServiceFactory.create().getUserInfo(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json"),
                new JSONObject(params).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<UserInfoResult>() {

            @Override
            public void onSuccess(UserInfoResult result) {
                UserBean userBean = result.getData();
                final WindowManager wm =  (WindowManager)  ActivityStackManager.getInstance().peekActivity().getSystemService(Context.WINDOW_SERVICE);
                final View popupInflate =LayoutInflater.from( ActivityStackManager.getInstance().peekActivity()).inflate(2131493292, null, false);
                final int width= (int) (DensityUtil.getScreenWidth()*0.7f);
                final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.format=1;
                params.width=width;
                params.height= WindowManager.LayoutParams.WRAP_CONTENT;
                ImageView imageView = popupInflate.findViewById(2131296555);
                RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                imageParams.width=width;
                // The header uses a 5:3 box; for a 1080 px screen, 756 / 1.666666 gives about
                // 453.6, truncated to 453 px.
                imageParams.height=(int) (width/1.666666f);
                imageView.setLayoutParams(imageParams);
                // With a null or empty background URL, a flat dark grey fills the header and no
                // image load starts.
                if (TextUtils.isEmpty(userBean.getBackground_img())){
                    imageView.setBackgroundColor(Color.parseColor("#333333"));
                }else {
                    GlideManager.getInstance().loadUserBackground(userBean.getBackground_img(), imageView);
                }
                TextView name = popupInflate.findViewById(R.id.title);
                // Title shows the username with an @ prefix, followed by fixed text naming that
                // user's profile page.
                name.setText(MessageFormat.format("@{0} 的个人主页", userBean.getUsername()));
                popupInflate.findViewById(2131296502).setOnClickListener(v -> {
                    wm.removeView(popupInflate);
                    CommonUtils.setWindowAlpha(ActivityStackManager.getInstance().peekActivity(), 1.0f);
                });
                popupInflate.findViewById(R.id.start).setOnClickListener(v->{
                    wm.removeView(popupInflate);
                    CommonUtils.setWindowAlpha(ActivityStackManager.getInstance().peekActivity(), 1.0f);
                    // Opens the user details screen with the head image, nickname and user id from
                    // the loaded bean.
                    UserDetailsActivity.startWithParams(ActivityStackManager.getInstance().peekActivity(), userBean.getHead_img(), userBean.getNickName(), userBean.getUser_id());
                });
                wm.addView(popupInflate, params);
                CommonUtils.setWindowAlpha(ActivityStackManager.getInstance().peekActivity(), 0.5f);
            }

            @Override
            public void onError(String e) {

            }
        });
    }
}
