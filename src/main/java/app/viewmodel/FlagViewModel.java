package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.q;
import androidx.lifecycle.x;

public class FlagViewModel extends x {

  /**
   * Returned as LiveData, so getFlag gives callers no setter.
   */
  private q<Boolean> flag = new q<>();

  public LiveData<Boolean> getFlag() {
    return flag;
  }
}
