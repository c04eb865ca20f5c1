/*
 * Backs My Creation's grid with a list of file paths and uses the position as the id. getView
 * reuses a recycled ImageView when it is given one and otherwise inflates share_creation_item,
 * whose root must be an ImageView for the cast.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import raldevia.animalphoto.animalphotoeditor.animalphotoframs.Activity.My_Creation_Activity;
import raldevia.animalphoto.animalphotoeditor.animalphotoframs.R;

/**
 * Grid cells of My Creation: each saved file decoded at a quarter of its size.
 */
public class CreationAdapter extends BaseAdapter {
    public My_Creation_Activity activity;
    public ArrayList<String> files;

    public CreationAdapter(My_Creation_Activity activity, ArrayList<String> files) {
        this.activity = activity;
        this.files = files;
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) (convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.share_creation_item, parent, false));
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inSampleSize 4 keeps every fourth pixel in each direction, so a 4000×3000 photo decodes
        // to 1000×750, a sixteenth of the memory.
        options.inSampleSize = 4;
        // The file is decoded again each time the cell is bound; decodeFile returns null for a
        // missing or unreadable file, and that leaves the cell empty.
        imageView.setImageBitmap(BitmapFactory.decodeFile(files.get(position), options));
        return imageView;
    }
}
