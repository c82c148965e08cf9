/*
 * Holds one process-wide Retrofit configuration. Network.Builder writes a base URL and an
 * OkHttpClient into the singleton. getRetrofit later builds the Retrofit from those fields once
 * and caches it. So build must run before the first getRetrofit call, and later builder calls do
 * not affect a Retrofit that already exists.
 */
package com.melvozo.common.network;

import com.melvozo.common.okhttp.ParamsInterceptor;
import com.melvozo.common.widget.NullOnEmptyConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Network {
    private String baseUrl;
    private OkHttpClient okHttpClient;
    private Retrofit retrofit;

    public static final Network getInstance() {
        return SingletonHolder.instance;
    }

    public Retrofit getRetrofit() {
        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(baseUrl);
            // Retrofit tries converter factories in the order they are registered, so this one is
            // consulted before Gson.
            builder.addConverterFactory(new NullOnEmptyConverterFactory());
            builder.addConverterFactory(GsonConverterFactory.create());
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            builder.client(okHttpClient);
            retrofit = builder.build();
        }
        return retrofit;
    }

    public static class Builder {
        private String baseUrl;
        private OkHttpClient okHttpClient;

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Network build() {
            ensureClient();
            // Configures the shared instance rather than a new object, so every build overwrites
            // the same fields.
            Network wrapper = Network.getInstance();
            wrapper.baseUrl = baseUrl;
            wrapper.okHttpClient = okHttpClient;
            return wrapper;
        }

        private void ensureClient() {
            if (okHttpClient == null) {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                // Connect, read and write timeouts are each 60 seconds, and every request passes
                // through ParamsInterceptor.
                builder.connectTimeout(60, TimeUnit.SECONDS);
                builder.readTimeout(60, TimeUnit.SECONDS);
                builder.addInterceptor(new ParamsInterceptor());
                builder.writeTimeout(60, TimeUnit.SECONDS);
                okHttpClient = builder.build();
            }
        }
    }

    private Network() {
    }

    /**
     * The holder class delays creating the instance until getInstance first touches it, and class
     * initialisation guarantees a single instance across threads.
     */
    private static class SingletonHolder {
        private static final Network instance = new Network();
    }

}
