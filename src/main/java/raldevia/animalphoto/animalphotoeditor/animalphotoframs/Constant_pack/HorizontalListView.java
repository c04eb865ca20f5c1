/*
 * Adds no behaviour to the platform Gallery widget. Both constructors pass straight through; the
 * two-argument one is the one that layout inflation calls.
 */
package raldevia.animalphoto.animalphotoeditor.animalphotoframs.Constant_pack;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * Horizontally scrolling list of thumbnails used by the editors' pickers.
 */
public class HorizontalListView extends Gallery {

    public HorizontalListView(Context context) {
        super(context);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
