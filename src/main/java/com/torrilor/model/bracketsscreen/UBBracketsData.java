/*
 * Holds one bracket section: an integer list under columns and the series as a two-dimensional
 * array of UBSeriesColumnData, nested exactly as the JSON arrays are.
 */
package com.torrilor.model.bracketsscreen;

import java.io.Serializable;
import java.util.ArrayList;

public class UBBracketsData implements Serializable {
    private ArrayList<Integer> columns;
    private UBSeriesColumnData[][] series;

    public ArrayList<Integer> getColumns() {
        return columns;
    }

    public UBSeriesColumnData[][] getSeries() {
        return series;
    }
}
