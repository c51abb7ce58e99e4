package com.lorrarel.tik.glide;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.e_2;
import com.bumptech.glide.f.f_2;
import com.bumptech.glide.j;
import com.bumptech.glide.load.c.l;
import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.ui.PageRouter;

import java.io.InputStream;

public class GlideUtils extends com.bumptech.glide.d.a_2 {
    /**
     * Fallback image root on external storage; GlideDiskCacheFactory appends "glide/" to it when
     * no type-0 store directory is configured.
     */
    static final String cacheDirectory = Environment.getExternalStorageDirectory() + "/.clipchat/images/";
    /**
     * Disk cache cap in bytes: 100 × 1024 × 1024 = 104857600, that is 100 MiB.
     */
    static int diskCacheSize = 104857600;
    private static GlideUtils instance;

    private static final f_2 requestOptions = f_2.b(com.bumptech.glide.load.d.e.c_2.class).G();

    public static GlideUtils getInstance() {
        if (instance == null) {
            instance = new GlideUtils();
        }
        return instance;
    }

    // Falls back to the application context when no live activity is available
    private Context getSafeContext() {
        Activity activity = PageRouter.getInstance().getActivity();
        return (activity == null || activity.isDestroyed()) ? TIKChatApp.getAppContext() : activity;
    }

    /**
     * Installs the factory that picks, creates and caps the on-disk cache directory.
     */
    @Override
    public void a(Context context, e_2 builder) {
        builder.a(createDiskCacheFactory(context));
    }

    @Override
    public boolean a() {
        return false;
    }

    public void displayImage(ImageView view, String url) {
        buildCenterCropRequest(url).a(view);
    }

    /**
     * width and height override the decode size for this one request only.
     */
    public void displayImageResized(ImageView view, String url, int width, int height) {
        com.bumptech.glide.l builder = buildCenterCropRequest(url);
        f_2 options = createRequestOptions();
        options.a(width, height);
        builder.a(options).a(view);
    }

    public void displayImageWithDefaultPlaceholder(ImageView view, String url) {
        displayImageWithPlaceholderDelegate(view, url, R.drawable.list_item_white_bg);
    }

    public void displayImageWithOptions(ImageView view, String url) {
        buildCenterCropRequest(url).a(createRequestOptions()).a(view);
    }

    /**
     * Every load through here is sized to 120 × 120 whatever the view's size, and the same
     * resource id is passed to both option setters.
     */
    public void displayImageWithPlaceholder(ImageView view, String url, int placeholderResId) {
        com.bumptech.glide.l builder = buildNoTransitionRequest(url);
        f_2 options = createRequestOptions();
        // -1 and 0 mean no placeholder
        if (placeholderResId != -1 && placeholderResId != 0) {
            options.b(placeholderResId).a(placeholderResId);
        }
        options.a(120, 120);
        builder.a(options).a(view);
    }

    public void displayImageWithPlaceholderDelegate(ImageView view, String url, int placeholderResId) {
        displayImageWithPlaceholder(view, url, placeholderResId);
    }

    /**
     * Views that are not an ImageView are ignored, so no request is started for them.
     */
    public void displayInto(com.bumptech.glide.l builder, View view) {
        if (view instanceof ImageView) {
            builder.a((ImageView) view);
        }
    }

    public void displayLocalFile(ImageView view, String filePath) {
        buildCenterCropRequest("file://" + filePath).a(createRequestOptions()).a(view);
    }

    public void displayView(View view, String url, int placeholderResId) {
        com.bumptech.glide.l builder = buildCenterCropRequest(url);
        f_2 options = createRequestOptions();
        displayInto(placeholderResId != -1 && placeholderResId != 0 ? builder.a(options.b(placeholderResId).a(placeholderResId)) : builder, view);
    }

    public void displayViewWithPlaceholder(View view, String url, int placeholderResId) {
        getSafeContext();
        f_2 options = createRequestOptions().d();
        com.bumptech.glide.l builder = buildCenterCropRequest(url);
        displayInto(placeholderResId != -1 && placeholderResId != 0 ? builder.a(options.b(placeholderResId).a(placeholderResId)) : builder, view);
    }

    private com.bumptech.glide.l buildCenterCropRequest(String url) {
        return buildLoadRequest(url).a(com.bumptech.glide.load.d.c.c_2.c());
    }

    /**
     * Each request is bound to the live activity when there is one, otherwise to the application
     * context.
     */
    private com.bumptech.glide.l buildLoadRequest(String url) {
        return com.bumptech.glide.c_2.b(getSafeContext()).a(url);
    }

    private com.bumptech.glide.l buildNoTransitionRequest(String url) {
        return buildLoadRequest(url).a(f_2.L());
    }

    private com.bumptech.glide.load.b.b.a_2.a_3 createDiskCacheFactory(Context context) {
        return new GlideDiskCacheFactory(this);
    }

    public f_2 createRequestOptions() {
        return new f_2().b();
    }

    /**
     * Registers the OkHttp integration's loader factory for l models that yield an InputStream.
     */
    @Override
    public void a(Context context, com.bumptech.glide.c_2 glide, j registry) {
        registry.b(l.class, InputStream.class, new com.bumptech.glide.integration.okhttp3.c_2.a_2());
    }
}
