/*
 * Supplies SortedIndexAdapter with each SchoolHistory's name for the row text and its sort letter
 * for grouping and index lookup.
 */
package com.melvozo.student.logic.adapter;

import android.content.Context;

import com.melvozo.student.logic.model.SchoolHistory;

import java.util.List;

/** Schools searched before, sorted by first letter; see SortedIndexAdapter. */
public class SchoolHistroyAdapter extends SortedIndexAdapter<SchoolHistory> {
    /**
     * The context is not kept, because SortedIndexAdapter builds rows from the parent view's
     * context.
     */
    public SchoolHistroyAdapter(Context context, List<SchoolHistory> list) {
        super(list);
    }

    @Override
    protected String nameOf(SchoolHistory item) {
        return item.getName();
    }

    @Override
    protected String letterOf(SchoolHistory item) {
        return item.getSortLetter();
    }
}
