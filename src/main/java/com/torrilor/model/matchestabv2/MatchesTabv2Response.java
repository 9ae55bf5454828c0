/*
 * Wraps the tab payload found under the JSON key data.
 */
package com.torrilor.model.matchestabv2;

public class MatchesTabv2Response {
    private MatchesTabv2Data data;

    public MatchesTabv2Data getData() {
        return data;
    }
}
