/*
 * Stand-in for LiteOrm's AssignType enum under its shrunk name (com.b.a.a.c.a_2; not served).
 */
package com.b.a.a.c;

public enum a_2 {
    BY_MYSELF, AUTO_INCREMENT
}
