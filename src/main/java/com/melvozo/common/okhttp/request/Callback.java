/*
 * Abstract response handler: subclasses turn an okhttp3 Response into T and then receive either
 * the result or the error. Optional hooks cover start, upload progress and success checking, and
 * every hook takes an int id, where the progress listeners pass the request's requestId.
 */
package com.melvozo.common.okhttp.request;

import okhttp3.Response;
import okhttp3.Call;

public abstract class Callback<T>
{
    // No-op callback instance
    static
    {
        new Callback()
        {
            @Override
            public void onError(Call call, Exception e, int id) {}

            @Override
            public void onResponse(Object response, int id) {}

            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception
            {
                return null;
            }
        };
    }

    /**
     * The default returns response.isSuccessful(); override to judge a response differently.
     */
    public boolean validateResponse(Response response, int id)
    {
        return response.isSuccessful();
    }
    /**
     * progress is the fraction of total computed by the progress listeners, e.g. 0.25 with total
     * 2048.
     */
    public void inProgress(float progress, long total, int id){}
    public void onBefore(int id){}
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;
    public abstract void onError(Call call, Exception e, int id);
    public abstract void onResponse(T response, int id);



}
