package com.pritario.talmenex.utils;

import android.content.Context;

import com.pritario.talmenex.model.LargeImageModel;
import com.pritario.talmenex.model.result.FocusUrlResult;
import com.pritario.talmenex.weight.player.FocusPlayerView;

import java.util.HashMap;

import unnamed.AccountManager;
import unnamed.ApiManager;
import unnamed.ParamsUtils;
import unnamed.ResultCallback;
import unnamed.fj2;
import unnamed.rs2;

/**
 * Sets the cover right away and gives the player its source once the focus URL request finishes.
 */
public class FocusVideoAlbumUtils {

    private final Context context;
    private final LargeImageModel imageModel;
    private final FocusPlayerView playerView;

    public FocusVideoAlbumUtils(Context context, LargeImageModel imageModel, FocusPlayerView playerView) {
        this.context = context;
        this.imageModel = imageModel;
        this.playerView = playerView;
    }


    private void loadFocusImageUrl(final int mediaId) {
        HashMap<String ,Object> map = new HashMap<>();
        map.put("media_id",mediaId);
        ApiManager.instance.getService().getFocusImageUrl(AccountManager.getInstance().getToken(),ParamsUtils.toRequestBody(map))
                .subscribeOn(rs2.b())
                .observeOn(fj2.a())
                .subscribe(new ResultCallback<FocusUrlResult>(){

                    @Override
                    public void onFailed(String message) {
                        // If the request fails, playback falls back to the original URL, so a
                        // source is always set.
                        playerView.setDataSource(imageModel.getOriginalUrl());
                    }

                    @Override
                    public void onSuccess(FocusUrlResult result) {
                        playerView.setDataSource(result.getData());
                    }
                });
    }



    public void start(){
        // With no player view, nothing loads and no request is sent.
        if(playerView == null) return;
        playerView.setCover(imageModel.getThumbUrl());
        loadFocusImageUrl(imageModel.getMediaId());
    }
}
