/*
 * Stand-in for LiteOrm's @Table annotation (the ORM is not served). It only names the table of a
 * record; the app's local store (UserManager) keys by class.
 */
package com.litesuits.orm.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {
    String value();
}
