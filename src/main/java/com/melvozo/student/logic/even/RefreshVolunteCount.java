package com.melvozo.student.logic.even;

/**
 * 刷新志愿
 */

public class RefreshVolunteCount {
}
