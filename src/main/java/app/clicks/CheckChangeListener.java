package app.clicks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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

/**
 * One listener for two targets picked by kind: 0 expects a ThemedIconSectionView, any other value
 * an EditInfoActivity; a target of another type fails the cast with ClassCastException.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final KeyEvent.Callback target;
    public final int kind;

    public CheckChangeListener(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        KeyEvent.Callback target = this.target;
        switch (kind) {
            case 0:
                ThemedIconSectionView view = (ThemedIconSectionView) target;
                int i = ThemedIconSectionView.loadTrigger;
                EnabledListener listener = view.switchListener;
                // With no switchListener registered the change is ignored.
                if (listener != null) {
                    Context mContext = view.getContext();
                    listener.onEnabledChanged(mContext, isChecked);
                    break;
                }
                break;
            default:
                EditInfoActivity editInfoActivity = (EditInfoActivity) target;
                editInfoActivity.whiteBackground = isChecked;
                Bitmap tdBitmap= null;
                // Checked builds a white-backed copy of the icon; unchecked puts originalBitmap
                // back.
                if (isChecked) {
                    Drawable img = editInfoActivity.iconView.getDrawable();
                    // If the drawable is neither kind, iconBitmap keeps whatever value it already
                    // had; a StateListDrawable whose current state is not a BitmapDrawable fails
                    // the cast.
                    if (img instanceof BitmapDrawable) {
                        BitmapDrawable bd = (BitmapDrawable) editInfoActivity.iconView.getDrawable();
                        editInfoActivity.iconBitmap = bd.getBitmap();
                    } else if (img instanceof StateListDrawable) {
                        StateListDrawable bd = (StateListDrawable) img;
                        BitmapDrawable bmpDr = (BitmapDrawable) bd.getCurrent();
                        editInfoActivity.iconBitmap = bmpDr.getBitmap();
                    }
                    // Draws the icon at 80% of its size, centred on a white square.
                    tdBitmap = Bitmap.createBitmap(editInfoActivity.iconBitmap.getWidth(), editInfoActivity.iconBitmap.getHeight(), editInfoActivity.iconBitmap.getConfig());
                    // -1 fills the new bitmap with opaque white.
                    tdBitmap.eraseColor(-1);
                    Paint pt = new Paint();
                    pt.setColor(-12434878);
                    pt.setAntiAlias(true);
                    Canvas canvas = new Canvas(tdBitmap);
                    // Flags 3 are ANTI_ALIAS_FLAG | FILTER_BITMAP_FLAG, smoothing the scaled
                    // drawing.
                    canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
                    canvas.drawARGB(0, 0, 0, 0);
                    canvas.save();
                    // For a 100 px icon: scaled width 80, offset (100 - 80) / 2 = 10, leaving 10
                    // px of white on each side. The same width-based offset is used for both axes.
                    float scaledWidth = ((float) editInfoActivity.iconBitmap.getWidth()) * 0.8f;
                    float offset = scaledWidth < ((float) tdBitmap.getWidth())
                            ? (float) ((int) ((((float) tdBitmap.getWidth()) - scaledWidth) / 2.0f)) : 1;
                    canvas.translate(offset, offset);
                    canvas.scale(0.8f, 0.8f);
                    canvas.drawBitmap(editInfoActivity.iconBitmap, 0.0f, 0.0f, pt);
                    canvas.restore();
                    editInfoActivity.iconView.setImageBitmap(tdBitmap);
                    editInfoActivity.whiteBackgroundBitmap = tdBitmap;
                    // Detaches the canvas once drawing is finished; the bitmap stays in use by the
                    // view.
                    canvas.setBitmap(null);
                } else {
                    editInfoActivity.iconView.setImageBitmap(editInfoActivity.originalBitmap);

                }

                break;
        }
    }
}
