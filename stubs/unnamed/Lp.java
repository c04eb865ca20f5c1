// Stand-in for the colour picker library's dialog builder (shortened names): an AlertDialog
// holding the wheel c, with the buttons of a.
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

public class Lp {
    public Buttons a;
    public ColorPickerView c;
    public int buttonColor;

    public Lp(Context context) {
        a = new Buttons(context);
        c = new ColorPickerView(context);
    }

    public void a(int initialColor) {
        c.selectedColor = initialColor;
    }

    public void a(ColorPickerView.WHEEL_TYPE type) {
    }

    public void a(OnColorSelectedListener listener) {
        c.listeners.add(listener);
    }

    public void a(boolean cancelable) {
        a.setCancelable(cancelable);
    }

    public void b(int color) {
        buttonColor = color;
    }

    public AlertDialog a() {
        AlertDialog dialog = a.setView(c).create();
        dialog.create();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(buttonColor);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(buttonColor);
        return dialog;
    }

    public static class Buttons extends AlertDialog.Builder {
        public Buttons(Context context) {
            super(context);
        }

        public void b(String text, DialogInterface.OnClickListener listener) {
            setPositiveButton(text, listener);
        }

        public void a(String text, DialogInterface.OnClickListener listener) {
            setNegativeButton(text, listener);
        }
    }
}
