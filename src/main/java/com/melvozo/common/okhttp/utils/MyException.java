/*
 * Exception carrying a numeric code and a display message alongside its cause.
 */
package com.melvozo.common.okhttp.utils;


public class MyException extends Exception {
    public int code;
    public String message;

    public MyException(Throwable cause, int code) {
        super(cause);
        this.code = code;
    }
}
