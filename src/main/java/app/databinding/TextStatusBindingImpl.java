package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.welrovan.os14.launcher.R;

/**
 * The binding of layout dialog_media_picker, the editor's media sheet: six text rows, nothing to
 * bind.
 */
public class TextStatusBindingImpl extends TextStatusBinding {

    public TextStatusBindingImpl(DataBindingComponent component, View root) {
        super(component, root, (TextView) root.findViewById(R.id.media_cancel), (TextView) root.findViewById(R.id.media_images),
                (TextView) root.findViewById(R.id.media_image), (TextView) root.findViewById(R.id.media_folder),
                (TextView) root.findViewById(R.id.media_video), (TextView) root.findViewById(R.id.media_video_clip));
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
