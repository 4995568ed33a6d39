package com.pritario.talmenex.manage;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.pritario.base.BaseApplication;
import com.pritario.talmenex.R;
import com.pritario.talmenex.utils.GlideCircleTransformWithBorderUtils;
import com.pritario.talmenex.utils.DorbeTraGlideUrl;

import unnamed.DensityUtil;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Glide 图片加载管理器
 */
public class GlideManager {
    
    /**
     * Set once by getInstance. The suffix strings are built from the screen width at first use and
     * are never recomputed after that.
     */
    public static GlideManager instance;

    // OSS 图片样式风格字符串（随屏幕尺寸计算，单例内固定）
    public int gridSize;
    /**
     * Each suffix starts with '?', so it only forms a valid URL when appended to a URL that has no
     * query string yet.
     */
    public final String thumbSuffix;
    public final String mediumSuffix;

    public final String fullSuffix;
    
    public GlideManager() {
        // Example: screen 1080 px wide and dp2px(20) = 60 gives gridSize = (1080 - 60) / 3 = 340,
        // with integer division truncating. mediumSize = (int)(1080 * 0.7714286) = 833.
        int screenWidth = DensityUtil.getScreenWidth();
        // 网格缩略图尺寸：(screenWidth - dp(20)) / 3
        gridSize = (screenWidth - DensityUtil.dp2px(20.0f)) / 3;
        // 中图尺寸：screenWidth * 0.7714286
        int mediumSize = (int) (screenWidth * 0.7714286f);
        // 缩略图：基于网格尺寸正方形，auto-orient + WebP
        thumbSuffix = "?x-oss-process=image/resize,w_" + gridSize + ",h_" + gridSize + "/auto-orient,1/format,webp";
        // 中图：基于中图尺寸正方形，auto-orient + WebP
        mediumSuffix = "?x-oss-process=image/resize,w_" + mediumSize + ",h_" + mediumSize + "/auto-orient,1/format,webp";
        // 网格尺寸填充缩放，质量 70
        String circleCoverSuffix = "?x-oss-process=image/resize,w_" + gridSize + ",h_" + gridSize + ",m_pad/auto-orient,1/quality,q_70/format,webp";
        // 全宽图：宽度 = 屏幕宽度，高度等比缩放，WebP
        fullSuffix = "?x-oss-process=image/resize,w_" + screenWidth + "/format,webp";

        String defStr = "?x-oss-process=image/resize,w_"+DensityUtil.dp2px(80.0f)+",h_"+DensityUtil.dp2px(80.0f)+",m_pad/auto-orient,1/quality,q_70/format,webp";
    }
    
    /**
     * The first caller triggers the constructor, which fixes every suffix from the screen width at
     * that moment.
     */
    public static GlideManager getInstance() {
        if (instance == null) {
            synchronized (GlideManager.class) {
                if (instance == null) {
                    instance = new GlideManager();
                }
            }
        }
        return instance;
    }



    public String getFullSuffix() {
        return fullSuffix;
    }
    
    /**
     * 获取缩略图样式风格（随屏幕宽度固定）
     */
    public String getThumbSuffix() {
        return thumbSuffix;
    }
    
    /**
     * 获取中图样式风格
     */
    public String getMediumSuffix() {
        return mediumSuffix;
    }


    // ========== 图片加载方法 ==========
    
    /**
     * 加载图片（默认样式）
     */
    public void loadImage(String url, ImageView imageView) {
        // This goes through the brand path, so '!brandThumb' is appended and brand_default is
        // passed to T.
        loadBrandImage(url, imageView, -1, -1, false);
    }
    
    /**
     * 加载品牌图片
     *
     * @param url image URL
     * @param imageView target ImageView
     * @param width  不为 -1 时（且 height 不为 -1）按 30dp 加载
     * @param height 不为 -1 时（且 width 不为 -1）按 30dp 加载
     */
    public void loadImageSized(String url, ImageView imageView, int width, int height) {
        loadBrandImage(url, imageView, width, height, false);
    }
    
    /**
     * 加载品牌图片
     *
     * @param url image URL
     * @param imageView target ImageView
     * @param width target width (-1 for original)
     * @param height target height (-1 for original)
     * @param circular whether to apply circular crop
     */
    @SuppressLint("CheckResult")
    public void loadBrandImage(String url, ImageView imageView, int width, int height, boolean circular) {
        // 拼接样式风格
        url = url + "!brandThumb";
        
        // url already ends with '!brandThumb'. A null url became the text "null!brandThumb" rather
        // than failing.
        RequestBuilder<Drawable> builder = Glide.with(imageView.getContext())
                .load(url)
                .placeholder(R.mipmap.brand_default);
        
        // width and height act only as flags. When neither is -1, a fixed 30dp square is passed,
        // whatever their actual values.
        if (width != -1 && height != -1) {
            builder.override(DensityUtil.dp2px(30.0f), DensityUtil.dp2px(30.0f));
        }
        
        if (circular) {
            // 圆形切图
            builder.transform(new GlideCircleTransformWithBorderUtils(imageView.getContext(),
                    DensityUtil.dp2px(0.5f), Color.parseColor("#f7f8fc")));
        }
        
        builder.into(imageView);
    }


