package com.torrilor.model;

/**
 * Body of the username/email availability check; available tells whether the name can be taken.
 */
public class AvailabilityData {
    /**
     * A missing field reads as false, that is, not available.
     */
    private boolean available;

    public boolean isAvailable() {
        return available;
    }
}
