/*
 * Turns a list of typefaces into spinner rows, each one the same label drawn in that typeface, and
 * uses the position as the id. getView builds a new TextView on every call without using
 * convertView. Only getView is overridden, so the same row serves both the closed spinner and its
 * dropdown.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of the font spinner: the label written in each typeface.
 */
public class FontAdapter extends BaseAdapter {
    public Activity activity;
    public ArrayList<Typeface> fonts;
    public String label;

    public FontAdapter(Activity activity, ArrayList<Typeface> fonts, String label) {
        this.activity = activity;
        this.fonts = fonts;
        this.label = label;
    }

    @Override
    public int getCount() {
        return fonts.size();
    }

    @Override
    public Object getItem(int position) {
        return fonts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = new TextView(activity);
        // 8 dp of padding on each side, which is 24 px at density 3.
        int padding = (int) (8 * activity.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        // setTextSize with one argument is in sp, so the rows follow the user's font size setting.
        textView.setTextSize(20);
        textView.setText(label);
        textView.setTypeface(fonts.get(position));
        return textView;
    }
}
