package com.melvozo.student.logic.model;

import com.b.a.a.a.j;
import com.b.a.a.c.a_2;

/**
 * Subclasses inherit key, which is package-private and so visible across this package.
 */
public abstract class BaseMsg {
    @j(a = a_2.AUTO_INCREMENT)
    long key;

    public long getKey() {
        return key;
    }

    public void setKey(long key) {
        this.key = key;
    }
}
