package com.melvozo.common.util;

import java.util.List;

/**
 * Told when the values shown by a RecyclerAdapter change.
 */
public interface OnValueChangeListener {
    void onValueChanged(List<Object> object);
}
