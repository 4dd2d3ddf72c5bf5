/*
 * Reads the launchable activities into apps once, when the adapter is constructed. search rebuilds
 * results from them and refreshes the whole list, and every bound row reads its entry from
 * results, so the item count and positions follow the last search.
 */
package searchui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Process;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaper.module.LauncherShortcutHandler;
import com.welrovan.os14.launcher.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import apps.AppEntry;

/**
 * The search's app results: the apps whose label holds the query. A tap opens the app; a long
 * press shows its shortcut menu (send to desktop, app info, uninstall, show where it is), whose
 * action LauncherShortcutHandler runs. Its context is the search page.
 */
public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    private final List<AppEntry> apps = new ArrayList<>();
    private final List<AppEntry> results = new ArrayList<>();

    public SearchAdapter(Context context) {
        this.context = context;
        // This is a snapshot taken at construction, so apps installed later only appear in a new
        // adapter; every entry is tagged with the current user.
        PackageManager pm = context.getPackageManager();
        for (ResolveInfo info : pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)) {
            apps.add(new AppEntry(new ComponentName(info.activityInfo.packageName, info.activityInfo.name),
                    Process.myUserHandle(), null, info.loadLabel(pm)));
        }
    }

    public void search(CharSequence query) {
        // The query is trimmed and lower-cased with Locale.ROOT, as the labels are below, so a
        // query of " MAIL " matches the label "Email".
        String text = query.toString().trim().toLowerCase(Locale.ROOT);
        results.clear();
        for (AppEntry app : apps) {
            // An empty or all-space query matches nothing, which leaves results empty instead of
            // listing every app.
            if (!text.isEmpty() && app.label.toString().toLowerCase(Locale.ROOT).contains(text)) {
                results.add(app);
            }
        }
        // Refreshes everything, because results may change in any way.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(48, 24, 48, 24);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppEntry entry = results.get(position);
        TextView row = (TextView) holder.itemView;
        row.setText(entry.label);
        row.setOnClickListener(v -> context.startActivity(entry.intent));
        row.setOnLongClickListener(v -> {
            PopupMenu menu = new PopupMenu(context, v);
            int[] titles = {R.string.search_send_to_desktop, R.string.app_info, R.string.uninstall, R.string.search_locate};
            for (int i = 0; i < titles.length; i++) {
                // Item ids 100 to 103 follow the order of the titles, so uninstall is 102;
                // onShortcutAction receives these ids.
                menu.getMenu().add(0, 100 + i, i, titles[i]);
            }
            menu.setOnMenuItemClickListener(item -> {
                new LauncherShortcutHandler(this, entry, context).onShortcutAction(item.getItemId());
                // Returning true marks the menu click as handled.
                return true;
            });
            menu.show();
            // Returning true consumes the long press, so the row's tap listener does not also
            // fire.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return results.size();
    }
}
