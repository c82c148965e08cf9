/*
 * Turns any Throwable into a MyException holding an ERROR code and a user-facing message. The
 * message comes from a literal, an app string resource or the exception's own text. wrapException
 * tests HttpException first, then JSON and parse failures, then the isNetworkError list, and maps
 * everything else, including null, to UNKNOWN. CommonObserver calls isNetworkError to route
 * failures and wrapException to build its toast.
 */
package com.melvozo.common.okhttp.utils;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.melvozo.student.App;
import com.melvozo.student.R;

import java.net.HttpRetryException;
import java.net.MalformedURLException;
import java.net.PortUnreachableException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import org.json.JSONException;

import retrofit2.HttpException;


public class ExceptionEnv {

    public static MyException wrapException(Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            MyException ee = new MyException(e, ERROR.HTTP_ERROR);
            httpException.code();
            ee.message = "网络链接超时";

            return ee;
        }
        // Parse failures are tested before isNetworkError, so they get NETWORD_ERROR with the
        // network_request_timeout resource.
        if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            MyException ee = new MyException(e, ERROR.NETWORD_ERROR);
            ee.message = App.getApplication().getString(R.string.network_request_timeout);
            return ee;
        } else if (isNetworkError(e)) {
            MyException ee = new MyException(e, ERROR.TIMEOUT_ERROR);
            ee.message = "网络请求超时";
            return ee;
        } else {
            MyException ee = new MyException(e, ERROR.UNKNOWN);
            // For UNKNOWN, the fixed end-of-input text, a message containing "Exception", a null
            // message or a null e all give net_connect_error. Any other message is shown as is:
            // "Server busy" is kept, while "java.io.IOException: reset" is replaced.
            if (e != null && e.getMessage() != null && e.getMessage().contains("End of input at line 1 column 1 path $")) {
                ee.message = App.getApplication().getString(R.string.net_connect_error);
            } else if (e != null && e.getMessage() != null && !e.getMessage().contains("Exception")) {
                ee.message = e.getMessage();
            } else {
                ee.message = App.getApplication().getString(R.string.net_connect_error);
            }
            return ee;
        }
    }

    /**
     * True only for the listed java.net types and their subclasses, so ConnectException counts as
     * a SocketException, while null gives false.
     */
    public static boolean isNetworkError(Throwable e) {
        return e instanceof HttpRetryException
                || e instanceof MalformedURLException
                || e instanceof PortUnreachableException
                || e instanceof ProtocolException
                || e instanceof SocketException
                || e instanceof SocketTimeoutException
                || e instanceof UnknownHostException
                || e instanceof UnknownServiceException
                || e instanceof URISyntaxException;
    }

    /**
     * The constants are static, so ERROR.X works without an ExceptionEnv instance even though
     * ERROR is an inner class.
     */
    public class ERROR {
        public static final int HTTP_ERROR = 1003;
        public static final int NETWORD_ERROR = 1001;
        public static final int TIMEOUT_ERROR = 1002;
        public static final int UNKNOWN = 1000;

    }
}
