package com.melvozo.student.tools.util.itemtouchhelper;

import androidx.recyclerview.widget.RecyclerView;

/** Decides in which directions a row may be dragged and swiped (ItemTouchHelper flags). */
public interface ItemMovementListener {
    int onDragFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

    int onSwipeFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);
}
