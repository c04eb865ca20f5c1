/*
 * Pairs a list thumbnail id with the overlay drawable id; both are fixed once built.
 */
package unnamed;

/**
 * One entry of the overlay list: its thumbnail and the overlay drawn over the picture.
 */
public class OverlayItem {
    public final int thumb;
    public final int overlay;

    public OverlayItem(int thumb, int overlay) {
        this.thumb = thumb;
        this.overlay = overlay;
    }
}
