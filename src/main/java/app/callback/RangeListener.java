package app.callback;

/**
 * Range bounds are reported together with the total number of ranges.
 */
public interface RangeListener {
    void onReset();

    void onRangeSelected(int startRange, int endRange, int totalRanges);

    void onRangeChanged(int startRange, int endRange, int totalRanges);
}
