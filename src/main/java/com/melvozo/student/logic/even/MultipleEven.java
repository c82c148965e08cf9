/*
 * Declares an empty class; only its type tells one instance apart.
 */
package com.melvozo.student.logic.even;

public class MultipleEven {
}
