/*
 * Adapts a list of installed icon packs into text cells, each with the pack's app icon drawn above
 * its title. Icons are fetched from the package manager the first time a pack is bound and are
 * cached by package name until release clears them. The pack flagged as current has its title
 * wrapped in a formatted string resource.
 */
package mine;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welrovan.theme.store.R;

import java.util.ArrayList;
import java.util.HashMap;

import model.ThemeItem;

/**
 * The installed icon packs, each with its app icon and title; the applied one is marked.
 */
public class IconPackAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList packs;
    /**
     * Icon cache keyed by package name, so rebinding a cell while scrolling does not ask the
     * package manager again.
     */
    private final HashMap<String, Drawable> icons = new HashMap<>();

    public IconPackAdapter(Context context, ArrayList packs) {
        this.context = context;
        this.packs = packs;
    }

    /** Lets go of the loaded icons. */
    public void release() {
        icons.clear();
    }

    @Override
    public int getCount() {
        return packs.size();
    }

    @Override
    public Object getItem(int position) {
        return packs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Reuses a recycled cell when one is given; this adapter only ever makes TextViews, so the
        // cast holds.
        TextView cell = view == null ? new TextView(context) : (TextView) view;
        ThemeItem pack = (ThemeItem) packs.get(position);
        Drawable icon = icons.get(pack.packageName);
        if (icon == null) {
            try {
                icon = context.getPackageManager().getApplicationIcon(pack.packageName);
            } catch (PackageManager.NameNotFoundException e) {
                // A pack whose app cannot be found gets the system's default activity icon, and
                // that icon is cached too, so the lookup is not repeated.
                icon = context.getPackageManager().getDefaultActivityIcon();
            }
            icons.put(pack.packageName, icon);
        }
        cell.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        // A current pack titled "Neon" shows the icon_pack_current text with "Neon" filled in; any
        // other pack shows its bare title.
        cell.setText(pack.isCurrent ? context.getString(R.string.icon_pack_current, pack.title) : pack.title);
        return cell;
    }
}
