/*
 * Callback interface whose single method receives an integer state.
 */
package com.melvozo.student.common.ui.linerlayout.interf;

public interface OnSoftKeyboardChangeListener {
    void OnStateChange(int state);
}
