/*
 * Wraps a ClaimEmailData payload; getData returns null until something assigns the field.
 */
package com.torrilor.model.ClaimEmailScreen;

public class ClaimEmailResponse {

    private ClaimEmailData data;

    public ClaimEmailData getData() {
        return data;
    }
}
