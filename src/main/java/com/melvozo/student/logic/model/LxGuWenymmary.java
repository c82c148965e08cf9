package com.melvozo.student.logic.model;

/**
 *
 * 顾问简介
 */

public class LxGuWenymmary {
}
