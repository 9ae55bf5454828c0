/*
 * Top level of the substage response: its data key holds SubstageResponseData, which in turn holds
 * the substage.
 */
package com.torrilor.model.bracketsscreen;

public class SubstageResponseModel {
    private SubstageResponseData data;

    public SubstageResponseData getData() {
        return data;
    }
}
