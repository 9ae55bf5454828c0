/*
 * Exposes a Boolean as read-only LiveData; it is created without a value, so getValue first
 * returns null.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class FlagViewModel extends ViewModel {

  private MutableLiveData<Boolean> flag = new MutableLiveData<>();

  public LiveData<Boolean> getFlag() {
    return flag;
  }
}
