/*
 * Generic response envelope holding a success flag, a result code, a typed data payload and a
 * message.
 */
package com.melvozo.common.network;

import java.io.Serializable;

/**
 * 网络
 */
public class ResultModel<T> implements Serializable {
    public boolean success;
    public String code;
    public T data;
    public String message;

}
