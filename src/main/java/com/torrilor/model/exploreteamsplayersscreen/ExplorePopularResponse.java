/*
 * Carries a flat list of explore rows under the JSON key data.
 */
package com.torrilor.model.exploreteamsplayersscreen;

import java.util.ArrayList;

public class ExplorePopularResponse {
    private ArrayList<ExplorePopularData> data;

    public ArrayList<ExplorePopularData> getData() {
        return data;
    }
}
