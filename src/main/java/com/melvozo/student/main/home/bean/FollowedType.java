/*
 * Groups FollowBean items under one type id and display name.
 */
package com.melvozo.student.main.home.bean;

import java.io.Serializable;
import java.util.List;

public class FollowedType implements Serializable {

    public String typeId;
    public String typeName;

    public List<FollowBean> itemList;

}