    /**
     * The url is wrapped in DorbeTraGlideUrl instead of being passed as a string, and no style
     * suffix is added.
     */
    public void loadGlideUrl(String url, ImageView imageView) {
        Glide.with(imageView.getContext())
                .load(new DorbeTraGlideUrl(url))
                .error(R.mipmap.error)
                .into(imageView);

    }

    /**
     * 加载品牌图片（小尺寸头像）
     *
     * @param url image URL
     * @param imageView target ImageView
     * @param width target width (-1 for original)
     * @param height target height (-1 for original)
     * @param circular whether to apply circular crop
     */
    public void loadBrandImageSmall(String url, ImageView imageView, int width, int height, boolean circular) {
        // 拼接品牌缩略图样式风格
        url = url + "!brandThumb";

        // This matches loadBrandImage except that avatar_img is passed to T instead of
        // brand_default.
        RequestBuilder<Drawable> builder = Glide.with(imageView.getContext())
                .load(url)
                .placeholder(R.mipmap.avatar_img);
        
        if (width != -1 && height != -1) {
            builder.override(DensityUtil.dp2px(30.0f), DensityUtil.dp2px(30.0f));
        }
        
        if (circular) {
            // 圆形切图
            builder.transform(new GlideCircleTransformWithBorderUtils(imageView.getContext(), 
                    DensityUtil.dp2px(0.5f), Color.parseColor("#f7f8fc")));
        }
        
        builder.into(imageView);
    }
    
    /**
     * 加载图片（带错误图）
     */
    public void loadImageWithPlaceholder(String url, ImageView imageView) {
        Glide.with(imageView.getContext())
                .load(url)
                .error(R.mipmap.error)
                .into(imageView);
    }
    
    /**
     * 加载 200x200 图片
     */
    public void loadImageCropped(String url, ImageView imageView) {
        loadImageResized(url, imageView, true);
    }
    
    /**
     * 加载指定尺寸图片（200x200）
     *
     * @param url image URL
     * @param imageView target ImageView
     * @param centerCrop 为 false 时另行设置磁盘缓存策略
     */
    @SuppressLint("CheckResult")
    public void loadImageResized(String url, ImageView imageView, boolean centerCrop) {
        // 200 x 200 is passed as raw pixels, not dp.
        RequestBuilder<Drawable> builder = Glide.with(imageView.getContext())
                .load(url).override(200, 200);
                // centerCrop only decides whether DiskCacheStrategy.NONE is added. centerCrop() below runs either
                // way.
                if (!centerCrop) {
            builder.diskCacheStrategy(DiskCacheStrategy.NONE);
        }
                 builder.centerCrop()
                .placeholder(R.mipmap.brand_default)
                .error(R.mipmap.error)
                .into(imageView);
    }
    
    /**
     * 加载图片（带错误占位图）
     *
     * @param url image URL
     * @param imageView target ImageView
     */
    public void loadImageWithError(String url, ImageView imageView) {
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(R.mipmap.brand_default)
                .error(R.mipmap.error)
                .into(imageView);
    }

    public void loadUserBackground(final String url, ImageView imageView) {
        String tempUrl = url;
        // Only URLs on the image CDN host get '!userBgOriginal', and others load unchanged. A null
        // url throws NullPointerException here.
        if (tempUrl.startsWith("http://image.cdn.example/")) {
            tempUrl = url + "!userBgOriginal";
        }
        // This passes the ImageView itself to Glide.with, unlike the loads that pass a context.
        Glide.with(imageView).load(tempUrl).into(imageView);
    }

    // ========== 样式加载方法 ==========

    /** 图片加载类型 */
    public enum ImageLoadType {
        /** 缩略图 */
        THUMB("!postsThumb"),
        /** 中图（中等尺寸展示） */
        MEDIUM("!postsMedium"),
        /** 原图 */
        ORIGINAL("!postsOriginal");

        public final String suffix;

        ImageLoadType(String suffix) {
            this.suffix = suffix;
        }
    }

    /**
     * 按类型加载图片（通用方法）
     *
     * @param url       原始图片 URL
     * @param imageView 目标 ImageView
     * @param type      图片加载类型
     */
    public final void loadImageByType(String url, ImageView imageView, ImageLoadType type) {
        // The suffix is appended unconditionally, even after an existing style or query. A null
        // url gives "null" plus the suffix.
        url = url + type.suffix;
        Glide.with(imageView).load(url).into(imageView);
    }

    // ========== 公开加载方法 ==========

