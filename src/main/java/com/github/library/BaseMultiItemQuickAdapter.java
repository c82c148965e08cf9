/*
 * Maps each item's own type to a row layout. getDefItemViewType reports the item's getItemType,
 * and onCreateDefViewHolder inflates the layout that addItemType registered for that type.
 */
package com.github.library;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.github.library.entity.MultiItemEntity;

import java.util.List;

/** A BaseQuickAdapter whose rows take their layout from the item's type (addItemType). */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private SparseIntArray layouts;

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = getItem(position);
        // A position with no item reports -255, which gets the fallback layout unless a layout was
        // registered for -255.
        return item == null ? -255 : item.getItemType();
    }

    protected void addItemType(int type, int layoutResId) {
        // The table is created on first registration. Registering the same type again replaces its
        // layout.
        if (layouts == null) layouts = new SparseIntArray();
        layouts.put(type, layoutResId);
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // A type never registered, or no registrations at all, falls back to mLayoutResId.
        return createBaseViewHolder(parent, layouts == null ? mLayoutResId : layouts.get(viewType, mLayoutResId));
    }
}
