/*
 * Sets Glide's disk cache to the app's external cache directory with a 500 MB limit, and registers
 * no extra components.
 */
package com.melvozo.student.logic.base;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.ExternalCacheDiskCacheFactory;
import com.bumptech.glide.module.GlideModule;

public class GlideConfig implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        //设置缓存大小为500M
        int cacheSize500MegaBytes = 500 * 1024 * 1024;
        // 500 * 1024 * 1024 = 524,288,000 bytes, which still fits in an int, is passed to the factory.
        builder.setDiskCache(new ExternalCacheDiskCacheFactory(context, cacheSize500MegaBytes));
    }

    /**
     * Left empty, so Glide keeps its default loaders and decoders.
     */
    @Override
    public void registerComponents(Context context, Glide registry) {
    }
}
