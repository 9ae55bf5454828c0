package app.core.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Activity-scoped prediction state shared by the series detail pages. The status event carries
 * true when the user's prediction for the series changed, so the pages showing it refresh.
 */
public class PredictionViewModel extends ViewModel {

    /**
     * Exposed only as LiveData, so observers cannot set it. It is null until a value is posted.
     */
    private final MutableLiveData<Boolean> statusEvent = new MutableLiveData<>();

    public LiveData<Boolean> getStatusEvent() {
        return statusEvent;
    }
}
