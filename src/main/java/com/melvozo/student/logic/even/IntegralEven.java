package com.melvozo.student.logic.even;

/**
 * 积分
 */

public class IntegralEven {
}
