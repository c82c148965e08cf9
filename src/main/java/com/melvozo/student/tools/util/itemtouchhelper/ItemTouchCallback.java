/*
 * Adapts ItemTouchHelper to two listeners: one gives drag and swipe flags per item, the other
 * receives move and swipe events as adapter positions. Without a flags listener, the directions
 * come from the layout manager: all four drag directions for a grid, and for a linear list drag
 * along its axis and swipe across it. Long-press drag and swipe are off unless the four-argument
 * constructor turns them on.
 */
package com.melvozo.student.tools.util.itemtouchhelper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * Item拖拽、侧滑监听器
 */
public class ItemTouchCallback extends ItemTouchHelper.Callback {

    /**
     * Optional source of per-item flags; when null, the layout manager decides.
     */
    private ItemMovementListener onItemMovementListener;
    /**
     * Receives the adapter positions for moves and swipes; when null, the gestures still run but
     * no data changes.
     */
    private ItemTouchFlagsProvider onItemTouchListener;
    /**
     * Fixed at construction; no setters change these.
     */
    private boolean longPressDragEnabled = false, itemViewSwipeEnabled = false;

    public ItemTouchCallback() {
    }

    public ItemTouchCallback(ItemTouchFlagsProvider onItemTouchListener) {
        this.onItemTouchListener = onItemTouchListener;
    }

    public ItemTouchCallback(boolean longPressDragEnabled, boolean itemViewSwipeEnabled, ItemTouchFlagsProvider onItemTouchListener, ItemMovementListener onItemMovementListener) {
        this.longPressDragEnabled = longPressDragEnabled;
        this.itemViewSwipeEnabled = itemViewSwipeEnabled;
        this.onItemTouchListener = onItemTouchListener;
        this.onItemMovementListener = onItemMovementListener;
    }

    public void setOnItemMovementListener(ItemMovementListener onItemMovementListener) {
        this.onItemMovementListener = onItemMovementListener;
    }

    public void setOnItemTouchListener(ItemTouchFlagsProvider onItemTouchListener) {
        this.onItemTouchListener = onItemTouchListener;
    }

    /**
     * 是否长按拖动
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return longPressDragEnabled;
    }

    /**
     * 侧滑移除
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return itemViewSwipeEnabled;
    }

    /**
     * 返回允许拖动和侧滑的方向
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (onItemMovementListener != null) {
            int dragFlags = onItemMovementListener.onDragFlags(recyclerView, viewHolder);
            int swipeFlags = onItemMovementListener.onSwipeFlags(recyclerView, viewHolder);
            return makeMovementFlags(dragFlags, swipeFlags);
        } else {
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            int dragFlags = 0;
            int swipeFlags = 0;
            // GridLayoutManager is checked first because it is a subclass of LinearLayoutManager
            // and would otherwise take the linear branch.
            if (manager instanceof GridLayoutManager) {
                // A grid gets no swipe flags, so items in a grid can be dragged but not swiped
                // away.
                dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
            } else if (manager instanceof LinearLayoutManager) {
                final int orientation = ((LinearLayoutManager) manager).getOrientation();
                // A horizontal list swipes up or down and drags left or right; a vertical list is
                // the reverse. Other layout managers get 0 for both, so no movement is allowed.
                if (orientation == LinearLayoutManager.HORIZONTAL) {
                    swipeFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                } else if (orientation == LinearLayoutManager.VERTICAL) {
                    swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                }
            }
            /*
             * 将上下左右对应的Flag给返回去
             * 其中有上下左右拖动的flag和两个方向的侧滑flag
             */
            return makeMovementFlags(dragFlags, swipeFlags);
        }
    }

    /**
     * 拖动Item的时候回调,移动数据
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcViewHolder, RecyclerView.ViewHolder targetViewHolder) {
        if (onItemTouchListener != null) {
            // Positions are read when the callback fires, so after an earlier move they reflect
            // the adapter's current order.
            onItemTouchListener.onMove(srcViewHolder.getAdapterPosition(), targetViewHolder.getAdapterPosition());
        }
        // Returning false means ItemTouchHelper does not call onMoved; reordering the data and
        // notifying the adapter is up to the listener.
        return false;
    }

    /**
     * 侧滑删除数据
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (onItemTouchListener != null) {
            // The listener is expected to remove the item; otherwise the swiped view stays missing
            // from view until the adapter is refreshed.
            onItemTouchListener.onSwiped(viewHolder.getAdapterPosition());
        }
    }
}
