/*
 * Wraps the explore page held under the JSON key data.
 */
package com.torrilor.model.exploreteamsplayersscreen;

public class ExploreOtherResponse {
    private ExploreOtherData data;

    public ExploreOtherData getData() {
        return data;
    }
}
