/*
 * Groups four bracket sections, LB, UB, GF and LF, each parsed by Gson into the same
 * UBBracketsData shape. A section absent from the JSON stays null, so callers must check each
 * getter's result.
 */
package com.torrilor.model.bracketsscreen;

import java.io.Serializable;

public class BracketsData implements Serializable {
    private UBBracketsData LB;
    private UBBracketsData UB;
    private UBBracketsData GF;
    private UBBracketsData LF;

    public UBBracketsData getGF() {
        return GF;
    }

    public UBBracketsData getLB() {
        return LB;
    }

    public UBBracketsData getLF() {
        return LF;
    }

    public UBBracketsData getUB() {
        return UB;
    }
}
