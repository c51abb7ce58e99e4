/*
 * Configures Glide for the app and offers helpers that load a URL or file path into a view. As an
 * AppGlideModule it installs a GlideDiskCacheFactory, swaps in the OkHttp URL loader and turns off
 * manifest module parsing. Each display helper starts a request from Glide.with on the current
 * activity, or on the application context when that activity is gone. It adds a cross-fade or no
 * animation, optionally merges center-crop options with a placeholder, error image and size, and
 * loads into the view.
 */
package com.lorrarel.tik.glide;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.ui.PageRouter;

import java.io.InputStream;

public class GlideUtils extends AppGlideModule {
    /**
     * Computed once when the class loads; GlideDiskCacheFactory uses it as the parent of its
     * fallback "glide/" folder.
     */
    static final String cacheDirectory = Environment.getExternalStorageDirectory() + "/.clipchat/images/";
    /**
     * Disk cache cap in bytes: 100 × 1024 × 1024.
     */
    static int diskCacheSize = 104857600;
    private static GlideUtils instance;

    private static final RequestOptions requestOptions = RequestOptions.decodeTypeOf(GifDrawable.class).lock();

    public static GlideUtils getInstance() {
        if (instance == null) {
            instance = new GlideUtils();
        }
        return instance;
    }

    // Falls back to the application context when no live activity is available
    private Context getSafeContext() {
        Activity activity = PageRouter.getInstance().getActivity();
        // Glide.with throws for a destroyed activity, which is why a destroyed activity also falls
        // back to the application context.
        return (activity == null || activity.isDestroyed()) ? TIKChatApp.getAppContext() : activity;
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDiskCache(createDiskCacheFactory(context));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Stops Glide from reading module declarations from AndroidManifest.xml.
        return false;
    }

    public void displayImage(ImageView view, String url) {
        buildCenterCropRequest(url).into(view);
    }

    public void displayImageResized(ImageView view, String url, int width, int height) {
        RequestBuilder builder = buildCenterCropRequest(url);
        RequestOptions options = createRequestOptions();
        // The return value can be ignored because an unlocked RequestOptions is changed in place
        // and returns itself.
        options.override(width, height);
        builder.apply(options).into(view);
    }

    public void displayImageWithDefaultPlaceholder(ImageView view, String url) {
        displayImageWithPlaceholderDelegate(view, url, R.drawable.list_item_white_bg);
    }

    public void displayImageWithOptions(ImageView view, String url) {
        buildCenterCropRequest(url).apply(createRequestOptions()).into(view);
    }

    public void displayImageWithPlaceholder(ImageView view, String url, int placeholderResId) {
        // Uses no animation instead of the cross-fade the other helpers add.
        RequestBuilder builder = buildNoTransitionRequest(url);
        RequestOptions options = createRequestOptions();
        // -1 and 0 mean no placeholder
        if (placeholderResId != -1 && placeholderResId != 0) {
            options.placeholder(placeholderResId).error(placeholderResId);
        }
        // Always decodes at 120 by 120 pixels, whatever the view's size.
        options.override(120, 120);
        builder.apply(options).into(view);
    }

    public void displayImageWithPlaceholderDelegate(ImageView view, String url, int placeholderResId) {
        displayImageWithPlaceholder(view, url, placeholderResId);
    }

    public void displayInto(RequestBuilder builder, View view) {
        // Any other kind of View is skipped, and the request is never started.
        if (view instanceof ImageView) {
            builder.into((ImageView) view);
        }
    }

    public void displayLocalFile(ImageView view, String filePath) {
        buildCenterCropRequest("file://" + filePath).apply(createRequestOptions()).into(view);
    }

    public void displayView(View view, String url, int placeholderResId) {
        RequestBuilder builder = buildCenterCropRequest(url);
        RequestOptions options = createRequestOptions();
        // With placeholderResId 0 or -1 the options are not applied at all, so the image loads
        // with the cross-fade but without a center crop.
        displayInto(placeholderResId != -1 && placeholderResId != 0 ? builder.apply(options.placeholder(placeholderResId).error(placeholderResId)) : builder, view);
    }

    public void displayViewWithPlaceholder(View view, String url, int placeholderResId) {
        getSafeContext();
        // dontTransform clears the center crop just set, and buildCenterCropRequest adds only a
        // transition, so this helper never crops.
        RequestOptions options = createRequestOptions().dontTransform();
        RequestBuilder builder = buildCenterCropRequest(url);
        displayInto(placeholderResId != -1 && placeholderResId != 0 ? builder.apply(options.placeholder(placeholderResId).error(placeholderResId)) : builder, view);
    }

    private RequestBuilder buildCenterCropRequest(String url) {
        return buildLoadRequest(url).transition(DrawableTransitionOptions.withCrossFade());
    }

    private RequestBuilder buildLoadRequest(String url) {
        return Glide.with(getSafeContext()).load(url);
    }

    private RequestBuilder buildNoTransitionRequest(String url) {
        return buildLoadRequest(url).apply(RequestOptions.noAnimation());
    }

    private DiskCache.Factory createDiskCacheFactory(Context context) {
        return new GlideDiskCacheFactory(this);
    }

    public RequestOptions createRequestOptions() {
        // A new mutable object per call, so helpers can change it without affecting other
        // requests.
        return new RequestOptions().centerCrop();
    }

    /**
     * Registers the OkHttp integration's loader factory for GlideUrl models that yield an InputStream.
     */
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
    }
}
