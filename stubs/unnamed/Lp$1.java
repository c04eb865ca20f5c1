// Stand-in for the colour picker library's OK-button handler, under its shortened name.
package unnamed;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

public class Lp$1 implements DialogInterface.OnClickListener {
    public Lp lp;
    public ColorPickerClickListener listener;

    public Lp$1(Lp lp, ColorPickerClickListener listener) {
        this.lp = lp;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int color = lp.c.getSelectedColor();
        listener.onClick(dialog, color, new Integer[]{color});
    }
}
