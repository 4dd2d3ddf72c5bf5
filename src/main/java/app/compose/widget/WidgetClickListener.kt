package app.compose.widget

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.welrovan.os14.launcher.Launcher
import com.welrovan.os14.launcher.R
import com.welrovan.os14.launcher.widget.ComposeWidgetView
import com.welrovan.os14.launcher.widget.ConfigGalleryCallback
import data.WidgetImageFavorites
import imageselect.ActivityImagePickObservable
import imageselect.ImagePickTarget
import model.WidgetImageItem
import panels.ImageWidgetPanel
import graphics.svg.IconBitmapUtils

/**
 * Kind 0 picks an image for a compose widget and kind 1 toggles a favorite. The primary
 * constructor is private so kind always matches what each branch casts to.
 */
class WidgetClickListener private constructor(
    val kind: Int,
    val owner: Any,
    val imageView: ImageView,
    val data: Any,
    val label: Any,
) : View.OnClickListener {

    constructor(c: ComposeWidgetView, b: ImageView, d1: Bitmap, e: String) :
        this(0, c, b, d1, e)

    constructor(c: ImageWidgetPanel, d1: WidgetImageItem, b: ImageView, e: TextView) :
        this(1, c, b, d1, e)

    override fun onClick(view: View) {
        val e = label
        val b = imageView
        val d1 = data
        val c = owner
        when (kind) {
            0 -> {
                val view1 = c as ComposeWidgetView
                val s = e as String
                val observable = view1.context as ActivityImagePickObservable
                val callback = ConfigGalleryCallback(view1, b, d1 as Bitmap, s)
                // The view's context must be a Launcher, which is the key into pickTargets.
                val launcher = observable as Launcher
                val target = ActivityImagePickObservable.pickTargets[launcher] as ImagePickTarget?
                // open the photo picker and remember who receives the picked image
                if (IconBitmapUtils.photoPickerAvailable && target != null) {
                    val pickLauncher = target.pickLauncher
                    if (pickLauncher != null) {
                        pickLauncher.launch(
                            PickVisualMediaRequest.Builder()
                                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                                .build()
                        )
                        // The callback is replaced only when a launch actually happened.
                        target.callback = callback
                    }
                }
            }
            else -> {
                val a = c as ImageWidgetPanel
                val e2 = d1 as WidgetImageItem
                val context = a.context
                // toggle the favorite state and update the counter
                if (e2.favorite) {
                    b.setImageResource(R.drawable.ic_favorite)
                    WidgetImageFavorites.removeFavorite(context, e2)
                    WidgetImageFavorites.setFavorite(context, e2.id, false)
                    e2.count -= 1
                } else {
                    b.setImageResource(R.drawable.ic_favorite_selected)
                    WidgetImageFavorites.addFavorite(context, e2)
                    WidgetImageFavorites.setFavorite(context, e2.id, true)
                    e2.count += 1
                }
                e2.favorite = !e2.favorite
                val textView = e as TextView
                textView.text = "" + e2.count
            }
        }
    }
}
