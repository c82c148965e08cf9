/*
 * Feeds City items to SortedIndexAdapter, which asks for two strings per item: nameOf returns the
 * area name and letterOf the sort letter. The list goes to the super constructor as given.
 */
package com.melvozo.student.logic.adapter;

import com.melvozo.student.logic.model.City;

import java.util.List;

/** Cities (areas) sorted by first letter; see SortedIndexAdapter. */
public class CityIndexAdapter extends SortedIndexAdapter<City>
        implements se.emilsjolander.stickylistheaders.StickyListHeadersAdapter {
    public CityIndexAdapter(List<City> list) {
        super(list);
    }

    @Override
    protected String nameOf(City item) {
        return item.getArea_name();
    }

    @Override
    protected String letterOf(City item) {
        return item.getSortLetter();
    }
}
