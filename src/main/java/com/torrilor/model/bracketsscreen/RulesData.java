/*
 * Pairs two ADData entries, advance and descend; either is null when its key is missing from the
 * JSON.
 */
package com.torrilor.model.bracketsscreen;

import java.io.Serializable;

public class RulesData implements Serializable {
    private ADData advance;
    private ADData descend;

    public ADData getAdvance() {
        return advance;
    }

    public ADData getDescend() {
        return descend;
    }
}
