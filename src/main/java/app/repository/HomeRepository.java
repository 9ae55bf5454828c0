/*
 * Wraps the home-tab endpoints (match series, news stories, social feed, live series, and a social
 * page fetched by URL) behind a single shared repository. Each fetch method starts an asynchronous
 * Retrofit call and returns a new LiveData straight away. That LiveData later receives exactly one
 * Resource: the response body on an HTTP success, or a message string on an HTTP error or
 * transport failure. The four filtered endpoints all send the current games filter name and the
 * time-zone ID captured when the repository was built.
 */
package app.repository;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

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
    /**
     * Created lazily by getInstance and then reused for the rest of the process, so every fetch
     * uses the Application passed to the first getInstance call.
     */
    private static HomeRepository instance;
    private final Application application;
    /**
     * Read once in the constructor. A device time-zone change after the first getInstance call is
     * therefore not sent by later requests, unlike MatchesRepository, which reads it on every
     * call.
     */
    private final String timeZoneId;

    private HomeRepository(Application application) {
        this.application = application;
        timeZoneId = TimeZone.getDefault().getID();
    }

    /**
     * Returns before the request completes, so the returned LiveData starts empty. Each call makes
     * a fresh LiveData that gets one value, so callers must observe the object this call returns
     * rather than one from an earlier fetch.
     */
    public MutableLiveData<Resource> fetchHomeMatches() {
        MutableLiveData<Resource> result = new MutableLiveData<>();

        // The games filter name is read from CommonUtils at call time, so a filter change takes
        // effect on the next fetch without rebuilding the repository.
        ApiClient.getInstance(application).getHomeService().getMatchesSeries(
                CommonUtils.getGamesFilterName(application),
                timeZoneId
        ).enqueue(new Callback<HomeMatchesResponse>() {
            @Override
            public void onResponse(Call<HomeMatchesResponse> call, Response<HomeMatchesResponse> response) {
                // Any status outside 200–299 takes this branch. The numeric code is logged, and
                // only the message that getServerErrorMessage maps it to reaches the observer; the
                // error body is never read.
                if (!response.isSuccessful()) {
                    Log.e("HomeTabV2Repo", "onResponse: ErrorCode : " + response.code());
                    String errorMsg = CommonUtils.getServerErrorMessage(response.code());
                    result.postValue(new Resource(errorMsg));
                } else {
                    // postValue can be called from any thread and delivers on the main thread. The
                    // body can be null for an empty successful response, and that null is wrapped
                    // as is.
                    result.postValue(new Resource(response.body()));
                }
            }

            @Override
            public void onFailure(Call<HomeMatchesResponse> call, Throwable t) {
                // Reached when no HTTP response arrives at all. The null check avoids calling
                // equals on exceptions without a message. Only an exact match on this one
                // host-resolution message produces the localized offline text; every other failure
                // gets the fixed English text instead.
                if (t.getLocalizedMessage() != null && t.getLocalizedMessage().equals("Unable to resolve host \"api.backend.example\": No address associated with hostname")) {
                    result.postValue(new Resource(Objects.requireNonNull(application).getString(R.string.currently_offline)));
                } else {
                    result.postValue(new Resource("Something went wrong"));
                }
            }
        });
        return result;
    }

    /**
     * Follows the same flow as fetchHomeMatches but calls the news endpoint, with the same filter
     * and time-zone arguments.
     */
    public MutableLiveData<Resource> fetchStories() {
        MutableLiveData<Resource> result = new MutableLiveData<>();

        ApiClient.getInstance(application).getHomeService().getNews(
                CommonUtils.getGamesFilterName(application),
                timeZoneId
        ).enqueue(new Callback<StoryAndSocialBaseResponse>() {
            @Override
            public void onResponse(Call<StoryAndSocialBaseResponse> call, Response<StoryAndSocialBaseResponse> response) {
                if (!response.isSuccessful()) {
                    Log.e("HomeTabV2Repo", "onResponse: ErrorCode : " + response.code());
                    String errorMsg = CommonUtils.getServerErrorMessage(response.code());
                    result.postValue(new Resource(errorMsg));
                } else {
                    result.postValue(new Resource(response.body()));
                }
            }

            @Override
            public void onFailure(Call<StoryAndSocialBaseResponse> call, Throwable t) {
                if (t.getLocalizedMessage() != null && t.getLocalizedMessage().equals("Unable to resolve host \"api.backend.example\": No address associated with hostname")) {
                    result.postValue(new Resource(Objects.requireNonNull(application).getString(R.string.currently_offline)));
                } else {
                    result.postValue(new Resource("Something went wrong"));
                }
            }
        });
        return result;
    }

    /**
     * Calls the social feed endpoint. It yields the same StoryAndSocialBaseResponse type as
     * fetchStories, so observers of either handle the same body class.
     */
    public MutableLiveData<Resource> fetchSocial() {
        MutableLiveData<Resource> result = new MutableLiveData<>();

        ApiClient.getInstance(application).getHomeService().getSocialFeed(
                CommonUtils.getGamesFilterName(application),
                timeZoneId
        ).enqueue(new Callback<StoryAndSocialBaseResponse>() {
            @Override
            public void onResponse(Call<StoryAndSocialBaseResponse> call, Response<StoryAndSocialBaseResponse> response) {
                if (!response.isSuccessful()) {
                    Log.e("HomeTabV2Repo", "onResponse: ErrorCode : " + response.code());
                    String errorMsg = CommonUtils.getServerErrorMessage(response.code());
                    result.postValue(new Resource(errorMsg));
                } else {
                    result.postValue(new Resource(response.body()));
                }
            }

            @Override
            public void onFailure(Call<StoryAndSocialBaseResponse> call, Throwable t) {
                if (t.getLocalizedMessage() != null && t.getLocalizedMessage().equals("Unable to resolve host \"api.backend.example\": No address associated with hostname")) {
                    result.postValue(new Resource(Objects.requireNonNull(application).getString(R.string.currently_offline)));
                } else {
                    result.postValue(new Resource("Something went wrong"));
                }
            }
        });
        return result;
    }


    /**
     * Later calls return the existing instance and ignore their argument, so passing a different
     * Application has no effect once the first instance exists.
     */
    public static HomeRepository getInstance(Application application) {
        if (instance == null) {
            instance = new HomeRepository(application);
        }
        return instance;
    }

    /**
     * Calls the live series endpoint and posts a LiveBaseResponse body, with the same error
     * handling as the other fetches.
     */
    public MutableLiveData<Resource> fetchLive() {
        MutableLiveData<Resource> result = new MutableLiveData<>();

        ApiClient.getInstance(application).getHomeService().getLiveSeries(
                CommonUtils.getGamesFilterName(application),
                timeZoneId
        ).enqueue(new Callback<LiveBaseResponse>() {
            @Override
            public void onResponse(Call<LiveBaseResponse> call, Response<LiveBaseResponse> response) {
                if (!response.isSuccessful()) {
                    Log.e("HomeTabV2Repo", "onResponse: ErrorCode : " + response.code());
                    String errorMsg = CommonUtils.getServerErrorMessage(response.code());
                    result.postValue(new Resource(errorMsg));
                } else {
                    result.postValue(new Resource(response.body()));
                }
            }

            @Override
            public void onFailure(Call<LiveBaseResponse> call, Throwable t) {
                if (t.getLocalizedMessage() != null && t.getLocalizedMessage().equals("Unable to resolve host \"api.backend.example\": No address associated with hostname")) {
                    result.postValue(new Resource(Objects.requireNonNull(application).getString(R.string.currently_offline)));
                } else {
                    result.postValue(new Resource("Something went wrong"));
                }
            }
        });
        return result;
    }

    /**
     * Calls getSocialByUrl, so the body is a StoryAndSocialBaseResponse, not a LiveBaseResponse.
     * The URL is passed whole, with no filter or time zone added, so any query values must already
     * be in it.
     */
    public MutableLiveData<Resource> fetchLiveFor(String url) {
        MutableLiveData<Resource> result = new MutableLiveData<>();

        ApiClient.getInstance(application).getHomeService().getSocialByUrl(
                url
        ).enqueue(new Callback<StoryAndSocialBaseResponse>() {
            @Override
            public void onResponse(Call<StoryAndSocialBaseResponse> call, Response<StoryAndSocialBaseResponse> response) {
                if (!response.isSuccessful()) {
                    Log.e("HomeTabV2Repo", "onResponse: ErrorCode : " + response.code());
                    String errorMsg = CommonUtils.getServerErrorMessage(response.code());
                    result.postValue(new Resource(errorMsg));
                } else {
                    result.postValue(new Resource(response.body()));
                }
            }

            @Override
            public void onFailure(Call<StoryAndSocialBaseResponse> call, Throwable t) {
                if (t.getLocalizedMessage() != null && t.getLocalizedMessage().equals("Unable to resolve host \"api.backend.example\": No address associated with hostname")) {
                    result.postValue(new Resource(Objects.requireNonNull(application).getString(R.string.currently_offline)));
                } else {
                    result.postValue(new Resource("Something went wrong"));
                }
            }
        });
        return result;
    }
}
