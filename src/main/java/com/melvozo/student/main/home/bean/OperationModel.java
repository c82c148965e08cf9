/*
 * App bar tab entries plus one recommended live item with a flag for whether more follow.
 */
package com.melvozo.student.main.home.bean;

import com.melvozo.student.bean.LiveBean;

import java.io.Serializable;
import java.util.List;

public class OperationModel implements Serializable {

    public List<HomeTabBean> appBarList;
    public Live live;

    /**
     * A non-static inner class, so each Live instance holds a reference to its enclosing
     * OperationModel.
     */
    public class Live implements Serializable {
        public boolean hasNext;
        public LiveBean recomLiveBean;
    }

}
