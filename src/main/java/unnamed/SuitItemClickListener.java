/*
 * Handles a tap in ImageEditActivity's suit list. It records the chosen suit id through
 * setSelectedSuit, decodes that drawable into a new StickerView and adds the view full size to
 * mainFrame and to the activity's views list. It then selects the view. The inline listener
 * removes the sticker on delete and reselects it when it is touched.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import raldevia.animalphoto.animalphotoeditor.animalphotoframs.Activity.ImageEditActivity;
import raldevia.animalphoto.animalphotoeditor.animalphotoframs.TextDemo.StickerView;

/**
 * Places the picked suit over the editor's frame as a new sticker, the only one in edit.
 */
public class SuitItemClickListener implements AdapterView.OnItemClickListener {
    public ImageEditActivity activity;

    public SuitItemClickListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The id that setSelectedSuit returns is the one decoded on the next line.
        Integer suit = ImageEditActivity.setSelectedSuit(this.activity, this.activity.suitIds.get(position));
        final StickerView stickerView = new StickerView(this.activity);
        stickerView.setBitmap(BitmapFactory.decodeResource(this.activity.getResources(), suit));
        StickerView.OperationListener listener = new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                activity.mainFrame.removeView(stickerView);
                ImageEditActivity.getViews(activity).remove(stickerView);
            }

            @Override
            public void onEdit(StickerView touched) {
                // Every touch selection passes through adController.handleClick before the sticker
                // is selected.
                activity.adController.handleClick();
                ImageEditActivity.setStickerView(activity, touched);
                touched.setInEdit(true);
            }
        };
        stickerView.setOperationListener(listener);
        this.activity.mainFrame.addView(stickerView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ImageEditActivity.getViews(this.activity).add(stickerView);
        // Calling onEdit here selects the new sticker at once, and this first selection also
        // passes through handleClick.
        listener.onEdit(stickerView);
    }
}
