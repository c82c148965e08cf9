/*
 * Abstract base giving each subclass a long key that LiteOrm assigns on insert by auto-increment.
 */
package com.melvozo.student.logic.model;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

public abstract class BaseMsg {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    long key;

    public long getKey() {
        return key;
    }

    public void setKey(long key) {
        this.key = key;
    }
}
