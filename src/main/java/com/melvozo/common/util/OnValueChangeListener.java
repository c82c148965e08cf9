/*
 * Interface with no methods; implementing it adds no behavior.
 */
package com.melvozo.common.util;

public interface OnValueChangeListener {
}
