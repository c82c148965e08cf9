/*
 * Creates Retrofit service interfaces from the shared Network Retrofit. Each call builds a new
 * proxy, and Network must already have a base URL before the first call.
 */
package com.melvozo.common.network;

import com.melvozo.common.service.IndexService;
import com.melvozo.common.service.UserService;

import retrofit2.Retrofit;

public class ApiService {

    public static IndexService getIndexService() {
        return getRetrofit().create(IndexService.class);
    }

    public static UserService getUserService() {
        return getRetrofit().create(UserService.class);
    }

    private static Retrofit getRetrofit() {
        return Network.getInstance().getRetrofit();
    }
}
