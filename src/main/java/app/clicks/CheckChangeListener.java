/*
 * Reacts to a check box toggle in one of two ways, chosen by kind. Kind 0 forwards the new state
 * to a ThemedIconSectionView's switch listener when one is set. Any other kind updates an
 * EditInfoActivity: when checked it redraws the current icon shrunk onto a white square and shows
 * that, and when unchecked it restores the activity's original bitmap.
 */
package app.clicks;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import androidx.window.embedding.EnabledListener;

import com.android.customization.picker.themedicon.ThemedIconSectionView;
import com.welrovan.editlib.EditInfoActivity;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final KeyEvent.Callback target;
    public final int kind;

    public CheckChangeListener(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (kind) {
            case 0:
                ThemedIconSectionView view = (ThemedIconSectionView) target;
                EnabledListener listener = view.switchListener;
                // With no listener set, the toggle is silently ignored.
                if (listener != null) {
                    listener.onEnabledChanged(view.getContext(), isChecked);
                    break;
                }
                break;
            default:
                EditInfoActivity editInfoActivity = (EditInfoActivity) target;
                editInfoActivity.whiteBackground = isChecked;
                Bitmap whiteBacked = null;
                if (isChecked) {
                    // The bitmap comes from a plain BitmapDrawable or from a StateListDrawable's
                    // current state; for any other drawable, iconBitmap keeps its earlier value.
                    Drawable img = editInfoActivity.iconView.getDrawable();
                    if (img instanceof BitmapDrawable) {
                        BitmapDrawable bd = (BitmapDrawable) editInfoActivity.iconView.getDrawable();
                        editInfoActivity.iconBitmap = bd.getBitmap();
                    } else if (img instanceof StateListDrawable) {
                        StateListDrawable bd = (StateListDrawable) img;
                        // A current state that is not a BitmapDrawable makes this cast throw
                        // ClassCastException.
                        BitmapDrawable current = (BitmapDrawable) bd.getCurrent();
                        editInfoActivity.iconBitmap = current.getBitmap();
                    }
                    // Draws the icon at 80% of its size, centred on a white square.
                    whiteBacked = Bitmap.createBitmap(editInfoActivity.iconBitmap.getWidth(), editInfoActivity.iconBitmap.getHeight(), editInfoActivity.iconBitmap.getConfig());
                    // Fills the new bitmap with opaque white.
                    whiteBacked.eraseColor(Color.WHITE);
                    Paint paint = new Paint();
                    paint.setColor(-12434878);
                    paint.setAntiAlias(true);
                    Canvas canvas = new Canvas(whiteBacked);
                    // Smooths the scaled drawing.
                    canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                    // Alpha 0 drawn with the default source-over mode leaves the white fill
                    // unchanged.
                    canvas.drawARGB(0, 0, 0, 0);
                    canvas.save();
                    float scaledWidth = editInfoActivity.iconBitmap.getWidth() * 0.8f;
                    // For a 100 px wide icon, scaledWidth is 80 and the offset is (100 - 80) / 2 =
                    // 10; this width-based offset is used for both axes.
                    float offset = scaledWidth < whiteBacked.getWidth()
                            ? (float) (int) ((whiteBacked.getWidth() - scaledWidth) / 2.0f) : 1;
                    // Translating before scaling keeps the offset in unscaled pixels, so the
                    // icon's origin lands at (offset, offset).
                    canvas.translate(offset, offset);
                    canvas.scale(0.8f, 0.8f);
                    canvas.drawBitmap(editInfoActivity.iconBitmap, 0.0f, 0.0f, paint);
                    // Undoes the translate and scale recorded by save.
                    canvas.restore();
                    editInfoActivity.iconView.setImageBitmap(whiteBacked);
                    // The composed bitmap is kept on the activity as well as shown.
                    editInfoActivity.whiteBackgroundBitmap = whiteBacked;
                    // Detaches the canvas from the bitmap once drawing is finished.
                    canvas.setBitmap(null);
                } else {
                    // Unchecking shows originalBitmap, not the iconBitmap captured while checked.
                    editInfoActivity.iconView.setImageBitmap(editInfoActivity.originalBitmap);

                }

                break;
        }
    }
}
