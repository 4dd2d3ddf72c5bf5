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
             // Kind 0 forwards all three fields to DeviceProfileWriter.a, so c must be a
             // DeviceProfileWriter or the cast throws.
             0 -> {DeviceProfileWriter.a(c as DeviceProfileWriter, b, d) ;return}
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
