/*
 * Holds visible and enabled Boolean states as LiveData. The setters use postValue, so they can run
 * on any thread; observers get the value on the main thread, and of several quick posts only the
 * last is kept.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class PremiumViewModel extends ViewModel {

  private MutableLiveData<Boolean> enabled = new MutableLiveData<>();
  private MutableLiveData<Boolean> visible = new MutableLiveData<>();

  public void setVisible(Boolean value) {
    visible.postValue(value);
  }

  public void setEnabled(Boolean value) {
    enabled.postValue(value);
  }

  public LiveData<Boolean> getVisible() {
    return visible;
  }

  public LiveData<Boolean> getEnabled(){
    return enabled;
  }
}
