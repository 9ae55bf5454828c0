/*
 * Forwards to the NotificationRepository instance got with the Application: getItem passes its url
 * to fetchNotificationsFor and getAll calls fetchNotifications, both returning the repository's
 * LiveData.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.AndroidViewModel;

import app.repository.NotificationRepository;
import app.repository.Resource;

public class ListViewModel extends AndroidViewModel {
    private final NotificationRepository repository;
    public ListViewModel(Application app) {
        super(app);
        repository = NotificationRepository.getInstance(app);
    }

    public LiveData<Resource> getItem(String url) {
        return repository.fetchNotificationsFor(url);
    }
    public LiveData<Resource> getAll() {
        return repository.fetchNotifications();
    }
}
