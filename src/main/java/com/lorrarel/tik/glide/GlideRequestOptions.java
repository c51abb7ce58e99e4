/*
 * RequestOptions subclass that re-declares each setter to return GlideRequestOptions, so chains
 * stay in this type. GlideRequestManager stores instances of it as default options. Each override
 * calls the superclass and casts its result, except lock, which calls super.lock and returns this.
 * The class is final, so no subclass can change these return types.
 */
package com.lorrarel.tik.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    @Override
    public GlideRequestOptions clone() {
        // The cast relies on super.clone returning an object of this class; any other class would
        // throw ClassCastException.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions lock() {
        // After lock, Glide rejects further changes with IllegalStateException unless autoClone is
        // enabled.
        super.lock();
        return (GlideRequestOptions) this;
    }

    @Override
    public GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @Override
    public GlideRequestOptions decode(Class<?> cls) {
        return (GlideRequestOptions) super.decode(cls);
    }

    @Override
    public GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    @Override
    public GlideRequestOptions dontTransform() {
        // Removes transformations already set on these options, such as a center crop.
        return (GlideRequestOptions) super.dontTransform();
    }

    @Override
    public GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @Override
    public GlideRequestOptions autoClone() {
        // With autoClone enabled, a setter on a locked instance changes and returns a copy, so
        // callers must use the returned object.
        return (GlideRequestOptions) super.autoClone();
    }

    @Override
    public GlideRequestOptions skipMemoryCache(boolean z) {
        return (GlideRequestOptions) super.skipMemoryCache(z);
    }

    @Override
    public GlideRequestOptions error(int i) {
        return (GlideRequestOptions) super.error(i);
    }

    @Override
    public GlideRequestOptions placeholder(int i) {
        return (GlideRequestOptions) super.placeholder(i);
    }

    @Override
    public GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public <Y> GlideRequestOptions set(Option<Y> option, Y y) {
        // Y ties the value's type to the option's type.
        return (GlideRequestOptions) super.set(option, y);
    }

    @Override
    public GlideRequestOptions downsample(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    @Override
    public GlideRequestOptions transform(Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @Override
    public GlideRequestOptions onlyRetrieveFromCache(boolean z) {
        // When true, a load not found in Glide's caches fails instead of fetching from the source.
        return (GlideRequestOptions) super.onlyRetrieveFromCache(z);
    }

    @Override
    public GlideRequestOptions sizeMultiplier(float f) {
        return (GlideRequestOptions) super.sizeMultiplier(f);
    }

    @Override
    public GlideRequestOptions apply(BaseRequestOptions<?> options) {
        // apply merges the settings of the other options into this object; GlideRequestManager
        // uses it to convert plain RequestOptions.
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    public GlideRequestOptions override(int width, int height) {
        // Pixel size Glide decodes to instead of the target's size, as in override(120, 120) in
        // GlideUtils.
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    public GlideRequestOptions signature(Key signature) {
        return (GlideRequestOptions) super.signature(signature);
    }
}
