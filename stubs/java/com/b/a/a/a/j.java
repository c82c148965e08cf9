/*
 * Stand-in for LiteOrm's @PrimaryKey annotation under its shrunk name (com.b.a.a.a.j; not served).
 * a() is how the key is assigned.
 */
package com.b.a.a.a;

import com.b.a.a.c.a_2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface j {
    a_2 a();
}
