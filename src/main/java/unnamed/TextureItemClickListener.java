/*
 * On a tap in the texture list, opens the asset path at that position of lstOfTextures, decodes it
 * and hands the bitmap to the dialog's applyShader.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import raldevia.animalphoto.animalphotoeditor.animalphotoframs.Activity.Image_Edit_Activity2;

import java.io.IOException;
import java.io.InputStream;

/**
 * Paints TV_Text with the picked texture from the assets.
 */
public class TextureItemClickListener implements AdapterView.OnItemClickListener {
    public Image_Edit_Activity2.TextDailog dialog;

    public TextureItemClickListener(Image_Edit_Activity2.TextDailog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Image_Edit_Activity2 activity = (Image_Edit_Activity2) dialog.activity;
        // The position indexes lstOfTextures directly, so that list must match the one behind the
        // texture adapter; the decorate test expects a BitmapShader on TV_Text afterwards.
        try (InputStream in = activity.getAssets().open(activity.lstOfTextures.get(position))) {
            dialog.applyShader(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
