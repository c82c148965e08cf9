package com.melvozo.student.logic.even;

/**
 * 登录事件
 */

public class LoginEven {
}
