package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.q;
import androidx.lifecycle.x;

public class PremiumViewModel extends x {

  /**
   * The two flags are independent, and each setter accepts null because it takes a boxed Boolean.
   */
  private q<Boolean> enabled = new q<>();
  private q<Boolean> visible = new q<>();

  public void setVisible(Boolean value) {
    visible.a(value);
  }

  public void setEnabled(Boolean value) {
    enabled.a(value);
  }

  /**
   * Exposed as LiveData so that only the setters above can change it.
   */
  public LiveData<Boolean> getVisible() {
    return visible;
  }

  public LiveData<Boolean> getEnabled(){
    return enabled;
  }
}
