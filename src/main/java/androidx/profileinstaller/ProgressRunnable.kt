package androidx.profileinstaller

import com.welrovan.theme.store.view.WallpaperPreviewItemView
import com.tortadex.views.DownloadProgressButton

class ProgressRunnable(
    @JvmField val target: Any?,
    @JvmField val value: Int,
    @JvmField val extra: Any?,
    kind: Int
) : Runnable {


    // Selects which action run() performs
    @JvmField val kind: Int = kind

    override fun run() {
        when (kind) {
             // Kind 0 reports a profile-install result to the diagnostics callback target.
             0 -> {(target as ProfileInstaller.DiagnosticsCallback).onResultReceived(value, extra) ;return}
             else -> {
                 // Any other kind needs target to be a DownloadProgressButton and extra a
                 // WallpaperPreviewItemView, and both show value as progress.
                 val progressButton = target as DownloadProgressButton
                 progressButton.updateProgress("", value)
                 val wallpaperPreview = extra as WallpaperPreviewItemView
                 wallpaperPreview.getBinding().progressBar.progress = value
                 return
             }
        }
    }


}
