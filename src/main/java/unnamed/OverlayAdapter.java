package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Adapter of the overlay list: one thumbnail per overlay.
 */
public class OverlayAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<OverlayItem> items;

    public OverlayAdapter(Context context, ArrayList<OverlayItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = new ImageView(context);
        int size = (int) (72 * context.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new Gallery.LayoutParams(size, size));
        imageView.setImageResource(items.get(position).thumb);
        return imageView;
    }
}
