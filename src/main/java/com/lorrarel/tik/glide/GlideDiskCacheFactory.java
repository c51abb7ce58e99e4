/*
 * Builds Glide's disk cache as a size-capped LRU cache in a directory chosen at build time. The
 * directory is FileStore.getTypeDir(0) when that is non-empty, otherwise a "glide/" folder under
 * GlideUtils.cacheDirectory. Either way the directory is created if it is missing.
 */
package com.lorrarel.tik.glide;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.FileStore;
import com.lorrarel.tik.util.StringUtils;

import java.io.File;

class GlideDiskCacheFactory implements DiskCache.Factory {
    final GlideUtils glideUtils;

    GlideDiskCacheFactory(GlideUtils utils) {
        this.glideUtils = utils;
    }

    @Override
    public DiskCache build() {
        File corp;
        String sdPath = FileStore.getTypeDir(0);
        if (sdPath == null || StringUtils.isEmpty(sdPath)) {
            sdPath = GlideUtils.cacheDirectory + "glide/";
            File dir = new File(sdPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        ULog.logSimple("glide dir:" + sdPath);
        File dir2 = new File(sdPath);
        if (!dir2.exists()) {
            dir2.mkdirs();
        }
        corp = dir2;
        // The cap is GlideUtils.diskCacheSize bytes, which is 104857600 = 100 × 1024 × 1024.
        return DiskLruCacheWrapper.get(corp, GlideUtils.diskCacheSize);
    }
}
