package colorhub;

import android.app.AlertDialog;
import android.content.Context;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.setting.data.SettingData;

/**
 * Picks the folder colour from a list of colours, keeps it and tells the handler.
 */
public class ColorPickerHubSheet {
    static final int TYPE_FOLDER_BACKGROUND = 0;

    /** Told of the colour picked, and for what. */
    public interface onColorSelectHandler {
        void onColorSelect(int type, int color);
    }

    public static void showColorPickerHubSheet(final Context context, final onColorSelectHandler handler) {
        final int[] colors = context.getResources().getIntArray(R.array.hub_colors);
        new AlertDialog.Builder(context)
                .setTitle(R.string.folder_color)
                .setItems(R.array.hub_color_names, (dialog, which) -> {
                    SettingData.setFolderBgColor(context, colors[which]);
                    handler.onColorSelect(TYPE_FOLDER_BACKGROUND, colors[which]);
                })
                .show();
    }
}
