/*
 * Wraps a FollowerData object found under the JSON key data, which is null if that key is absent.
 */
package com.torrilor.model.profilescreen;

public class FollowerResponse {
        private FollowerData data;

        public FollowerData getData() {
            return data;
        }
}
