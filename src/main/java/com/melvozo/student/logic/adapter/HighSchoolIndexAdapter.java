/*
 * Feeds HighSchool items to SortedIndexAdapter: nameOf returns the school name and letterOf the
 * sort letter, and the list goes to the super constructor as given.
 */
package com.melvozo.student.logic.adapter;

import com.melvozo.student.logic.model.HighSchool;

import java.util.List;

/** High schools sorted by first letter; see SortedIndexAdapter. */
public class HighSchoolIndexAdapter extends SortedIndexAdapter<HighSchool>
        implements se.emilsjolander.stickylistheaders.StickyListHeadersAdapter {
    public HighSchoolIndexAdapter(List<HighSchool> list) {
        super(list);
    }

    @Override
    protected String nameOf(HighSchool item) {
        return item.getSchool_name();
    }

    @Override
    protected String letterOf(HighSchool item) {
        return item.getSortLetter();
    }
}
