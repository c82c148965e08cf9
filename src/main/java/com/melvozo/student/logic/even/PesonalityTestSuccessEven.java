package com.melvozo.student.logic.even;

/**
 * 完成职业测评
 */

public class PesonalityTestSuccessEven {
}
