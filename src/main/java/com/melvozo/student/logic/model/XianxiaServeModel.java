package com.melvozo.student.logic.model;

/**
 * Describe: 线下服务实体类
 */

public class XianxiaServeModel {
}
