/*
 * Class with no members; it holds no state and no behavior.
 */
package com.melvozo.common.util;

public class SPUtils {
}
