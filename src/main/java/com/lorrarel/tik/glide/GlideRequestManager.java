package com.lorrarel.tik.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.c.i;
import com.bumptech.glide.c.o;
import com.bumptech.glide.f.f_2;
import com.bumptech.glide.n;

import java.io.File;

/**
 * Request manager whose builders are GlideRequestBuilder instances.
 */
public class GlideRequestManager extends n {
    public GlideRequestManager(com.bumptech.glide.c_2 glide, i lifecycle, o requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    /**
     * Each cast throws ClassCastException unless the superclass hands back a GlideRequestBuilder;
     * a(Class) below is where this class creates them.
     */
    @Override
    public GlideRequestBuilder<Bitmap> a() {
        return (GlideRequestBuilder) super.a();
    }

    @Override
    public GlideRequestBuilder<Drawable> b() {
        return (GlideRequestBuilder) super.b();
    }

    @Override
    public GlideRequestBuilder<Drawable> a(String str) {
        return (GlideRequestBuilder) super.a(str);
    }

    @Override
    public GlideRequestBuilder<Drawable> a(File file) {
        return (GlideRequestBuilder) super.a(file);
    }

    @Override
    public GlideRequestBuilder<Drawable> a(Integer num) {
        return (GlideRequestBuilder) super.a(num);
    }

    /**
     * Builders are created directly here, sharing this manager and its fields.
     */
    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> a(Class<ResourceType> resourceClass) {
        return new GlideRequestBuilder<>(this.d, this, resourceClass, this.e);
    }

    // Wraps foreign options so requests always carry this app's options type
    @Override
    protected void a(f_2 options) {
        if (options instanceof GlideRequestOptions) {
            super.a(options);
        } else {
            super.a(new GlideRequestOptions().a(options));
        }
    }
}
