/*
 * Declares an empty model type with no fields, methods or behaviour.
 */
package com.melvozo.student.logic.model;

public class SchoolRobot {
}
