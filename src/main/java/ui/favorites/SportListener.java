package ui.favorites;

import com.torrilor.model.ESportsData;

/**
 * Passes the whole sport object, not an id, despite the parameter name.
 */
public interface SportListener {
    void onSportSelected(ESportsData sportId);
    void onSportDeselected(ESportsData sportId);
}
