/*
 * Declares the index endpoints as Retrofit methods. Each takes a ready-made RequestBody, which
 * Retrofit writes unchanged as the POST body, and returns an Observable carrying the parsed
 * ResultModel. All methods share one signature, so only the method chosen decides the server path,
 * and the body's fields are not checked here.
 */
package com.melvozo.common.service;

import com.melvozo.common.network.ResultModel;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Content calls of the current app: token, ads, channels, info flow, lives, follows, search and
 * profile settings.
 * Every call posts a JSON body (PostJsonBody) to "index/<method name>" under the base URL and
 * answers a ResultModel whose data the screens read through handleResult.
 */
public interface IndexService {

    /**
     * The annotation path, not the method name, decides the URL: fetchAdList and getAdList, or
     * getRecomList and getRecommendList, hit different paths, and renaming a method changes
     * nothing on the wire.
     */
    @POST("index/fetchAdList")
    Observable<ResultModel<Object>> fetchAdList(@Body RequestBody body);

    /**
     * Paths carry no leading slash, so Retrofit resolves them beneath the base URL's own path; a
     * leading slash would resolve from the host root and drop that path.
     */
    @POST("index/fetchOpenAd")
    Observable<ResultModel<Object>> fetchOpenAd(@Body RequestBody body);

    @POST("index/fetchToken")
    Observable<ResultModel<Object>> fetchToken(@Body RequestBody body);

    @POST("index/getAdList")
    Observable<ResultModel<Object>> getAdList(@Body RequestBody body);

    @POST("index/getAllFollowList")
    Observable<ResultModel<Object>> getAllFollowList(@Body RequestBody body);

    @POST("index/getArticleList")
    Observable<ResultModel<Object>> getArticleList(@Body RequestBody body);

    @POST("index/getBannerAd")
    Observable<ResultModel<Object>> getBannerAd(@Body RequestBody body);

    @POST("index/getBannerAdList")
    Observable<ResultModel<Object>> getBannerAdList(@Body RequestBody body);

    @POST("index/getChannels")
    Observable<ResultModel<Object>> getChannels(@Body RequestBody body);

    @POST("index/getCourseList")
    Observable<ResultModel<Object>> getCourseList(@Body RequestBody body);

    @POST("index/getFollowListByType")
    Observable<ResultModel<Object>> getFollowListByType(@Body RequestBody body);

    @POST("index/getFollowTypeList")
    Observable<ResultModel<Object>> getFollowTypeList(@Body RequestBody body);

    @POST("index/getFollowed")
    Observable<ResultModel<Object>> getFollowed(@Body RequestBody body);

    @POST("index/getFollowedList")
    Observable<ResultModel<Object>> getFollowedList(@Body RequestBody body);

    @POST("index/getGeneralList")
    Observable<ResultModel<Object>> getGeneralList(@Body RequestBody body);

    @POST("index/getHighSchoolList")
    Observable<ResultModel<Object>> getHighSchoolList(@Body RequestBody body);

    @POST("index/getHotRecommend")
    Observable<ResultModel<Object>> getHotRecommend(@Body RequestBody body);

    /**
     * With Object as the data type, Gson fills data with maps and lists and reads JSON numbers as
     * Double, so callers convert ids and counts themselves.
     */
    @POST("index/getInfoFlow")
    Observable<ResultModel<Object>> getInfoFlow(@Body RequestBody body);

    @POST("index/getLiveList")
    Observable<ResultModel<Object>> getLiveList(@Body RequestBody body);

    @POST("index/getLivePlaybackList")
    Observable<ResultModel<Object>> getLivePlaybackList(@Body RequestBody body);

    @POST("index/getLivePlaying")
    Observable<ResultModel<Object>> getLivePlaying(@Body RequestBody body);

    @POST("index/getLiveReserveList")
    Observable<ResultModel<Object>> getLiveReserveList(@Body RequestBody body);

    @POST("index/getOperation")
    Observable<ResultModel<Object>> getOperation(@Body RequestBody body);

    @POST("index/getRecomList")
    Observable<ResultModel<Object>> getRecomList(@Body RequestBody body);

    @POST("index/getRecommendList")
    Observable<ResultModel<Object>> getRecommendList(@Body RequestBody body);

    @POST("index/getUserInfo")
    Observable<ResultModel<Object>> getUserInfo(@Body RequestBody body);

    /**
     * A network failure or a non-2xx reply reaches the subscriber's onError rather than being
     * thrown from the method call itself.
     */
    @POST("index/searchComplex")
    Observable<ResultModel<Object>> searchComplex(@Body RequestBody body);

    @POST("index/searchLive")
    Observable<ResultModel<Object>> searchLive(@Body RequestBody body);

    @POST("index/searchNews")
    Observable<ResultModel<Object>> searchNews(@Body RequestBody body);

    @POST("index/searchOperate")
    Observable<ResultModel<Object>> searchOperate(@Body RequestBody body);

    @POST("index/searchQxh")
    Observable<ResultModel<Object>> searchQxh(@Body RequestBody body);

    @POST("index/searchSchool")
    Observable<ResultModel<Object>> searchSchool(@Body RequestBody body);

    @POST("index/searchSpecialty")
    Observable<ResultModel<Object>> searchSpecialty(@Body RequestBody body);

    /**
     * Calling the method sends nothing; the request goes out on subscribe, and each new
     * subscription sends it again, which matters for writes such as this one.
     */
    @POST("index/setMyInfo")
    Observable<ResultModel<Object>> setMyInfo(@Body RequestBody body);

    @POST("index/setUserInfo")
    Observable<ResultModel<Object>> setUserInfo(@Body RequestBody body);
}
