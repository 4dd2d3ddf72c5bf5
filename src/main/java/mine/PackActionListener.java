/*
 * Handles the item picked in an icon pack's dialog: item 0 opens the pack at its list position
 * through the view, and any other item asks the system to uninstall the pack's package.
 */
package mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.welrovan.theme.store.MineIconPackView;

/**
 * The actions of an icon pack's dialog: 0 applies the pack, 1 uninstalls it.
 */
public class PackActionListener implements DialogInterface.OnClickListener {
    private final MineIconPackView view;
    private final int position;
    private final String packageName;

    public PackActionListener(MineIconPackView view, int position, String packageName) {
        this.view = view;
        this.position = position;
        this.packageName = packageName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every value but 0 falls to the uninstall branch, not only 1.
        if (which == 0) {
            view.openPack(position);
        } else {
            // ACTION_DELETE with a package URI opens the system's uninstall prompt, e.g.
            // com.example.pack gives package:com.example.pack.
            view.context.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName)));
        }
    }
}
