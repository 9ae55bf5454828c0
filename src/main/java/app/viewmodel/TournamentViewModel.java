/*
 * Forwards to the TournamentRepo instance got with the Application: togglePin passes tournament
 * id, game id and pinned through unchanged, getItem fetches tournaments by url and getAll fetches
 * them all, each returning the repository's LiveData.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.AndroidViewModel;

import app.repository.Resource;
import app.repository.TournamentRepo;

public class TournamentViewModel extends AndroidViewModel {
    private TournamentRepo repository;
    public TournamentViewModel(Application app){
        super(app);
        repository = TournamentRepo.getInstance(app);
    }
    public LiveData<Resource> togglePin(Integer tournamentId, Integer gameId, Boolean pinned) {
        return repository.togglePin(tournamentId,gameId,pinned);
    }

    public LiveData<Resource> getItem(String url) {
        return repository.fetchTournamentsByUrl(url);
    }

    public LiveData<Resource> getAll() {
        return repository.fetchTournaments();
    }
}
