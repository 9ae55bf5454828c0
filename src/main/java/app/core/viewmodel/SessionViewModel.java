package app.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torrilor.utils.AppPreferences;

/**
 * Session state shared through the host activity. premiumRefresh re-reads the stored premium flag
 * and hands back the LiveData carrying it, so observers learn whether the user is premium.
 */
public class SessionViewModel extends AndroidViewModel {
    private final MutableLiveData<Boolean> premium = new MutableLiveData<>();

    public SessionViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<Boolean> premiumRefresh() {
        // setValue must run on the main thread. Active observers are notified on every call, even
        // when the stored flag is unchanged.
        premium.setValue(AppPreferences.isPremium(getApplication()));
        return premium;
    }
}
