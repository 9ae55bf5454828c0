/*
 * Callback that receives the enabled-games payload after a successful request.
 */
package com.torrilor.activities.prediction;

import com.torrilor.model.ESportsResponseData;

public interface ESportsListener {
    void onGamesLoaded(ESportsResponseData response);
}
