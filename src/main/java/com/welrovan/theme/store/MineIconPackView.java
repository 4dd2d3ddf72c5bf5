/*
 * Lists the icon packs installed on the device in a grid, gathering them from five launcher theme
 * intent queries. The pack whose package matches packageName is marked as current. initView and
 * refreshAdapter both rebuild the list through loadThemeData, which empties packs and
 * packIndexByPackage and refills them through addPacks, so setPackageName must come first for the
 * current flag to be right. A tap opens a two-choice dialog handled by PackActionListener.
 * openPack shows a progress dialog, then posts a delayed action for the chosen index. clearPacks
 * releases the adapter and empties both collections.
 */
package com.welrovan.theme.store;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import analytics.EventReporter;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import tasks.DelayedAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import mine.PackActionListener;
import mine.IconPackAdapter;

import model.ThemeItem;

public class MineIconPackView extends TabView implements AdapterView.OnItemClickListener {

    public static final int DEFAULT_INDEX = 0;
    public final Context context;
    public IconPackAdapter adapter;
    public ArrayList packs;
    /**
     * Maps each listed package name to the index that addPacks gave its pack.
     */
    public HashMap packIndexByPackage;
    public String packageName;
    public GridView gridView;
    public ProgressDialog progressDialog;


    public MineIconPackView(Context context) {
        super(context);
        this.context = context;
        inflateLayout();
    }

    public MineIconPackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateLayout();
    }

    public MineIconPackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflateLayout();
    }

    @Override
    public final void initView(Bundle bundle) {
        GridView gridView = findViewById(2131362780);
        this.gridView = gridView;
        gridView.setOnItemClickListener(this);
        this.packIndexByPackage = new HashMap();
        loadThemeData();
        IconPackAdapter adapter = this.adapter;
        if (adapter != null) {
            // The old adapter is released before the list is checked, whichever branch follows.
            adapter.release();
        }
        // With zero packs, an empty-state layout is inflated into this view and no new adapter is
        // bound. Otherwise a fresh adapter is built over the current packs list.
        int packCount = this.packs.size();
        if (packCount == 0) {
            LayoutInflater.from(this.context).inflate(2131558838, this, true);
        } else {
            this.adapter = new IconPackAdapter(this.context, this.packs);
            this.gridView.setAdapter(this.adapter);
        }
    }

    @Override
    public final void clearPacks() {
        IconPackAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.release();
        }
        this.packs.clear();
        this.packIndexByPackage.clear();
    }

    @Override
    public final void setPackageName(String packageName) {
        this.packageName = packageName;
        // A null name falls back to this app's own package, so the current-pack comparison in
        // addPacks never compares against null.
        if (packageName == null) {
            this.packageName = this.context.getPackageName();
        }
    }

    @Override
    public final void refreshAdapter() {
        loadThemeData();
        IconPackAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Indices continue from the pack count before this call, and i counts every resolve entry, so
     * a skipped duplicate still uses up an index. For example, with 3 packs already listed and the
     * second of three entries a duplicate, the new packs get indices 3 and 5, and index then
     * differs from list position. Duplicates inside the same list are also caught, because each
     * pack is added before the next entry is checked.
     */
    public final void addPacks(PackageManager pm, List resolveList) {
        int startIndex = this.packs.size();
        for (int i = 0; i < resolveList.size(); i++) {
            ResolveInfo resolveInfo = (ResolveInfo) resolveList.get(i);
            ThemeItem pack = new ThemeItem();
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            pack.packageName = activityInfo.packageName;
            pack.title = activityInfo.loadLabel(pm).toString();
            pack.isCurrent = TextUtils.equals(pack.packageName, this.packageName);
            pack.index = i + startIndex;

            // Packages already listed by an earlier query are skipped
            boolean exists = false;
            Iterator iterator = this.packs.iterator();
            while (true) {
                if (!iterator.hasNext()) break;
                if (TextUtils.equals(((ThemeItem) iterator.next()).packageName, pack.packageName)) {
                    exists = true;
                    break;
                }
            }

            if (!exists) {
                this.packs.add(pack);
                this.packIndexByPackage.put(pack.packageName, pack.index);
            }
        }
    }

    public final void inflateLayout() {
        LayoutInflater.from(this.context).inflate(2131559197, this, true);
    }

    public final void loadThemeData() {
        Context context = this.context;
        if (this.packs == null) {
            this.packs = new ArrayList();
        } else {
            // The list is cleared in place rather than replaced, so the list object passed to the
            // adapter's constructor stays in this field.
            this.packs.clear();
        }
        if (this.packIndexByPackage == null) {
            this.packIndexByPackage = new HashMap();
        } else {
            this.packIndexByPackage.clear();
        }

        // The label defaults to the out-of-memory value. A successful run returns before
        // reporting, so an event is sent only after a caught Exception, which switches the label,
        // or after an OutOfMemoryError.
        String stage = "oom_initThemeData";
        try {
            PackageManager pm = context.getPackageManager();
            // Query order decides which entry is kept when one package answers several of these
            // intents: the first query that lists it wins.
            addPacks(pm, pm.queryIntentActivities(new Intent("com.gau.go.launcherex.theme"), 0));
            addPacks(pm, pm.queryIntentActivities(new Intent("org.adw.launcher.THEMES"), 0));
            addPacks(pm, pm.queryIntentActivities(new Intent("com.oplus.launcher.themes"), 0));
            addPacks(pm, pm.queryIntentActivities(new Intent("android.intent.action.MAIN").addCategory("com.fede.launcher.THEME_ICONPACK"), 0));
            addPacks(pm, pm.queryIntentActivities(new Intent("android.intent.action.MAIN").addCategory("com.anddoes.launcher.THEME"), 0));
            return;
        } catch (Exception ex) {
            stage = "ex_initThemeData";
        } catch (OutOfMemoryError oom) {
            // stage keeps its out-of-memory value
        }
        EventReporter.onEvent(context, "ThemeStore", stage);
    }

    public final void openPack(int index) {
        // An out-of-range index, or the pack already in use, returns without showing a dialog.
        if (this.packs.size() <= index) {
            return;
        }
        if (((ThemeItem) this.packs.get(index)).isCurrent) {
            return;
        }
        this.progressDialog = new ProgressDialog(this.context);
        this.progressDialog.setMessage(this.context.getString(2131951764));
        this.progressDialog.show();
        // The work is posted 100 ms later on this view's message queue, after the progress dialog
        // is already showing.
        postDelayed(new DelayedAction(index, 1, this), 100);
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is used directly as an index into packs. Both the position and the package
        // name go to PackActionListener with the two dialog choices.
        String packName = ((ThemeItem) this.packs.get(position)).packageName;
        ArrayList items = new ArrayList();
        items.add(this.context.getString(2131953723));
        items.add(this.context.getString(2131953748));
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.context, 2132018023);
        builder.setItems((CharSequence[]) items.toArray(new String[0]), new PackActionListener(this, position, packName)).show();
    }
}
