/*
 * Maps item classes to holder classes and turns them into view types and holder instances. Each
 * registration appends the item class to a list whose index is the view type. createViewHolder
 * instantiates the holder class reflectively through its (Context, ViewGroup) constructor, using
 * the stored context.
 */
package com.melvozo.common.base;

import android.content.Context;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewHolderFactory {
    private final Map<Class, Class<? extends BaseViewHolder>> viewHolderTypes
            = new HashMap<>();
    private final List<Class> itemClasses = new ArrayList<>();
    protected Context context;

    public ViewHolderFactory(Context context) {
        this.context = context;
    }

    void register(Class itemClass, Class<? extends BaseViewHolder> viewHolderType) {
        // Registering a class again appends it a second time and replaces its holder in the map,
        // but indexOf keeps returning the first index. For example, registering A, B, A gives A
        // type 0 with the last holder class.
        itemClasses.add(itemClass);
        viewHolderTypes.put(itemClass, viewHolderType);
    }

    public BaseViewHolder createViewHolder(int viewType, ViewGroup parent) {
        Class clazz = itemClasses.get(viewType);
        try {
            Class cls = viewHolderTypes.get(clazz);
            // Only a declared constructor taking exactly (Context, ViewGroup) qualifies; holders
            // without one fail here.
            Constructor con = cls.getDeclaredConstructor(Context.class, ViewGroup.class);
            return (BaseViewHolder) con.newInstance(context, parent);
        } catch (Throwable t) {
            // not every failure carries a cause (e.g. a missing constructor)
            Throwable cause = t.getCause() != null ? t.getCause() : t;
            // The original throwable is kept as the cause. For exceptions thrown inside the
            // holder's constructor, reflection wraps them, so the unwrapped cause supplies the
            // useful message.
            throw new RuntimeException("Unable to create ViewHolder for " + clazz
                    +"." + cause.getMessage(), t);
        }
    }

    public int getViewType(Object item) {
        // Matches the exact class only: an instance of a subclass of a registered class gets -1.
        return itemClasses.indexOf(item.getClass());
    }
}
