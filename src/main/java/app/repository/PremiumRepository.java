/*
 * Singleton repository that sends the premium flag to the backend through ApiClient's service and
 * wraps the reply in a Resource delivered through LiveData. Each call creates a new
 * MutableLiveData and returns it at once; the Retrofit callback later posts either the response
 * body or an error message.
 */
package app.repository;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.torrilor.R;
import com.torrilor.utils.ApiClient;
import com.torrilor.utils.CommonUtils;

import okhttp3.ResponseBody;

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

    /**
     * The first Application passed is kept; later arguments are ignored once the instance exists.
     */
    public static PremiumRepository getInstance(Application application) {
        if (instance == null) {
            instance = new PremiumRepository(application);
        }
        return instance;
    }

    public MutableLiveData<Resource> fetchPremiumStatus(boolean isPremium) {
        MutableLiveData<Resource> result = new MutableLiveData<>();

        ApiClient.getInstance(application).getChampionService().updatePremium(isPremium).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Non-2xx replies are logged with their code and mapped to a message by
                // CommonUtils.
                if (!response.isSuccessful()) {
                    Log.e("PremiumRepo", "onResponse: ErrorCode : " + response.code());
                    String errorMsg = CommonUtils.getServerErrorMessage(response.code());
                    result.postValue(new Resource(errorMsg));
                } else {
                    result.postValue(new Resource(response.body()));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failure whose message equals the fixed unresolved-host text gets the offline
                // string resource; any other failure, including a null message, gets the generic
                // message.
                if (t.getLocalizedMessage() != null && t.getLocalizedMessage().equals("Unable to resolve host \"api.backend.example\": No address associated with hostname")) {
                    result.postValue(new Resource(Objects.requireNonNull(application).getString(R.string.currently_offline)));
                } else {
                    result.postValue(new Resource("Something went wrong"));
                }
            }
        });
        // Returned before the request finishes; postValue fills it later from the callback thread.
        return result;
    }

}
