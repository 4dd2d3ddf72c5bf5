package app.loader;

import java.util.ArrayList;

/** Told how a download goes: started, its progress in percent, its files, or its failure. */
public interface DownloadListener {
    void onStarted();

    void onProgress(int percent);

    void onDownloaded(ArrayList<Object> files);

    void onFailed();
}
