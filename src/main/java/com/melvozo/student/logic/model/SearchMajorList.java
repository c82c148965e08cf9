/*
 * Holds two lists of SearchMajor, norm and recruit, with plain accessors; unlike its elements, the
 * holder itself is not Parcelable.
 */
package com.melvozo.student.logic.model;

import java.util.List;

public class SearchMajorList{

    private List<SearchMajor> norm;

    private List<SearchMajor> recruit;

    public List<SearchMajor> getNorm() {
        return norm;
    }

    public void setNorm(List<SearchMajor> norm) {
        this.norm = norm;
    }

    public List<SearchMajor> getRecruit() {
        return recruit;
    }

    public void setRecruit(List<SearchMajor> recruit) {
        this.recruit = recruit;
    }
}
