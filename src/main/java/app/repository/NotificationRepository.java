/*
 * Loads notifications through a single shared repository, either from the default notifications
 * endpoint or from a full URL the caller supplies. Each fetch starts an asynchronous Retrofit call
 * and returns a new LiveData. That LiveData later receives one Resource: the NotificationBaseData
 * body on an HTTP success, or a message string on an HTTP error or transport failure.
 */
package app.repository;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.torrilor.R;
import com.torrilor.model.notificationV2.NotificationBaseData;
import com.torrilor.utils.ApiClient;
import com.torrilor.utils.CommonUtils;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationRepository {
    private static NotificationRepository instance;
        /**
         * Used both to reach ApiClient and to load the offline string resource, and fixed to
         * whatever the first getInstance call passed.
         */
        private final Application application;


    private NotificationRepository(Application application){
        this.application = application;
    }

    /**
     * Creates the instance on first use; later calls return it unchanged and ignore their
     * argument.
     */
    public static NotificationRepository getInstance(Application application) {
        if(instance == null){
            instance = new NotificationRepository(application);
        }
        return instance;
    }

    /**
     * Unlike the home and match fetches, this request sends no games filter or time zone. The
     * returned LiveData is empty until the callback posts to it.
     */
    public MutableLiveData<Resource> fetchNotifications() {
        MutableLiveData<Resource> result = new MutableLiveData<>();

        ApiClient.getInstance(application).getNotificationService().getNotifications().enqueue(new Callback<NotificationBaseData>() {
            @Override
            public void onResponse(Call<NotificationBaseData> call, Response<NotificationBaseData> response) {
                // A status outside 200–299 is logged under the NotificationRepo tag and mapped by
                // status code alone to a user-facing message.
                if (!response.isSuccessful()) {
                    Log.e("NotificationRepo", "onResponse: ErrorCode : " + response.code());
                    String errorMsg = CommonUtils.getServerErrorMessage(response.code());
                    result.postValue(new Resource(errorMsg));
                } else {
                    result.postValue(new Resource(response.body()));
                }
            }

            @Override
            public void onFailure(Call<NotificationBaseData> call, Throwable t) {
                // The null check guards exceptions without a message. Only the exact
                // host-resolution text maps to the localized offline string, and all other
                // failures get the fixed generic text.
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
     * Sends the URL exactly as given and posts the same NotificationBaseData type as
     * fetchNotifications. Any query values must already be in the URL.
     */
    public MutableLiveData<Resource> fetchNotificationsFor(String url) {
        MutableLiveData<Resource> result = new MutableLiveData<>();

        ApiClient.getInstance(application).getNotificationService().getNotificationsByUrl(
                url
        ).enqueue(new Callback<NotificationBaseData>() {
            @Override
            public void onResponse(Call<NotificationBaseData> call, Response<NotificationBaseData> response) {
                if (!response.isSuccessful()) {
                    Log.e("NotificationRepo", "onResponse: ErrorCode : " + response.code());
                    String errorMsg = CommonUtils.getServerErrorMessage(response.code());
                    result.postValue(new Resource(errorMsg));
                } else {
                    result.postValue(new Resource(response.body()));
                }
            }

            @Override
            public void onFailure(Call<NotificationBaseData> call, Throwable t) {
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
