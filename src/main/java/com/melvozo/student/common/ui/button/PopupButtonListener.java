package com.melvozo.student.common.ui.button;

/**
 * Told when the drop-down panel under a PopupButton opens or closes.
 */
public interface PopupButtonListener {
    void onShow();

    void onHide();
}
