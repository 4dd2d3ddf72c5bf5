/*
 * Runs one of several unrelated jobs, chosen by kind. The four untyped slots are cast back in run.
 * Kind 0 applies a widget type picked in a bottom dialog. Kind 1 resolves an app icon, styles it
 * with the IconStyler's theme resources, stores it on the IconResult and posts work to the
 * styler's handler. Kind 2 scales a bitmap to cover a target size, center-crops it and delivers it
 * to an ImageTarget. Any other kind forwards a transport event to DefaultScheduler.
 */
package app.compose.widget

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.welrovan.os14.launcher.widget.ComposeWidgetBottomDialogFragment
import com.midelor.compat.ComponentKey
import launcherapps.DefaultIconManager
import launcherapps.FastIconManager
import launcherapps.IconManager
import launcherapps.SecondaryIconManager
import icontheme.ColorExtractor
import icontheme.IconBounds
import icontheme.HueComparator
import icontheme.IconResult
import icontheme.IconStyler
import icontheme.ListUtils
import imageloader.ImageRequestManager
import imageloader.ImageTarget
import settings.ComposeWidgetTypes
import graphics.svg.IconBitmapUtils
import java.util.Collections
import java.util.Random
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Slot meaning per kind. Kind 0: holder is a View, target the fragment, arg the type string, extra
 * the adapter. Kind 2: target is a Point, arg a Bitmap, extra an ImageTarget. Other kinds: holder
 * is a DefaultScheduler, target a TransportContext, arg the callback, extra the event.
 */
