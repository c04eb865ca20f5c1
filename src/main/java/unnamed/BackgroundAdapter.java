package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import raldevia.animalphoto.animalphotoeditor.animalphotoframs.Activity.ImageEditActivity;

import java.util.ArrayList;

/**
 * Shows the thumbnails of the editor's background list.
 */
public class BackgroundAdapter extends BaseAdapter {
    public ImageEditActivity activity;
    public ArrayList<BackgroundItem> items;

    public BackgroundAdapter(ImageEditActivity activity, ArrayList<BackgroundItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = new ImageView(this.activity);
        imageView.setImageResource(this.items.get(position).thumb);
        return imageView;
    }
}