    /** 加载中图 */
    public void loadMediumImage(String url, ImageView imageView) {
        loadImageByType(url, imageView, ImageLoadType.MEDIUM);
    }

    /** 加载原图 */
    public void loadOriginalImage(String url, ImageView imageView) {
        loadImageByType(url, imageView, ImageLoadType.ORIGINAL);
    }

    /** 加载缩略图 */
    public void loadThumbImage(String url, ImageView imageView) {
        loadImageByType(url, imageView, ImageLoadType.THUMB);
    }


    // ========== 分享图片 ==========

    /**
     * 加载分享用 Bitmap
     *
     * @param url      原始图片 URL
     * @param callback 加载完成回调
     */
    public void loadBitmap(String url, SimpleTarget<Bitmap> callback) {
        // CDN URLs get '!postsShared'. Any other URL gets a 200 x 200 OSS resize query, even if it
        // already has a query. A null url throws NullPointerException.
        String targetUrl = url.startsWith("http://image.cdn.example/") ? url + "!postsShared" : url + "?x-oss-process=image/resize,w_200,h_200/auto-orient,1/format,webp";
        // The application context is used because there is no target view here.
        Glide.with(BaseApplication.context).asBitmap().load(targetUrl).into(callback);
    }
    // 全宽显示
    public void loadImageWithFullSuffix(String url , ImageView imageView) {
        // fullSuffix begins with '?', so url must not already carry a query string.
        Glide.with(imageView.getContext())
                .load(url+fullSuffix)
                .placeholder(R.mipmap.brand_default)
                .error(R.mipmap.error)
                .into(imageView);
    }
    public void loadThumbSuffixImage(final String url, ImageView imageView) {
        // '!thumb' is appended without checking the host, unlike loadUserBackground.
        String tempUrl = url + "!thumb";
        Glide.with(imageView.getContext())
                .load(tempUrl).error(R.mipmap.error)
                .into(imageView);
    }

    public void loadImageDefault(String url , ImageView imageView) {
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(R.mipmap.brand_default)
                .error(R.mipmap.error)
                .into(imageView);
    }

    /**
     加载Uri
     */
    public void loadUriImage(Uri uri, ImageView imageView) {
        // The size is 150 x 150 raw pixels. No style suffix applies because the source is a Uri.
        Glide.with(imageView.getContext())
                .asBitmap()
                .load(uri).apply(new RequestOptions().override(150, 150).placeholder(R.mipmap.add_pictures).centerCrop())
                .into(imageView);
    }

    /**
     * 加载图片（带加载失败占位图）
     * @param url image URL
     * @param imageView target ImageView
     */
    public void loadImageFallback(String url, ImageView imageView) {
        Glide.with(imageView.getContext())
                .load(url)
                .error(R.mipmap.error)
                .into(imageView);
    }

    /**
     * 图片类型（用于区分不同场景的加载样式）
     */
    public enum ImageType {
        THUMB,     // 缩略图/列表
        ORIGINAL   // 原图
    }

    /**
     * 按类型加载图片（自动适配加载样式）
     * @param url image URL
     * @param type image type for proper OSS style and placeholder
     * @param imageView target ImageView
     */
    @SuppressLint("CheckResult")
    public void loadTypedImage(String url, ImageType type, ImageView imageView) {
        loadTypedImageWithListener(url, type, imageView, null);
    }

    /**
     * 按类型加载图片（自动适配加载样式，带监听）
     * @param url image URL
     * @param type image type for proper OSS style and placeholder
     * @param imageView target ImageView
     * @param listener request listener
     */
    @SuppressLint("CheckResult")
    public void loadTypedImageWithListener(String url, ImageType type, ImageView imageView, RequestListener<Drawable> listener) {
        String suffix = "";
        boolean isOriginal = false;

        // A null type throws NullPointerException at the switch. Both constants set a suffix, so
        // the empty initial value is never used.
        switch (type) {
            case THUMB:
                suffix = "!headThumb";
                break;
            case ORIGINAL:
                suffix = "!headOriginal";
                isOriginal = true;
                break;
        }

        // 拼接 OSS 样式风格
        final String finalUrl = TextUtils.isEmpty(url) ? "" : url + suffix;

        // A null or empty url becomes "" with no suffix, which avoids a string like
        // "null!headThumb".
        RequestBuilder<Drawable> builder = Glide.with(imageView.getContext())
                .load(finalUrl)
                .placeholder(R.mipmap.avatar_default)
                .error(R.mipmap.account_empty);

        if (null != listener) {
            builder.listener(listener);
        }

        // Only THUMB gets c() and the c30 transform; ORIGINAL loads without either.
        if (!isOriginal) {
            builder.centerCrop();
            builder.apply(RequestOptions.bitmapTransform(new CircleCrop()));
        }
        builder.into(imageView);
    }

}
