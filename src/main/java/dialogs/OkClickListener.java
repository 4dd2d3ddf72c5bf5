package dialogs;

import android.content.DialogInterface;

/** An OK button that closes its dialog. */
public class OkClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
