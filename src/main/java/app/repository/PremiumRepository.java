package app.repository;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.q;

import com.torrilor.R;
import com.torrilor.utils.ApiClient;
import com.torrilor.utils.CommonUtils;

import j.g0;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PremiumRepository {
    private static PremiumRepository instance;
    private Application application;


    private PremiumRepository(Application application) {
        this.application = application;
    }

    public static PremiumRepository getInstance(Application application) {
        if (instance == null) {
            instance = new PremiumRepository(application);
        }
        return instance;
    }

    public q<Resource> fetchPremiumStatus(boolean isPremium) {
        q<Resource> result = new q<>();

        ApiClient.getInstance(application).getChampionService().updatePremiumStatus(isPremium).enqueue(new Callback<g0>() {
            @Override
            public void onResponse(Call<g0> call, Response<g0> response) {
                if (!response.isSuccessful()) {
                    Log.e("PremiumRepo", "onResponse: ErrorCode : " + response.code());
                    String errorMsg = CommonUtils.getServerErrorMessage(response.code());
                    result.a(new Resource(errorMsg));
                } else {
                    result.a(new Resource(response.body()));
                }
            }

            @Override
            public void onFailure(Call<g0> call, Throwable t) {
                if (t.getLocalizedMessage() != null && t.getLocalizedMessage().equals("Unable to resolve host \"api.backend.example\": No address associated with hostname")) {
                    result.a(new Resource(Objects.requireNonNull(application).getString(R.string.currently_offline)));
                } else {
                    result.a(new Resource("Something went wrong"));
                }
            }
        });
        return result;
    }

}
