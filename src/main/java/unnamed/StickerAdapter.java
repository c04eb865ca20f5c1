/*
 * BaseAdapter for the picker lists: each position maps to one drawable id in ids, and getView
 * builds a square ImageView showing that drawable. OverlayAdapter reuses it by filling ids itself
 * after construction.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Adapter of a picker list: one image per drawable id.
 */
public class StickerAdapter extends BaseAdapter {
    public Context context;
    /**
     * The adapter keeps the list it is given, not a copy, so ids added later by a subclass or a
     * caller show up as new positions.
     */
    public ArrayList<Integer> ids;

    public StickerAdapter(Context context, ArrayList<Integer> ids) {
        this.context = context;
        this.ids = ids;
    }

    @Override
    public int getCount() {
        return ids.size();
    }

    @Override
    public Object getItem(int position) {
        return ids.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = new ImageView(context);
        // Converts 80 dp to pixels; e.g. at density 2.0 each cell is 160 px square, and the
        // padding of size / 16 is 10 px on each side.
        int size = (int) (80 * context.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new Gallery.LayoutParams(size, size));
        imageView.setPadding(size / 16, size / 16, size / 16, size / 16);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The id at this position is the drawable shown, so position and id order always match.
        imageView.setImageResource(ids.get(position));
        return imageView;
    }
}
