package com.quatetia.retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the backend. Its address is the system property "api.base_url";
 * without it, the backend stand-in on this machine.
 */
public class APIClient {
    public static final String BASE_URL_PROPERTY = "api.base_url";
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";
    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        // The property is read on every call, so a test that sets a new address is picked up at
        // once.
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        // Retrofit is rebuilt only when the address changes; otherwise all callers share one
        // instance. Retrofit rejects a base URL that does not end in "/".
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
