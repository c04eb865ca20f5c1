// Stand-in for the colour picker library's ColorPickerClickListener.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface d, int selectedColor, Integer[] allColors);
}
