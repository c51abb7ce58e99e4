/*
 * Makes Glide hand out this app's builder and options types. as(Class) creates a
 * GlideRequestBuilder for every resource class, and setRequestOptions converts plain options into
 * GlideRequestOptions. The asBitmap, asDrawable and load overrides only narrow the return types of
 * what the superclass builds.
 */
package com.lorrarel.tik.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class GlideRequestManager extends RequestManager {
    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode requestManagerTreeNode, Context context) {
        // Arguments go unchanged to Glide's RequestManager, which ties its requests to the given
        // lifecycle.
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    /**
     * Each cast throws ClassCastException unless the superclass hands back a GlideRequestBuilder;
     * as(Class) below is where this class creates them.
     */
    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder) super.asBitmap();
    }

    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder) super.asDrawable();
    }

    @Override
    public GlideRequestBuilder<Drawable> load(String str) {
        return (GlideRequestBuilder) super.load(str);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(File file) {
        return (GlideRequestBuilder) super.load(file);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Integer num) {
        return (GlideRequestBuilder) super.load(num);
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // A fresh builder per call, bound to this manager's Glide instance and context; nothing is
        // cached between calls.
        return new GlideRequestBuilder<>(this.glide, this, resourceClass, this.context);
    }

    // Wraps foreign options so requests always carry this app's options type
    @Override
    protected void setRequestOptions(RequestOptions options) {
        if (options instanceof GlideRequestOptions) {
            super.setRequestOptions(options);
        } else {
            // apply copies the given options' settings onto a new GlideRequestOptions, so what
            // gets stored is always the app's own options type.
            super.setRequestOptions(new GlideRequestOptions().apply(options));
        }
    }
}
