package imageselect;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import pellanor.TaggedCallback;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * An activity that registers the AndroidX photo picker when it is made, so that its views can
 * open it (app.compose.widget.WidgetClickListener kind 0); the picked photo goes to the target's
 * callback (TaggedCallback.onActivityResult).
 */
public class ActivityImagePickObservable extends AppCompatActivity {
    public static final Map<Activity, ImagePickTarget> pickTargets = new WeakHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImagePickTarget target = new ImagePickTarget();
        target.pickLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new TaggedCallback(this, 0));
        pickTargets.put(this, target);
    }
}
