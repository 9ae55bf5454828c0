package app.repository;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.q;

import com.torrilor.R;
import com.torrilor.model.HomeMatchesResponse;
import com.torrilor.model.HomeTabV2.Live.LiveBaseResponse;
import com.torrilor.model.HomeTabV2.StoryAndSocialBaseResponse;
import com.torrilor.utils.ApiClient;
import com.torrilor.utils.CommonUtils;

import java.util.Objects;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeRepository {
    private static HomeRepository instance;
    private final Application application;
    private final String timeZoneId;

    private HomeRepository(Application application) {
        this.application = application;
        timeZoneId = TimeZone.getDefault().getID();
    }

    public q<Resource> fetchHomeMatches() {
        q<Resource> result = new q<>();

        ApiClient.getInstance(application).getAccountService().getHomeMatches(
                CommonUtils.getGamesFilterName(application),
                timeZoneId
        ).enqueue(new Callback<HomeMatchesResponse>() {
            @Override
            public void onResponse(Call<HomeMatchesResponse> call, Response<HomeMatchesResponse> response) {
                if (!response.isSuccessful()) {
                    Log.e("HomeTabV2Repo", "onResponse: ErrorCode : " + response.code());
                    String errorMsg = CommonUtils.getServerErrorMessage(response.code());
                    result.a(new Resource(errorMsg));
                } else {
                    result.a(new Resource(response.body()));
                }
            }

            @Override
            public void onFailure(Call<HomeMatchesResponse> call, Throwable t) {
                if (t.getLocalizedMessage() != null && t.getLocalizedMessage().equals("Unable to resolve host \"api.backend.example\": No address associated with hostname")) {
                    result.a(new Resource(Objects.requireNonNull(application).getString(R.string.currently_offline)));
                } else {
                    result.a(new Resource("Something went wrong"));
                }
            }
        });
        return result;
    }

    public q<Resource> fetchStories() {
        q<Resource> result = new q<>();

        ApiClient.getInstance(application).getAccountService().getStories(
                CommonUtils.getGamesFilterName(application),
                timeZoneId
        ).enqueue(new Callback<StoryAndSocialBaseResponse>() {
            @Override
            public void onResponse(Call<StoryAndSocialBaseResponse> call, Response<StoryAndSocialBaseResponse> response) {
                if (!response.isSuccessful()) {
                    Log.e("HomeTabV2Repo", "onResponse: ErrorCode : " + response.code());
                    String errorMsg = CommonUtils.getServerErrorMessage(response.code());
                    result.a(new Resource(errorMsg));
                } else {
                    result.a(new Resource(response.body()));
                }
            }

            @Override
            public void onFailure(Call<StoryAndSocialBaseResponse> call, Throwable t) {
                if (t.getLocalizedMessage() != null && t.getLocalizedMessage().equals("Unable to resolve host \"api.backend.example\": No address associated with hostname")) {
                    result.a(new Resource(Objects.requireNonNull(application).getString(R.string.currently_offline)));
                } else {
                    result.a(new Resource("Something went wrong"));
                }
            }
        });
        return result;
    }

    public q<Resource> fetchSocial() {
        q<Resource> result = new q<>();

        ApiClient.getInstance(application).getAccountService().getSocial(
                CommonUtils.getGamesFilterName(application),
                timeZoneId
        ).enqueue(new Callback<StoryAndSocialBaseResponse>() {
            @Override
            public void onResponse(Call<StoryAndSocialBaseResponse> call, Response<StoryAndSocialBaseResponse> response) {
                if (!response.isSuccessful()) {
                    Log.e("HomeTabV2Repo", "onResponse: ErrorCode : " + response.code());
                    String errorMsg = CommonUtils.getServerErrorMessage(response.code());
                    result.a(new Resource(errorMsg));
                } else {
                    result.a(new Resource(response.body()));
                }
            }

            @Override
            public void onFailure(Call<StoryAndSocialBaseResponse> call, Throwable t) {
                if (t.getLocalizedMessage() != null && t.getLocalizedMessage().equals("Unable to resolve host \"api.backend.example\": No address associated with hostname")) {
                    result.a(new Resource(Objects.requireNonNull(application).getString(R.string.currently_offline)));
                } else {
                    result.a(new Resource("Something went wrong"));
                }
            }
        });
        return result;
    }


    public static HomeRepository getInstance(Application application) {
        if (instance == null) {
            instance = new HomeRepository(application);
        }
        return instance;
    }

    public q<Resource> fetchLive() {
        q<Resource> result = new q<>();

        ApiClient.getInstance(application).getAccountService().getLive(
                CommonUtils.getGamesFilterName(application),
                timeZoneId
        ).enqueue(new Callback<LiveBaseResponse>() {
            @Override
            public void onResponse(Call<LiveBaseResponse> call, Response<LiveBaseResponse> response) {
                if (!response.isSuccessful()) {
                    Log.e("HomeTabV2Repo", "onResponse: ErrorCode : " + response.code());
                    String errorMsg = CommonUtils.getServerErrorMessage(response.code());
                    result.a(new Resource(errorMsg));
                } else {
                    result.a(new Resource(response.body()));
                }
            }

            @Override
            public void onFailure(Call<LiveBaseResponse> call, Throwable t) {
                if (t.getLocalizedMessage() != null && t.getLocalizedMessage().equals("Unable to resolve host \"api.backend.example\": No address associated with hostname")) {
                    result.a(new Resource(Objects.requireNonNull(application).getString(R.string.currently_offline)));
                } else {
                    result.a(new Resource("Something went wrong"));
                }
            }
        });
        return result;
    }

    public q<Resource> fetchLiveFor(String timeZoneId) {
        q<Resource> result = new q<>();

        ApiClient.getInstance(application).getAccountService().getStoryAndSocialFor(
                timeZoneId
        ).enqueue(new Callback<StoryAndSocialBaseResponse>() {
            @Override
            public void onResponse(Call<StoryAndSocialBaseResponse> call, Response<StoryAndSocialBaseResponse> response) {
                if (!response.isSuccessful()) {
                    Log.e("HomeTabV2Repo", "onResponse: ErrorCode : " + response.code());
                    String errorMsg = CommonUtils.getServerErrorMessage(response.code());
                    result.a(new Resource(errorMsg));
                } else {
                    result.a(new Resource(response.body()));
                }
            }

            @Override
            public void onFailure(Call<StoryAndSocialBaseResponse> call, Throwable t) {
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
