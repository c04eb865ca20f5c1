/*
 * Turns a tap in the sticker list into a new StickerView on main_frm: it decodes the drawable
 * found at that position of stikarlist and wires a StickerOperationListener to the view. It then
 * adds the view, records it in mViews and selects it.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import raldevia.animalphoto.animalphotoeditor.animalphotoframs.Activity.Image_Edit_Activity2;
import raldevia.animalphoto.animalphotoeditor.animalphotoframs.TextDemo.StickerView;

/**
 * Adds the picked animal sticker over main_frm as the only sticker in edit.
 */
public class StickerItemClickListener implements AdapterView.OnItemClickListener {
    public Image_Edit_Activity2 activity;

    public StickerItemClickListener(Image_Edit_Activity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StickerView stickerView = new StickerView(activity);
        stickerView.setBitmap(BitmapFactory.decodeResource(activity.getResources(),
                activity.stikarlist.get(position)));
        StickerOperationListener listener = new StickerOperationListener(activity, stickerView);
        stickerView.setOperationListener(listener);
        // MATCH_PARENT lets the sticker view span the whole frame, and being added last puts it on
        // top of the frame's other children.
        activity.main_frm.addView(stickerView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        activity.mViews.add(stickerView);
        // Calling onEdit directly switches off edit mode on the previous mCurrentView before
        // selecting this sticker, so only one sticker shows its handles.
        listener.onEdit(stickerView);
    }
}
