package com.pritario.talmenex.utils;

import android.content.Context;

import com.dorbetra.loading.MQLoading;
import com.pritario.base.weight.imageview.ScaleImageView;
import com.pritario.talmenex.model.LargeImageModel;
import com.pritario.talmenex.model.result.FocusUrlResult;

import java.util.HashMap;

import unnamed.AccountManager;
import unnamed.ApiManager;
import unnamed.ImageTarget;
import unnamed.LoadingListener;
import unnamed.ParamsUtils;
import unnamed.ResultCallback;
import unnamed.bl0;
import unnamed.fj2;
import unnamed.g30;
import unnamed.rs2;

/**
 * Shows the thumbnail at once, then swaps in the focus image once its URL arrives.
 */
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
     * Only this full-size load reports to the loading indicator; the thumbnail load does not.
     */
    private void glideImage(String url) {
        g30.t(context).b()
                .y0(new bl0(url))
                .T(2131231059)
                .w0(new LoadingListener(loading))
                .r0(new ImageTarget(imageView));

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
                        // If the request fails, the original URL is loaded instead, so the view
                        // never stays on the thumbnail.
                        glideImage(imageModel.getOriginalUrl());
                    }

                    @Override
                    public void onSuccess(FocusUrlResult focusUrlResult) {
                        glideImage(focusUrlResult.getData());
                    }
                });
    }

    private void loadThumbImage(){
        g30.t(context).b()
                .z0(imageModel.getThumbUrl())
                .r0(new ImageTarget(imageView));
    }

    /**
     * The thumbnail load starts first so the view has something to show while the URL request is
     * in flight; the later load goes into the same view and replaces it.
     */
    public void start(){
        loadThumbImage();
        loadFocusImageUrl(imageModel.getMediaId());
    }
}
