/*
 * Holds a series' place in a bracket as Gson parses it: a part string plus integer col and offset,
 * each 0 when its key is missing.
 */
package com.torrilor.model.bracketsscreen;

import java.io.Serializable;

public class BracketPositionData implements Serializable {
    private String part;
    private int col;
    private int offset;

    public int getCol() {
        return col;
    }

    public int getOffset() {
        return offset;
    }

    public String getPart() {
        return part;
    }
}