class WidgetTask(
    val holder: Any?,
    val target: Any?,
    val arg: Any?,
    val extra: Any?,
    val kind: Int,
) : Runnable {

    /**
     * Builds kind 1. The image view goes into holder, styler into target, key into arg and result
     * into extra.
     */
    constructor(styler: IconStyler, key: ComponentKey, result: IconResult, imageView: ImageView) :
        this(imageView, styler, key, result, 1)

    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as ComposeWidgetBottomDialogFragment
                val type = arg as String
                val adapter = extra as RecyclerView.Adapter<*>
                (holder as View).visibility = View.GONE
                // The type is saved under the widget id before the widget view and the list are
                // refreshed.
                ComposeWidgetTypes.setWidgetType(fragment.requireContext(), fragment.composeWidgetView.widgetId, type)
                fragment.composeWidgetView.updateType(type)
                adapter.notifyDataSetChanged()
            }
            1 -> {
                val styler = target as IconStyler
                val key = arg as ComponentKey
                val result = extra as IconResult
                val iconView = holder as View
                // The icon is looked up for this component and user through an ACTION_MAIN intent
                // naming the component.
                val intent = Intent(Intent.ACTION_MAIN)
                intent.component = key.componentName
                val context = styler.context
                // The shared manager is created lazily under the lock, so racing tasks build only
                // one. It is built with the application context. The first matching flag wins:
                // fast, then secondary, then default.
                val iconManager = synchronized(IconManager.lock) {
                    if (IconManager.instance == null) {
                        IconManager.instance = when {
                            IconBitmapUtils.useFastIconManager -> FastIconManager(context.applicationContext)
                            IconBitmapUtils.useSecondaryIconManager -> SecondaryIconManager(context.applicationContext)
                            else -> DefaultIconManager(context.applicationContext)
                        }
                    }
                    IconManager.instance!!
                }
                // If resolve returns null, nothing is posted and result keeps its old bitmap.
                iconManager.resolve(intent, key.user)?.let { iconDrawable ->
                    val drawable = iconDrawable.loadDrawable(styler.context)
                    // A null bitmap skips all styling and is stored on result as null.
                    var bitmap = IconBitmapUtils.drawableToBitmap(styler.context, drawable)
                    val context = styler.context
                    // The "none" style keeps the plain converted bitmap.
                    if (styler.iconStyle != "none") {
                        bitmap?.let { source ->
                            val shapeDrawables = styler.shapeDrawables
                            // Each icon gets a random shape. An empty list gives null.
                            val shapeDrawable = if (shapeDrawables.size > 0) {
                                shapeDrawables[Random().nextInt(shapeDrawables.size)] as BitmapDrawable
                            } else null
                            val iconBacks = styler.iconBackDrawables
                            // A random theme drawable is the add layer only when there are no
                            // overlay drawables.
                            val themeDrawable = if (styler.themeDrawables.size > 0) {
                                styler.themeDrawables[Random().nextInt(styler.themeDrawables.size)] as BitmapDrawable
                            } else null
                            val maskDrawable = styler.maskDrawable
                            val bitmapOverlay = maskDrawable?.bitmap
                            val overlayDrawables = styler.overlayDrawables
                            // There are three styling paths. With a back or a shape, the icon goes
                            // to composeIcon. Otherwise, with a mask, it is masked and scaled by
                            // hand here. Otherwise it is only re-rendered.
                            if (shapeDrawable != null || (iconBacks != null && iconBacks.size > 0)) {
                                val bitmapShape =
                                    if (iconBacks != null && iconBacks.size > 0) {
                                        // pick a background that matches the icon's main color
                                        val color = ColorExtractor.dominantColor(source)
                                        // When the dominant color equals that one fixed value, the
                                        // secondary color is used instead. OR with 0xff000000
                                        // forces full alpha before the HSV conversion.
                                        val rgb = (if (color == -15584170) ColorExtractor.secondaryColor(source) else color) or
                                            0xff000000.toInt()
                                        val hsv = FloatArray(3)
                                        Color.colorToHSV(rgb, hsv)
                                        val value = hsv[2].toDouble()
                                        var back: Drawable?
                                        if (value <= 0.25) {
                                            back = styler.iconBackDrawables["iconback_black_type_var_shape"] as Drawable?
                                        } else if (!(hsv[1] < 0.2) || !(value > 0.75)) {
                                            val hue = hsv[0].toInt()
                                            val hueBacks = styler.hueBackDrawables
                                            val hueKeys = styler.hueKeys
                                            // The hue table is filled only on first use and kept
                                            // on the styler. Entries are null where the theme
                                            // lacks that back, and the loop below skips them.
                                            // Tasks for one styler share the table and its keys,
                                            // so filling, sorting and reading them hold its lock.
                                            synchronized(hueKeys) {
                                                if (hueBacks.size() == 0) {
                                                    hueBacks.put(0, styler.iconBackDrawables["iconback_red_type_var_shape"] as Drawable?)
                                                    hueBacks.put(60, styler.iconBackDrawables["iconback_yellow_type_var_shape"] as Drawable?)
                                                    hueBacks.put(120, styler.iconBackDrawables["iconback_green_type_var_shape"] as Drawable?)
                                                    hueBacks.put(180, styler.iconBackDrawables["iconback_cyan_type_var_shape"] as Drawable?)
                                                    hueBacks.put(240, styler.iconBackDrawables["iconback_blue_type_var_shape"] as Drawable?)
                                                    hueBacks.put(320, styler.iconBackDrawables["iconback_purple_type_var_shape"] as Drawable?)
                                                    hueKeys.add(0)
                                                    ListUtils.addAll(60, 120, 180, 240, hueKeys)
                                                    hueKeys.add(320)
                                                }
                                                // try the hues nearest to the icon's hue first
                                                Collections.sort(hueKeys, HueComparator(hue, 0))
                                                back = null
                                                // The first non-null back in sorted key order wins.
                                                // If all are null, back stays null for the fallbacks
                                                // below.
                                                for (i in 0 until hueKeys.size) {
                                                    back = hueBacks.get(hueKeys[i]) as Drawable?
                                                    if (back != null) {
                                                        break
                                                    }
                                                }
                                            }
                                        } else {
                                            back = styler.iconBackDrawables["iconback_white_type_var_shape"] as Drawable?
                                        }
                                        // Fallback order is white, then black, then a random shape
                                        // drawable. With none of them the shape is null, and
                                        // composeIcon's failure leaves bitmap unstyled.
                                        if (back == null) {
                                            back = styler.iconBackDrawables["iconback_white_type_var_shape"] as Drawable?
                                        }
                                        if (back == null) {
                                            back = styler.iconBackDrawables["iconback_black_type_var_shape"] as Drawable?
                                        }
                                        val chosen = back
                                            ?: if (shapeDrawables.isEmpty()) null
                                            else shapeDrawables[Random().nextInt(shapeDrawables.size)] as Drawable?
                                        (chosen as BitmapDrawable?)?.bitmap
                                    } else shapeDrawable!!.bitmap
                                // With overlay drawables, the add layer is the styler's wrap of
                                // the source. Otherwise it is the random theme drawable's bitmap,
                                // or null.
                                val addDrawable = if (overlayDrawables != null && overlayDrawables.size > 0) {
                                    (styler.wrap(source) as BitmapDrawable).bitmap
                                } else themeDrawable?.bitmap
                                // The labeled block lets a failed copy leave only the composition
                                // step. Storing on result and posting still run.
                                run compose@{
                                    // composeIcon receives a mutable ARGB_8888 copy rather than
                                    // the source. If copying fails, bitmap stays unstyled.
                                    val bitmapCopy = try {
                                        source.copy(Bitmap.Config.ARGB_8888, true)
                                    } catch (ignored: Exception) {
                                        return@compose
                                    }
                                    var composed: Bitmap? = null
                                    // An exception or a null result from composeIcon leaves
                                    // bitmap as it was.
                                    try {
                                        composed = styler.composeIcon(bitmapShape, bitmapCopy, addDrawable, bitmapOverlay)
                                    } catch (ignored: Exception) {
                                    }
                                    if (composed != null) {
                                        bitmap = composed
                                    }
                                }
                            } else if (maskDrawable != null) {
                                // Same add-layer choice as the back-plate path.
                                val addDrawable = if (overlayDrawables != null && overlayDrawables.size > 0) {
                                    (styler.wrap(source) as BitmapDrawable).bitmap
                                } else themeDrawable?.bitmap
                                var copy: Bitmap? = try {
                                    source.copy(Bitmap.Config.ARGB_8888, true)
                                } catch (ignored: Exception) {
                                    null
                                }
                                // Without a live mask, any copy still replaces bitmap below,
                                // unchanged.
                                if (copy != null && bitmapOverlay != null && !bitmapOverlay.isRecycled) {
                                    // hsv[0] and hsv[2] choose the drawing branch below, and
                                    // hsv[3] is used as the shadow tint color.
                                    val hsv = IconStyler.sampleHsv(copy)
                                    // A zero-width bounds means not yet measured. The shadow
                                    // drawable and bounds are built once and kept on the styler
                                    // for later tasks.
                                    if (styler.bounds.width() == 0) {
                                        // build the shadow from the mask and measure its inner area once
                                        val draw = Bitmap.createBitmap(bitmapOverlay.width, bitmapOverlay.height, Bitmap.Config.ARGB_8888)
                                        draw.density = bitmapOverlay.density
                                        val canvas = Canvas(draw)
                                        canvas.drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
                                        // Painting white and then DST_OUT with the mask leaves
                                        // white only where the mask is transparent.
                                        canvas.drawColor(Color.WHITE)
                                        val paint = Paint()
                                        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                                        canvas.drawBitmap(bitmapOverlay, 0f, 0f, paint)
                                        styler.shadowDrawable = BitmapDrawable(context.resources, draw)
                                        styler.bounds = IconBounds.getInstance(context).findBounds(draw)[0].apply {
                                            // The found area grows by one pixel per side. Example:
                                            // (10,10,90,90) becomes (9,9,91,91), width 82.
                                            top -= 1
                                            left -= 1
                                            right += 1
                                            bottom += 1
                                        }
                                    }
                                    val scalex: Float
                                    val scaley: Float
                                    if (styler.bounds.width() != 0) {
                                        val iconBounds = IconBounds.getInstance(context).findBounds(copy)
                                        // Each factor is the mask's inner-area share divided by
                                        // the icon content's share. Example: mask 100 wide with
                                        // bounds 80 gives 0.8. An icon 192 wide with content 96
                                        // gives 0.5. So sx is 1.6.
                                        val sx = styler.bounds.width() * 1f / bitmapOverlay.width / (iconBounds[0].width() * 1f / copy.width)
                                        val sy = styler.bounds.height() * 1f / bitmapOverlay.height / (iconBounds[0].height() * 1f / copy.height)
                                        // The larger factor fills the mask (first branch) and the
                                        // smaller fits inside it (second branch). If bounds stayed
                                        // zero-width, both factors are 1.
                                        scalex = maxOf(sx, sy)
                                        scaley = minOf(sx, sy)
                                    } else {
                                        scaley = 1f
                                        scalex = scaley
                                    }
                                    val canvas = Canvas()
                                    canvas.drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
                                    val rect = Rect(0, 0, copy.width, copy.height)
                                    // Icons with hue above 0 and value not 1 are scaled to fill
                                    // and then masked. All others sit smaller on a tinted shadow.
                                    if (hsv[0] > 0 && hsv[2] != 1.0f) {
                                        val bitmapDrawable = BitmapDrawable(copy)
                                        bitmapDrawable.setBounds(rect)
                                        // copy now points at a fresh transparent bitmap of the
                                        // same size. The old pixels are still drawn through
                                        // bitmapDrawable.
                                        copy = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888)
                                        canvas.setBitmap(copy)
                                        canvas.save()
                                        canvas.scale(scalex, scalex, (rect.width() / 2).toFloat(), (rect.height() / 2).toFloat())
                                        bitmapDrawable.draw(canvas)
                                        canvas.restore()
                                        val bitmapDrawable1 = BitmapDrawable(bitmapOverlay)
                                        bitmapDrawable1.bounds = rect
                                        // DST_OUT erases the icon wherever the mask is opaque,
                                        // keeping it where the mask is transparent.
                                        bitmapDrawable1.paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                                        bitmapDrawable1.draw(canvas)
                                        if (addDrawable != null) {
                                            // The add layer is stretched over the whole rect after
                                            // masking, so the mask does not clip it.
                                            canvas.drawBitmap(addDrawable, Rect(0, 0, addDrawable.width, addDrawable.height), rect, null)
                                        }
                                    } else {
                                        val bitmapDrawable = BitmapDrawable(copy)
                                        bitmapDrawable.setBounds(rect)
                                        copy = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888)
                                        canvas.setBitmap(copy)
                                        canvas.save()
                                        styler.shadowDrawable?.apply {
                                            bounds = rect
                                            // SRC_ATOP tints only the shadow's opaque pixels with
                                            // hsv[3]. The shadow is drawn first, so the icon
                                            // scaled next lands on top.
                                            setColorFilter(hsv[3].toInt(), PorterDuff.Mode.SRC_ATOP)
                                            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
                                            draw(canvas)
                                        }
                                        // Example: scaley 1.4 draws the icon at 1.12.
                                        canvas.scale(scaley * 0.8f, scaley * 0.8f, (rect.width() / 2).toFloat(), (rect.height() / 2).toFloat())
                                        bitmapDrawable.draw(canvas)
                                        canvas.restore()
                                        val bitmapDrawable1 = BitmapDrawable(bitmapOverlay)
                                        bitmapDrawable1.bounds = rect
                                        bitmapDrawable1.paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                                        bitmapDrawable1.draw(canvas)
                                        if (addDrawable != null) {
                                            canvas.drawBitmap(addDrawable, Rect(0, 0, addDrawable.width, addDrawable.height), rect, null)
                                        }
                                    }
                                }
                                // copy is null only if the copy failed. Then bitmap keeps the
                                // plain conversion.
                                copy?.let {
                                    bitmap = it
                                }
                            } else {
                                // With no back, shape or mask, the source is only re-rendered
                                // through drawableToBitmap.
                                bitmap = IconBitmapUtils.drawableToBitmap(context, BitmapDrawable(context.resources, source))
                            }
                        }
                    }
                    // The bitmap is stored on result before the post, so work run on
                    // styler.handler sees the final bitmap.
                    result.bitmap = bitmap
                    styler.handler.post(androidx.browser.trusted.StyledIconRunnable(3, iconView, result))
                }

            }
            2 -> {
                val size = target as Point
                val width = size.x
                val height = size.y
                val source = arg as Bitmap
                val bitmapWidth = source.width
                val bitmapHeight = source.height
                val widthRatio = bitmapWidth / width.toFloat()
                val heightRatio = bitmapHeight / height.toFloat()
                // The smaller ratio makes the scaled bitmap cover the target on both axes.
                // Example: source 1000x500 and target 200x200 give ratios 5 and 2.5. Scale 2.5
                // yields 400x200.
                val scale = min(widthRatio, heightRatio)
                val scaledBitmap: Bitmap = Bitmap.createScaledBitmap(
                    source,
                    (bitmapWidth / scale).roundToInt(),
                    (bitmapHeight / scale).roundToInt(),
                    true
                )
                // crop the scaled bitmap to the center
                val deltaWidth: Int = max(0, (scaledBitmap.width - width) / 2)
                // Continuing the example: deltaWidth is 100 and deltaHeight 0, so the crop is
                // 200x200 from x=100. An odd excess such as 401 wide gives delta 100 and keeps 201
                // pixels. max(0, …) stops a negative offset when rounding leaves the scaled side
                // shorter.
                val deltaHeight: Int = max(0, (scaledBitmap.height - height) / 2)
                val bitmap =
                    Bitmap.createBitmap(
                        scaledBitmap,
                        deltaWidth,
                        deltaHeight,
                        scaledBitmap.width - deltaWidth * 2,
                        scaledBitmap.height - deltaHeight * 2
                    )
                // The crop is delivered from whichever thread runs this task.
                ImageRequestManager.deliverBitmap(extra as ImageTarget, bitmap)
            }
            else -> {
                // Other kinds only forward the stored event, context and callback to the
                // scheduler.
                val callback = arg as TransportScheduleCallback
                val event = extra as EventInternal
                (holder as DefaultScheduler).schedule(target as TransportContext, event, callback)
            }
        }
    }
}
