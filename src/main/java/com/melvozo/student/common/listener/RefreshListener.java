package com.melvozo.student.common.listener;

/** Told when data it waited for has been loaded. */
public interface RefreshListener {
    void refresh();
}
