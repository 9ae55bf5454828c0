/*
 * Wraps the prediction endpoints for one screen: the constructor builds the Retrofit service once,
 * and each method reads the current authorization header and enqueues an asynchronous request.
 * Only loading enabled games reports back, through the listener given at construction. Enabling
 * and disabling a league read neither the response nor any failure.
 */
package com.torrilor.activities.prediction;

import com.torrilor.model.ESportsResponseData;
import com.torrilor.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ESportsController {

    private ESportsListener listener;
    private PredictionService service;

    public ESportsController(ESportsListener listener) {
        this.listener = listener;
        Retrofit retrofit = ApiClient.buildRetrofit();
        service = retrofit.create(PredictionService.class);
    }


    /**
     * The league id fills the path segment; the response body is not read.
     */
    public void enableLeague(int id) {
        // Read on each call, so a header that changes after construction is used by the next
        // request.
        String bearer = CommonUtils.getAuthorizationHeader();
        service.enablePredictionLeague(id, bearer).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {

            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

            }
        });
    }

    public void loadEnabledGames() {
        String bearer = CommonUtils.getAuthorizationHeader();
        service.getEnabledGames(bearer).enqueue(new Callback<ESportsResponseData>() {
            @Override
            public void onResponse(Call<ESportsResponseData> call, Response<ESportsResponseData> response) {
                // Only 2xx responses reach the listener; error statuses and transport failures
                // produce no callback.
                if (response.isSuccessful()) {
                    listener.onGamesLoaded(response.body());
                }
            }

            @Override
            public void onFailure(Call<ESportsResponseData> call, Throwable t) {

            }
        });
    }

    public void disableLeague(int id) {
        String bearer = CommonUtils.getAuthorizationHeader();
        service.disablePredictionLeague(id, bearer).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {

            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

            }
        });
    }
}
