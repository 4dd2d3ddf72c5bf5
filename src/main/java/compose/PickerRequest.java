package compose;

import com.welrovan.os14.launcher.widget.ComposeWidgetView$configGallery$1$1;

/** A pending image pick and who takes the result. */
public class PickerRequest {
    public ComposeWidgetView$configGallery$1$1 callback;
}
