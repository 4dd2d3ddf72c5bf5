package items;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/** A page that closes its activity with success once its item is applied. */
public class ItemFlagger extends Fragment {
    public void flag() {
        Activity activity = getActivity();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
