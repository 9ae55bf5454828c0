/*
 * Builds the Retrofit instance for the prediction API: an OkHttp client that logs full request and
 * response bodies, a Gson JSON converter and the base URL below. Every call creates a new client
 * and Retrofit and overwrites the static field, so callers should keep the returned instance.
 */
package com.torrilor.activities.prediction;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * With no constants the enum cannot be instantiated and only holds static members.
 */
public enum ApiClient {
    ;
    private static Retrofit retrofit;
    private static String baseUrl = "https://apis.esportsapp.example/v1/prediction/";


    static Retrofit buildRetrofit() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Keep auth tokens out of the logged headers
        logging.redactHeader("Authorization");

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(logging);
        OkHttpClient client = httpClient.build();

        Retrofit.Builder builder =
                new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(client);
        retrofit = builder.build();

        return retrofit;
    }
}
