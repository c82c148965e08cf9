/*
 * checkNotNull returns obj unchanged and throws NullPointerException when it is null.
 */
package com.melvozo.common.util;

import java.util.Objects;

public class Preconditions {

    public static <T> T checkNotNull(T obj) {
        return Objects.requireNonNull(obj);
    }

}
