/*
 * Forwards to the MatchesRepository instance got with the Application: getItem passes its url to
 * fetchMyEventsFor and getAll calls fetchMyEvents, both returning the repository's LiveData.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.AndroidViewModel;

import app.repository.MatchesRepository;
import app.repository.Resource;

public class ItemViewModel extends AndroidViewModel {
    private MatchesRepository repository;
    public ItemViewModel(Application app) {
        super(app);
        repository = MatchesRepository.getInstance(app);
    }

    public LiveData<Resource> getItem(String url) {
        return repository.fetchMyEventsFor(url);
    }
    public LiveData<Resource> getAll() {
        return repository.fetchMyEvents();
    }

}
