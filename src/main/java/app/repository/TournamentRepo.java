/*
 * Fetches tournament lists and changes a tournament's pin state through the tournament service
 * from ApiClient, and exposes each result as LiveData. One shared instance holds the Application,
 * which is used to build the client, read the game filter and load the offline string. Each public
 * method starts an asynchronous Retrofit call and at once returns a fresh MutableLiveData. That
 * LiveData stays empty until the callback posts a single Resource: the body on a successful HTTP
 * status, a server error message otherwise, or an offline or generic message when the call fails
 * outright.
 */
package app.repository;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.torrilor.R;
import com.torrilor.model.TournementTabV2.TournamentBaseResponse;
import com.torrilor.utils.ApiClient;
import com.torrilor.utils.CommonUtils;

import okhttp3.ResponseBody;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TournamentRepo {
    private Application application;

    /**
     * Lazily created shared instance; the Application given on the first getInstance call is the
     * one kept.
     */
    private static TournamentRepo instance;

    private TournamentRepo(Application application) {
        this.application = application;
    }

    /**
     * After the first call the argument is ignored and the existing instance is returned
     * unchanged.
     */
    public static TournamentRepo getInstance(Application application) {
        if (instance == null) {
            instance = new TournamentRepo(application);
        }
        return instance;
    }

    /**
     * Requests ongoing tournaments with the game filter name that CommonUtils reads from the
     * application; the returned LiveData is empty until the response or failure callback posts to
     * it.
     */
    public MutableLiveData<Resource> fetchTournaments() {
        final MutableLiveData<Resource> result = new MutableLiveData<>();
        ApiClient
                .getInstance(application)
                .getTournamentService()
                .getOngoingTournaments(CommonUtils.getGamesFilterName(application), true)
                .enqueue(new Callback<TournamentBaseResponse>() {
                    @Override
                    public void onResponse(Call<TournamentBaseResponse> call, Response<TournamentBaseResponse> response) {
                        // Unsuccessful statuses are logged with their code and turned into an
                        // error message by CommonUtils, so observers receive a Resource in either
                        // case.
                        if (!response.isSuccessful()) {
                            Log.e("TournamentTabV2Repo", "onResponse: ErrorCode : " + response.code());
                            result.postValue(new Resource(CommonUtils.getServerErrorMessage(response.code())));
                        } else {
                            result.postValue(new Resource(response.body()));
                        }
                    }

                    @Override
                    public void onFailure(Call<TournamentBaseResponse> call, Throwable throwable) {
                        // Only a failure whose message exactly matches this host-resolution text
                        // counts as offline and posts the currently_offline string; a null message
                        // or any other error, such as a timeout, gets the generic text.
                        if (throwable.getLocalizedMessage() != null && throwable.getLocalizedMessage().equals("Unable to resolve host \"apis.service.example\": No address associated with hostname")) {
                            result.postValue(new Resource(Objects.requireNonNull(application).getString(R.string.currently_offline)));
                        } else {
                            result.postValue(new Resource("Something went wrong"));
                        }
                    }
                });
        return result;
    }

    /**
     * Same handling as fetchTournaments, but the caller supplies the full URL (no game filter is
     * added here).
     */
    public MutableLiveData<Resource> fetchTournamentsByUrl(String url) {
        // Each call builds its own LiveData, so two requests in flight never share a result.
        final MutableLiveData<Resource> result = new MutableLiveData<>();
        ApiClient
                .getInstance(application)
                .getTournamentService()
                .getTournamentByUrl(url)
                .enqueue(new Callback<TournamentBaseResponse>() {
                    @Override
                    public void onResponse(Call<TournamentBaseResponse> call, Response<TournamentBaseResponse> response) {
                        if (!response.isSuccessful()) {
                            Log.e("TournamentTabV2Repo", "onResponse: ErrorCode : " + response.code());
                            result.postValue(new Resource(CommonUtils.getServerErrorMessage(response.code())));
                        } else {
                            result.postValue(new Resource(response.body()));
                        }
                    }

                    @Override
                    public void onFailure(Call<TournamentBaseResponse> call, Throwable throwable) {
                        if (throwable.getLocalizedMessage() != null && throwable.getLocalizedMessage().equals("Unable to resolve host \"apis.service.example\": No address associated with hostname")) {
                            result.postValue(new Resource(Objects.requireNonNull(application).getString(R.string.currently_offline)));
                        } else {
                            result.postValue(new Resource("Something went wrong"));
                        }
                    }
                });
        return result;
    }

    /**
     * Sends the opposite of the current state: pinned true sends "unpin" and false sends "pin".
     * Because pinned is unboxed here, passing null throws NullPointerException before any request
     * is made.
     */
    public MutableLiveData<Resource> togglePin(Integer tournamentId, Integer gameId, Boolean pinned) {
        final MutableLiveData<Resource> result = new MutableLiveData<>();
        final String status = pinned ? "unpin" : "pin";
        ApiClient
                .getInstance(application)
                .getTournamentService()
                .updateTournament(tournamentId, gameId, status)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (!response.isSuccessful()) {
                            Log.e("TournamentTabV2Repo", "onResponse: ErrorCode : " + response.code());
                            result.postValue(new Resource(CommonUtils.getServerErrorMessage(response.code())));
                        } else {
                            // The raw ResponseBody is wrapped as is, without parsing.
                            result.postValue(new Resource(response.body()));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                        if (throwable.getLocalizedMessage() != null && throwable.getLocalizedMessage().equals("Unable to resolve host \"apis.service.example\": No address associated with hostname")) {
                            result.postValue(new Resource(Objects.requireNonNull(application).getString(R.string.currently_offline)));
                        } else {
                            result.postValue(new Resource("Something went wrong"));
                        }
                    }
                });
        return result;
    }
}
