package com.melvozo.common.service;

import com.melvozo.common.network.ResultModel;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Account and user-action calls of the current app: login, logout, follow, browse records,
 * channel editing and live subscriptions.
 * Every call posts a JSON body (PostJsonBody) to "user/<method name>" under the base URL and
 * answers a ResultModel whose data the screens read through handleResult.
 */
public interface UserService {

    @POST("user/addBrowseRecord")
    Observable<ResultModel<Object>> addBrowseRecord(@Body RequestBody body);

    @POST("user/addFollow")
    Observable<ResultModel<Object>> addFollow(@Body RequestBody body);

    @POST("user/browseAction")
    Observable<ResultModel<Object>> browseAction(@Body RequestBody body);

    @POST("user/browseHistoryList")
    Observable<ResultModel<Object>> browseHistoryList(@Body RequestBody body);

    @POST("user/cancelFollow")
    Observable<ResultModel<Object>> cancelFollow(@Body RequestBody body);

    @POST("user/cancelFollowQxh")
    Observable<ResultModel<Object>> cancelFollowQxh(@Body RequestBody body);

    @POST("user/editChannel")
    Observable<ResultModel<Object>> editChannel(@Body RequestBody body);

    @POST("user/follow")
    Observable<ResultModel<Object>> follow(@Body RequestBody body);

    @POST("user/followQxh")
    Observable<ResultModel<Object>> followQxh(@Body RequestBody body);

    @POST("user/getChannelList")
    Observable<ResultModel<Object>> getChannelList(@Body RequestBody body);

    @POST("user/getPreRegistrationList")
    Observable<ResultModel<Object>> getPreRegistrationList(@Body RequestBody body);

    @POST("user/loginSmsCode")
    Observable<ResultModel<Object>> loginSmsCode(@Body RequestBody body);

    @POST("user/logout")
    Observable<ResultModel<Object>> logout(@Body RequestBody body);

    @POST("user/oneKeyLogin")
    Observable<ResultModel<Object>> oneKeyLogin(@Body RequestBody body);

    @POST("user/sendSmsCode")
    Observable<ResultModel<Object>> sendSmsCode(@Body RequestBody body);

    @POST("user/subscribeLive")
    Observable<ResultModel<Object>> subscribeLive(@Body RequestBody body);

    @POST("user/userActionBrowse")
    Observable<ResultModel<Object>> userActionBrowse(@Body RequestBody body);
}
