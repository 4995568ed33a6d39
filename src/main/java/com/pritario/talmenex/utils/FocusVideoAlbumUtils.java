/*
 * Video counterpart of the image loader: start shows the model's thumbnail as the player's cover,
 * then requests a media URL for the model's media id and sets it as the player's data source,
 * falling back to the model's original URL when the request fails. Without a player view it does
 * nothing.
 */
package com.pritario.talmenex.utils;

import android.content.Context;

import com.pritario.talmenex.model.LargeImageModel;
import com.pritario.talmenex.model.result.FocusUrlResult;
import com.pritario.talmenex.weight.player.FocusPlayerView;

import java.util.HashMap;

import unnamed.UserManager;
import unnamed.ApiService;
import unnamed.ParamsUtils;
import unnamed.ResponseObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FocusVideoAlbumUtils {

    private final Context context;
    private final LargeImageModel imageModel;
    private final FocusPlayerView playerView;

    public FocusVideoAlbumUtils(Context context, LargeImageModel imageModel, FocusPlayerView playerView) {
        this.context = context;
        this.imageModel = imageModel;
        this.playerView = playerView;
    }


    /**
     * Both outcomes end in setDataSource on the main thread, so the player receives a source
     * whether the lookup succeeds or fails.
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
                        playerView.setDataSource(imageModel.getOriginalUrl());
                    }

                    @Override
                    public void onSuccess(FocusUrlResult result) {
                        playerView.setDataSource(result.getData());
                    }
                });
    }



    public void start(){
        // Returning early on a null player also means no request is sent.
        if(playerView == null) return;
        playerView.setCover(imageModel.getThumbUrl());
        loadFocusImageUrl(imageModel.getMediaId());
    }
}
