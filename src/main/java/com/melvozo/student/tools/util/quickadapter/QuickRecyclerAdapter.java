/*
 * Abstract generic RecyclerView adapter for items of type T, holding a list field that starts as
 * null.
 */
package com.melvozo.student.tools.util.quickadapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 描述: ${快速构建Adapter}<br>
 */
public abstract class QuickRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<T> items = null;
}
