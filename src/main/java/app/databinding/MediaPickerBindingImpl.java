/*
 * Finds each row of the inflated root by id and hands the views to MediaPickerBinding; the binding
 * hooks below all do nothing, as the layout holds no variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.welrovan.os14.launcher.R;

/**
 * The binding of layout dialog_media_picker, the editor's media sheet: six text rows, nothing to
 * bind.
 */
public class MediaPickerBindingImpl extends MediaPickerBinding {

    public MediaPickerBindingImpl(DataBindingComponent component, View root) {
        // The ids go in field order; an id absent from the layout gives null for that field.
        super(component, root, root.findViewById(R.id.media_cancel), root.findViewById(R.id.media_images),
                root.findViewById(R.id.media_image), root.findViewById(R.id.media_folder),
                root.findViewById(R.id.media_video), root.findViewById(R.id.media_video_clip));
        // Tagging the root lets DataBindingUtil.getBinding find this binding from its view.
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
