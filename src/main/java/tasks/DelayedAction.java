/*
 * Applies one icon pack on the icon-pack page. It saves the pack's package name as the theme and
 * marks that pack current, then closes the progress dialog and refreshes the list.
 */
package tasks;

import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.theme.store.MineIconPackView;

import model.ThemeItem;

/**
 * Work that the icon-pack page posts after showing its progress; kind 1 applies the pack at index.
 */
public class DelayedAction implements Runnable {
    private final int index;
    private final Object target;

    public DelayedAction(int index, int kind, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void run() {
        MineIconPackView view = (MineIconPackView) target;
        ThemeItem applied = (ThemeItem) view.packs.get(index);
        SettingData.setThemePackageName(view.context, applied.packageName);
        // The check compares identity, so the pack at index becomes current and every other pack
        // loses the mark.
        for (Object pack : view.packs) {
            ((ThemeItem) pack).isCurrent = pack == applied;
        }
        view.progressDialog.dismiss();
        view.adapter.notifyDataSetChanged();
    }
}
