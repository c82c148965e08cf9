package com.melvozo.student.common.constants;

/**
 * The sort orders a list request takes: the field ("order") and its direction ("des").
 */
public class OrderConstants {
    /** Sort by stipend. */
    public static final String ORDER_STIPEND = "stipend";
    /** Ascending. */
    public static final String DESC_ASC = "asc";
    /** Descending. */
    public static final String DESC_DESC = "desc";
}
