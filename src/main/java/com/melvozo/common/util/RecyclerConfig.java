/*
 * Immutable-looking settings for a RecyclerView screen, assembled through the nested Builder.
 * bindHolder records which view holder class serves each item type, setEnabled and
 * setItemDecoration set single values, and build copies the builder's values into a new config.
 * Readers use only the getters.
 */
package com.melvozo.common.util;

import androidx.recyclerview.widget.RecyclerView;

import com.melvozo.common.base.BaseViewHolder;
import com.melvozo.common.base.ViewHolderFactory;

import java.util.HashMap;
import java.util.Map;

public class RecyclerConfig {
    /**
     * Maps an item type to the view holder class that renders it.
     */
    private Map<Class, Class<? extends BaseViewHolder>> holderMapping;
    private RecyclerView.ItemDecoration scrollListener;
    private RecyclerView.ItemAnimator itemAnimator;
    private RecyclerView.LayoutManager itemDecoration;
    private ViewHolderFactory viewHolderFactory;
    /**
     * Defaults to true when the builder never calls setEnabled.
     */
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public Map<Class, Class<? extends BaseViewHolder>> getHolderMapping() {
        return holderMapping;
    }

    public RecyclerView.ItemDecoration getScrollListener() {
        return scrollListener;
    }

    public RecyclerView.ItemAnimator getItemAnimator() {
        return itemAnimator;
    }

    public RecyclerView.LayoutManager getItemDecoration() {
        return itemDecoration;
    }

    public ViewHolderFactory getViewHolderFactory() {
        return viewHolderFactory;
    }

    public static class Builder {
        /**
         * Created once per builder and handed to every config it builds.
         */
        private final Map<Class, Class<? extends BaseViewHolder>> holderMapping = new HashMap<>();
        private boolean enabled = true;
        private RecyclerView.ItemDecoration scrollListener;
        private RecyclerView.ItemAnimator itemAnimator;
        private RecyclerView.LayoutManager itemDecoration;
        private ViewHolderFactory viewHolderFactory;

        /**
         * Binding the same type again replaces its earlier holder class, since HashMap.put
         * overwrites.
         */
        public Builder bindHolder(Class type, Class<? extends BaseViewHolder> holderType) {
            holderMapping.put(type, holderType);
            return this;
        }

        public RecyclerConfig build() {
            RecyclerConfig config = new RecyclerConfig();
            config.itemDecoration = itemDecoration;
            config.scrollListener = scrollListener;
            config.itemAnimator = itemAnimator;
            // The map is passed by reference, so bindHolder calls made on the builder after build
            // also change this config's map.
            config.holderMapping = holderMapping;
            config.enabled = enabled;
            config.viewHolderFactory = viewHolderFactory;
            return config;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setItemDecoration(RecyclerView.LayoutManager itemDecoration) {
            this.itemDecoration = itemDecoration;
            return this;
        }

    }

}
