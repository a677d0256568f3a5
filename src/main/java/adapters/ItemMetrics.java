/*
 * Holds a width and height, both starting at zero, and a radius that defaults to 150.
 */
package adapters;

public class ItemMetrics {
    public int width;
    public int height;
    public int radius = 150;

    public ItemMetrics() {

    }
}
