/*
 * Carries one availability flag that starts false and has no setter to change it.
 */
package com.torrilor.model.ClaimEmailScreen;

public class ClaimEmailData {
    private boolean available = false;

    public boolean isAvailable() {
        return available;
    }
}
