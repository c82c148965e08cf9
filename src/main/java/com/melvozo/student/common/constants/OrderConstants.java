package com.melvozo.student.common.constants;

/**
 * Sort values of the organisation list: the field to order by ("order") and its direction
 * ("des"), as the list request sends them.
 */
public class OrderConstants {
    /** Order by the stipend (price) of the organisation's service. */
    public static final String ORDER_STIPEND = "stipend";
    public static final String DESC_ASC = "asc";
    public static final String DESC_DESC = "desc";
}
