/*
 * An immutable pair of resource ids; the list position is what ties a tapped thumbnail back to its
 * background.
 */
package unnamed;

/**
 * One entry of the editor's background list: its thumbnail and the background it shows.
 */
public class BackgroundItem {
    public final int thumb;
    public final int background;

    public BackgroundItem(int thumb, int background) {
        this.thumb = thumb;
        this.background = background;
    }
}
