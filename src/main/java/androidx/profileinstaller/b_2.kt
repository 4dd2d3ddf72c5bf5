package androidx.profileinstaller

import com.welrovan.theme.store.view.WallpaperPreviewItemView
import com.tortadex.views.DownloadProgressButton

class b_2(
    @JvmField val c: Any?,
    @JvmField val b: Int,
    @JvmField val d: Any?,
    kind: Int
) : Runnable {


    // Selects which action run() performs
    @JvmField val a: Int = kind

    override fun run() {
        when (a) {
             // Kind 0 reports a profile-install result to the diagnostics callback c.
             0 -> {(c as ProfileInstaller.DiagnosticsCallback).onResultReceived(b, d) ;return}
             else -> {
                 // Any other kind needs c to be a DownloadProgressButton and d a
                 // WallpaperPreviewItemView, and both show b as progress.
                 val progressButton = c as DownloadProgressButton
                 progressButton.updateProgress("", b)
                 val wallpaperPreview = d as WallpaperPreviewItemView
                 wallpaperPreview.getBinding().progressBar.progress = b
                 return
             }
        }
    }


}
