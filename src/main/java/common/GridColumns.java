package common;

/**
 * The column count of the movie and series grids; the search screen lays out its grids and finds
 * their top row with the same count.
 */
public class GridColumns {
    private static final int SPAN_COUNT = 5;

    public static int getSpanCount() {
        return SPAN_COUNT;
    }
}
