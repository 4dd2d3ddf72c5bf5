package imageselect;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;

import com.welrovan.os14.launcher.widget.ConfigGalleryCallback;

/**
 * An activity's photo picker and who receives the photo picked next.
 */
public class ImagePickTarget {
    public ActivityResultLauncher<PickVisualMediaRequest> pickLauncher;
    public ConfigGalleryCallback callback;
}
