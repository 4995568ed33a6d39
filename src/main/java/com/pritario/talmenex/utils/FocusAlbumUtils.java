/*
 * Shows a large image in a ScaleImageView in two stages. start first loads the model's thumbnail
 * URL into the view, then asks the API for a media URL by the model's media id. When that reply
 * arrives on the main thread, the returned URL is loaded into the same view with the loading
 * indicator attached; if the request fails, the model's original URL is loaded the same way
 * instead. The context, model, loading indicator and view are fixed at construction and shared by
 * all three loads.
 */
package com.pritario.talmenex.utils;

import android.content.Context;

import com.dorbetra.loading.MQLoading;
import com.pritario.base.weight.imageview.ScaleImageView;
import com.pritario.talmenex.model.LargeImageModel;
import com.pritario.talmenex.model.result.FocusUrlResult;

import java.util.HashMap;

import unnamed.UserManager;
import unnamed.ApiService;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import unnamed.LoadingListener;
import unnamed.ParamsUtils;
import unnamed.ResponseObserver;
import com.bumptech.glide.load.model.GlideUrl;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.bumptech.glide.Glide;
import io.reactivex.schedulers.Schedulers;

public class FocusAlbumUtils {

    private final Context context;
    private final LargeImageModel imageModel;
    private final MQLoading loading;
    private final ScaleImageView imageView;

    public FocusAlbumUtils(Context context, LargeImageModel imageModel, MQLoading loading, ScaleImageView imageView) {
        this.context = context;
        this.imageModel = imageModel;
        this.loading = loading;
        this.imageView = imageView;
    }

    /**
     * This full-size load is the only one tied to the loading indicator through LoadingListener,
     * so the indicator follows the final image rather than the thumbnail.
     */
    private void glideImage(String url) {
        Glide.with(context).asBitmap()
                .load(new GlideUrl(url))
                .placeholder(2131231059)
                .listener(new LoadingListener(loading))
                .into(new BitmapImageViewTarget(imageView));

    }

    /**
     * The token and media_id go in the request body; both callbacks run on the main thread, where
     * the Glide load they start is issued.
     */
    private void loadFocusImageUrl(final int mediaId) {
        HashMap<String ,Object> map = new HashMap<>();
        map.put("media_id",mediaId);
        ApiService.ApiServiceFactory.create().getFocusUrl(UserManager.getInstance().getToken(),ParamsUtils.toRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<FocusUrlResult>(){

                    @Override
                    public void onError(String message) {
                        glideImage(imageModel.getOriginalUrl());
                    }

                    @Override
                    public void onSuccess(FocusUrlResult focusUrlResult) {
                        glideImage(focusUrlResult.getData());
                    }
                });
    }

    private void loadThumbImage(){
        Glide.with(context).asBitmap()
                .load(imageModel.getThumbUrl())
                .into(new BitmapImageViewTarget(imageView));
    }

    /**
     * The thumbnail load is issued before the network request so the view has something to show
     * while the URL is fetched.
     */
    public void start(){
        loadThumbImage();
        loadFocusImageUrl(imageModel.getMediaId());
    }
}
