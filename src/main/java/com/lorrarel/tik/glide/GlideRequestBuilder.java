package com.lorrarel.tik.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.f.e_2;
import com.bumptech.glide.i;
import com.bumptech.glide.l;
import com.bumptech.glide.load.b.s;
import com.bumptech.glide.load.g_2;
import com.bumptech.glide.n;
import com.bumptech.glide.o;

import java.io.File;

/**
 * Request builder whose chained calls keep the GlideRequestBuilder type. Each cast assumes the
 * superclass returns this builder or a copy of it; any other type throws ClassCastException.
 */
public class GlideRequestBuilder<TranscodeType> extends l<TranscodeType> implements Cloneable {
    /**
     * Package-private; GlideRequestManager creates instances, passing its own fields and the
     * requested resource class.
     */
    GlideRequestBuilder(com.bumptech.glide.c_2 glide, n requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> H() {
        return (GlideRequestBuilder) super.H();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> I() {
        return (GlideRequestBuilder) super.I();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> J() {
        return (GlideRequestBuilder) super.J();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> b(boolean z) {
        return (GlideRequestBuilder) super.b(z);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> b(int i) {
        return (GlideRequestBuilder) super.b(i);
    }

    /**
     * This override and the transition, listener and model overloads below return this rather than
     * the superclass result. Those calls must therefore change this builder in place; a copy made
     * by the superclass would be dropped.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> b(float f) {
        super.b(f);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(float f) {
        return (GlideRequestBuilder) super.a(f);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(s diskCacheStrategy) {
        return (GlideRequestBuilder) super.a(diskCacheStrategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(i priority) {
        return (GlideRequestBuilder) super.a(priority);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(int i) {
        return (GlideRequestBuilder) super.a(i);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(boolean z) {
        return (GlideRequestBuilder) super.a(z);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(int i, int i2) {
        return (GlideRequestBuilder) super.a(i, i2);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(g_2 transformation) {
        return (GlideRequestBuilder) super.a(transformation);
    }

    @Override
    public <Y> GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.load.i<Y> option, Y value) {
        return (GlideRequestBuilder) super.a(option, value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(Class<?> resourceClass) {
        return (GlideRequestBuilder) super.a(resourceClass);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.load.d.a.l strategy) {
        return (GlideRequestBuilder) super.a(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.load.n<Bitmap> transformation) {
        return (GlideRequestBuilder) super.a(transformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.f.a_2<?> requestOptions) {
        return (GlideRequestBuilder) super.a(requestOptions);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(o<?, ? super TranscodeType> transitionOptions) {
        super.a(transitionOptions);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(e_2<TranscodeType> requestListener) {
        super.a(requestListener);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(Object model) {
        super.a(model);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(String string) {
        super.a(string);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(File file) {
        super.a(file);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(Integer resourceId) {
        return (GlideRequestBuilder) super.a(resourceId);
    }
}
