package com.dalnolin.app.network.remote.retrofit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitClient {

    public static Retrofit retrofit;

    /**
     * Only the first call builds the instance. Later calls return it unchanged, even when they
     * pass a different baseUrl.
     */
    public static Retrofit getClient(String baseUrl) {
        if (retrofit == null) {
            // The base URL's last path segment must be empty, i.e. it must end in '/'
            // Converter factories are kept in insertion order: scalars before Gson.
            retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        }

        return retrofit;
    }
}
