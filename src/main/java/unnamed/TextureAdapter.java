/*
 * BaseAdapter over asset paths: for each position, getView opens that path from the activity's
 * assets and decodes it into a 48 dp square thumbnail, stretched to fill with FIT_XY.
 */
package unnamed;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Thumbnails of the text textures, one per asset path.
 */
public class TextureAdapter extends BaseAdapter {
    public ArrayList<String> paths;
    public Activity activity;

    public TextureAdapter(ArrayList<String> paths, Activity activity) {
        this.paths = paths;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        // The item is the path string itself, not the decoded bitmap.
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = new ImageView(activity);
        // Converts 48 dp to pixels; at density 1.5 that is 72 px.
        int size = (int) (48 * activity.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new Gallery.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // try-with-resources closes the asset stream after decoding. A path that cannot be opened
        // only prints the stack trace, and an empty ImageView is still returned, so the list keeps
        // one view per path.
        try (InputStream in = activity.getAssets().open(paths.get(position))) {
            imageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageView;
    }
}
