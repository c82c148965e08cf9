package com.melvozo.student.common.factory;

/** Something a tap can open (a screen, a page). */
public interface ActionHandler {
    void open();
}
