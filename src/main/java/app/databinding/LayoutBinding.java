package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A binding of a layout with no variables or observed fields: it holds the layout's views and
 * has nothing to bind. Its root knows it, for DataBindingUtil.getBinding.
 */
public abstract class LayoutBinding extends ViewDataBinding {

    protected LayoutBinding(Object component, View root) {
        super(component, root, 0);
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
