package ui.favorites;

import com.torrilor.model.ESportsData;

/**
 * Passes the whole sport object, not an id.
 */
public interface SportListener {
    void onSportSelected(ESportsData sport);
    void onSportDeselected(ESportsData sport);
}
