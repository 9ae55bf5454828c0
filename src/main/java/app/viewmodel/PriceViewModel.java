/*
 * Passes a boolean status to fetchPremiumStatus on the PremiumRepository instance got with the
 * Application, and returns the repository's LiveData of Resource as is.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.AndroidViewModel;

import app.repository.PremiumRepository;
import app.repository.Resource;

public class PriceViewModel extends AndroidViewModel {
    private PremiumRepository repository;
    public PriceViewModel(Application app) {
        super(app);
        repository = PremiumRepository.getInstance(app);
    }

    public LiveData<Resource> query(boolean status) {
        return repository.fetchPremiumStatus(status);
    }

}
