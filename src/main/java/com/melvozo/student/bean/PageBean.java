/*
 * Paging state: an int flag hasNextPage plus a pageCallback string.
 */
package com.melvozo.student.bean;

import java.io.Serializable;

public class PageBean implements Serializable {
    public int hasNextPage;
    public String pageCallback;
}
