/*
 * Image loader handed to PictureSelector, shared through one static instance. Every load path ends
 * in ImageView.setImageURI, except that a visible long-image view is given the URL as its source.
 * The folder and grid variants simply reuse the plain load.
 */
package com.calvafen.cloudcabinet.utils;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * 相册图片加载：PictureSelector 打开相册前要有 ImageEngine，图片（文件路径或 content 地址）直接交给 ImageView。
 */
public class PictureImageEngine implements ImageEngine {

    private static final PictureImageEngine INSTANCE = new PictureImageEngine();

    public static PictureImageEngine getInstance() {
        return INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Loads synchronously on the calling thread, with no resizing. A bare file path parses to
        // a URI without a scheme, which ImageView reads as a file path.
        imageView.setImageURI(Uri.parse(url));
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // The long-image view is used only when it is present and visible; otherwise the ordinary
        // ImageView gets the picture.
        if (longImageView != null && longImageView.getVisibility() == View.VISIBLE) {
            longImageView.setImage(ImageSource.uri(url));
        } else {
            loadImage(context, url, imageView);
        }
        // The loading indicator is hidden as soon as loading starts, not after the image appears.
        if (callback != null) {
            callback.onHideLoading();
        }
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }
}
