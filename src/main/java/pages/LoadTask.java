package pages;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.service.wallpaper.WallpaperService;

import java.util.ArrayList;

/** Finds the live wallpapers installed on the device, then hands them to its listener. */
public class LoadTask extends AsyncTask<Void, Void, ArrayList<Object>> {
    private final Context context;
    public Listener listener;

    public LoadTask(Context context) {
        this.context = context;
    }

    @Override
    protected ArrayList<Object> doInBackground(Void... voids) {
        return new ArrayList<>(context.getPackageManager().queryIntentServices(
                new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA));
    }

    @Override
    protected void onPostExecute(ArrayList<Object> wallpapers) {
        if (listener != null) {
            listener.onLoaded(wallpapers);
        }
    }

    /** Told the live wallpapers that were found. */
    public interface Listener {
        void onLoaded(ArrayList<Object> wallpapers);
    }
}
