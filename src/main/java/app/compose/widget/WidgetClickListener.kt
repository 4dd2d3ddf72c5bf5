/*
 * Handles clicks for two kinds of widget views, chosen by the secondary constructor used. Kind 0
 * opens the image-only photo picker for a widget. Kind 1 toggles a widget image's favorite state.
 * The fields are typed Any and cast back in onClick by kind, so kind must match what was stored.
 */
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
 * Private, so kind only pairs with the argument types the two secondary constructors store.
 */
class WidgetClickListener private constructor(
    val kind: Int,
    val owner: Any,
    val imageView: ImageView,
    val data: Any,
    val label: Any,
) : View.OnClickListener {

    /**
     * Kind 0: owner is the widget view, data the bitmap and label the name.
     */
    constructor(widgetView: ComposeWidgetView, imageView: ImageView, bitmap: Bitmap, name: String) :
        this(0, widgetView, imageView, bitmap, name)

    /**
     * Kind 1: owner is the panel, data the item and label the counter view.
     */
    constructor(panel: ImageWidgetPanel, item: WidgetImageItem, imageView: ImageView, countView: TextView) :
        this(1, panel, imageView, item, countView)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val widgetView = owner as ComposeWidgetView
                val name = label as String
                // The widget view's context must be both an ActivityImagePickObservable and a
                // Launcher, or these casts throw.
                val observable = widgetView.context as ActivityImagePickObservable
                val callback = ConfigGalleryCallback(widgetView, imageView, data as Bitmap, name)
                val launcher = observable as Launcher
                // With no entry for this launcher, or no picker support, or no pick launcher, the
                // click does nothing.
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
                        target.callback = callback
                    }
                }
            }
            else -> {
                val panel = owner as ImageWidgetPanel
                val item = data as WidgetImageItem
                val context = panel.context
                // toggle the favorite state and update the counter
                if (item.favorite) {
                    imageView.setImageResource(R.drawable.ic_favorite)
                    WidgetImageFavorites.removeFavorite(context, item)
                    WidgetImageFavorites.setFavorite(context, item.id, false)
                    // Example: favorite true and count 3 shows ic_favorite, sets count to 2 and
                    // later shows "2".
                    item.count -= 1
                } else {
                    imageView.setImageResource(R.drawable.ic_favorite_selected)
                    WidgetImageFavorites.addFavorite(context, item)
                    WidgetImageFavorites.setFavorite(context, item.id, true)
                    item.count += 1
                }
                // Flipped after both branches, so each branch reads the old state.
                item.favorite = !item.favorite
                val textView = label as TextView
                textView.text = "" + item.count
            }
        }
    }
}
