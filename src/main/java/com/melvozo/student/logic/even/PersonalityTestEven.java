package com.melvozo.student.logic.even;

/**
 * 个性测试
 */

public class PersonalityTestEven {
}
