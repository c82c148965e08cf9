package com.melvozo.student.logic.even;

/**
 * 社团事件
 */

public class ClubEvent {
}
