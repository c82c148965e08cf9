/*
 * Plain holder for one organisation's details: a group URL, product and user counts, the
 * is_collection int, lists of OrgService and OrgTeacher entries, and an OrgNameInfo. Values come
 * in through the 7-argument constructor or the setters and go out unchanged through the getters;
 * there is no parcelling or validation.
 */
package com.melvozo.student.logic.model;

import java.util.List;

public class OrgDetail {
    private String groupUrl;
    /**
     * productCount and userCount are stored separately from productList and userList. Nothing
     * keeps a count equal to its list's size, so a count of 5 can sit beside a list of 2 entries
     * or a null list.
     */
    private int productCount;
    private int userCount;
    private int is_collection;
    private List<OrgService> productList;
    private OrgNameInfo sysGroup;
    private List<OrgTeacher> userList;
    /**
     * Leaves both lists and sysGroup null and the ints at 0 until they are set.
     */
    public OrgDetail() {
    }



    public OrgDetail(String groupUrl, int productCount, int userCount, int is_collection, List<OrgService> productList, OrgNameInfo sysGroup, List<OrgTeacher> userList) {
        this.groupUrl = groupUrl;
        this.productCount = productCount;
        this.userCount = userCount;
        this.is_collection = is_collection;
        // Both lists and sysGroup are kept by reference, not copied, so later changes the caller
        // makes to them show through the getters.
        this.productList = productList;
        this.sysGroup = sysGroup;
        this.userList = userList;
    }

    public int getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(int is_collection) {
        this.is_collection = is_collection;
    }

    /**
     * Returns the list held, which may be null if it was never set.
     */
    public List<OrgService> getProductList() {
        return productList;
    }

    public void setProductList(List<OrgService> productList) {
        this.productList = productList;
    }

    public OrgNameInfo getSysGroup() {
        return sysGroup;
    }

    public void setSysGroup(OrgNameInfo sysGroup) {
        this.sysGroup = sysGroup;
    }

    public List<OrgTeacher> getUserList() {
        return userList;
    }

    public void setUserList(List<OrgTeacher> userList) {
        this.userList = userList;
    }

    public String getGroupUrl() {
        return groupUrl;
    }

    public void setGroupUrl(String groupUrl) {
        this.groupUrl = groupUrl;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }
}
