package com.lorrarel.tik.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.f.f_2;
import com.bumptech.glide.i;
import com.bumptech.glide.load.b.s;
import com.bumptech.glide.load.d.a.l;
import com.bumptech.glide.load.g_2;
import com.bumptech.glide.load.n;

/**
 * Narrows every chained option call to this type so callers keep chaining without casts. Each cast
 * assumes the superclass returns this instance or a copy of it; an object of the base type would
 * throw ClassCastException.
 */
public final class GlideRequestOptions extends f_2 implements Cloneable {
    /**
     * Object.clone keeps the runtime class, so the copy is a GlideRequestOptions.
     */
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    /**
     * Hands back this instance instead of the superclass result, so the superclass call must
     * change this object in place for the option to take effect.
     */
    @Override
    public GlideRequestOptions G() {
        super.G();
        return (GlideRequestOptions) this;
    }

    @Override
    public GlideRequestOptions H() {
        return (GlideRequestOptions) super.H();
    }

    @Override
    public GlideRequestOptions I() {
        return (GlideRequestOptions) super.I();
    }

    @Override
    public GlideRequestOptions J() {
        return (GlideRequestOptions) super.J();
    }

    @Override
    public GlideRequestOptions a(Class<?> cls) {
        return (GlideRequestOptions) super.a(cls);
    }

    @Override
    public GlideRequestOptions c() {
        return (GlideRequestOptions) super.c();
    }

    @Override
    public GlideRequestOptions d() {
        return (GlideRequestOptions) super.d();
    }

    @Override
    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public GlideRequestOptions a() {
        return (GlideRequestOptions) super.a();
    }

    @Override
    public GlideRequestOptions b(boolean z) {
        return (GlideRequestOptions) super.b(z);
    }

    @Override
    public GlideRequestOptions a(int i) {
        return (GlideRequestOptions) super.a(i);
    }

    @Override
    public GlideRequestOptions b(int i) {
        return (GlideRequestOptions) super.b(i);
    }

    @Override
    public GlideRequestOptions a(i priority) {
        return (GlideRequestOptions) super.a(priority);
    }

    @Override
    public GlideRequestOptions a(s diskCacheStrategy) {
        return (GlideRequestOptions) super.a(diskCacheStrategy);
    }

    @Override
    public <Y> GlideRequestOptions a(com.bumptech.glide.load.i<Y> option, Y y) {
        return (GlideRequestOptions) super.a(option, y);
    }

    @Override
    public GlideRequestOptions a(l strategy) {
        return (GlideRequestOptions) super.a(strategy);
    }

    @Override
    public GlideRequestOptions a(n<Bitmap> transformation) {
        return (GlideRequestOptions) super.a(transformation);
    }

    @Override
    public GlideRequestOptions a(boolean z) {
        return (GlideRequestOptions) super.a(z);
    }

    @Override
    public GlideRequestOptions a(float f) {
        return (GlideRequestOptions) super.a(f);
    }

    @Override
    public GlideRequestOptions a(com.bumptech.glide.f.a_2<?> memoryCacheStrategy) {
        return (GlideRequestOptions) super.a(memoryCacheStrategy);
    }

    @Override
    public GlideRequestOptions a(int width, int height) {
        return (GlideRequestOptions) super.a(width, height);
    }

    @Override
    public GlideRequestOptions a(g_2 transformation) {
        return (GlideRequestOptions) super.a(transformation);
    }
}
