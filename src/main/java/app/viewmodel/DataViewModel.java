/*
 * Forwards each getter to one method of the HomeRepository instance got with the Application, and
 * returns its LiveData of Resource unchanged.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.AndroidViewModel;

import app.repository.HomeRepository;
import app.repository.Resource;

public class DataViewModel extends AndroidViewModel {
    private final HomeRepository repository;

    public DataViewModel(Application app) {
        super(app);
        repository = HomeRepository.getInstance(app);
    }

    public LiveData<Resource>getItem(String url){
        return repository.fetchLiveFor(url);
    }
    public LiveData<Resource>getAll(){
        return repository.fetchLive();
    }
    /**
     * Getter names differ from the repository calls: getFavorites reads fetchHomeMatches,
     * getRecent fetchStories and getPending fetchSocial.
     */
    public LiveData<Resource>getFavorites(){
        return repository.fetchHomeMatches();
    }
    public LiveData<Resource> getRecent(){
        return repository.fetchStories();
    }
    public LiveData<Resource> getPending(){
        return repository.fetchSocial();
    }

}
