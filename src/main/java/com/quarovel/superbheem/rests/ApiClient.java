/*
 * Builds a Retrofit client on the fixed base URL with a Gson converter; each call to getClient
 * builds a new instance rather than reusing one.
 */
package com.quarovel.superbheem.rests;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static final String BASE_URL = "http://devserver.example/";

    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
