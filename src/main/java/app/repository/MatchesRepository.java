/*
 * Fetches the user's matches sorted by event through a single shared repository, either from the
 * fixed sorted-matches query or from a full URL the caller supplies. Each fetch starts an
 * asynchronous Retrofit call and returns a new LiveData that later receives one Resource: the body
 * on an HTTP success, or a message string on an HTTP error or transport failure.
 */
package app.repository;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.torrilor.R;
import com.torrilor.model.MatchesSortByEventsResponse;
import com.torrilor.utils.ApiClient;
import com.torrilor.utils.CommonUtils;

import java.util.Objects;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MatchesRepository {
    private static MatchesRepository instance;
    /**
     * Set only by the constructor. Every call uses the Application given to the first getInstance
     * call.
     */
    private Application application;


    private MatchesRepository(Application application) {
        this.application = application;
    }

    /**
     * Creates the instance on first use; later calls return it unchanged and ignore their
     * argument.
     */
    public static MatchesRepository getInstance(Application application) {
        if (instance == null) {
            instance = new MatchesRepository(application);
        }
        return instance;
    }

    /**
     * Sends the current games filter name, the fixed values "event" and "my-events", and the
     * device time-zone ID. The time zone is read on each call, so a change between calls is picked
     * up.
     */
    public MutableLiveData<Resource> fetchMyEvents() {
        MutableLiveData<Resource> result = new MutableLiveData<>();

        ApiClient.getInstance(application).getMatchService().getSortedMatches(
                CommonUtils.getGamesFilterName(application),
                "event",
                "my-events",
                TimeZone.getDefault().getID()
        ).enqueue(new Callback<MatchesSortByEventsResponse>() {
            @Override
            public void onResponse(Call<MatchesSortByEventsResponse> call, Response<MatchesSortByEventsResponse> response) {
                // A status outside 200–299 is logged under the MatchesTabRepo tag and turned into
                // the message that getServerErrorMessage gives for that code.
                if (!response.isSuccessful()) {
                    Log.e("MatchesTabRepo", "onResponse: ErrorCode : " + response.code());
                    String errorMsg = CommonUtils.getServerErrorMessage(response.code());
                    result.postValue(new Resource(errorMsg));
                } else {
                    result.postValue(new Resource(response.body()));
                }
            }

            @Override
            public void onFailure(Call<MatchesSortByEventsResponse> call, Throwable t) {
                // Only this exact host-resolution message yields the localized offline string.
                // Other exceptions, or exceptions with a null message, get the fixed generic text.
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
     * Passes the URL through unchanged, adding no filter, sort or time zone, and posts the same
     * MatchesSortByEventsResponse type as fetchMyEvents.
     */
    public MutableLiveData<Resource> fetchMyEventsFor(String url) {
        MutableLiveData<Resource> result = new MutableLiveData<>();

        ApiClient.getInstance(application).getMatchService().getMatchesByUrl(
                url
        ).enqueue(new Callback<MatchesSortByEventsResponse>() {
            @Override
            public void onResponse(Call<MatchesSortByEventsResponse> call, Response<MatchesSortByEventsResponse> response) {
                if (!response.isSuccessful()) {
                    Log.e("MatchesTabRepo", "onResponse: ErrorCode : " + response.code());
                    String errorMsg = CommonUtils.getServerErrorMessage(response.code());
                    result.postValue(new Resource(errorMsg));
                } else {
                    result.postValue(new Resource(response.body()));
                }
            }

            @Override
            public void onFailure(Call<MatchesSortByEventsResponse> call, Throwable t) {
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
