/*
 * Runnable that performs one of eighteen numbered UI, file and provider jobs, chosen by action and
 * fed by target and payload, which each branch casts to the types it needs; a wrong pairing throws
 * ClassCastException when run. Some branches chain work. The parallax export builds a follow-up
 * task with action 5 and hands it to runOnUiThread. The clock-option and stream branches post
 * their results to the main looper rather than returning them. The clock branch must run on a
 * background thread or its cache step fails.
 */
package app.media.tasks

import android.content.ContentResolver
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toFile
import androidx.core.view.ViewCompat
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.strictmode.Violation
import androidx.recyclerview.widget.RecyclerView
import asset.DimensionsReceiver
import asset.StreamAsset
import asset.UriAsset
import callbacks.OptionsListener
import clock.ClockOption
import clock.ContentProviderClockProvider
import clock.OptionsResultTask
import com.android.wallpaper.module.StreamOpenedListener
import com.android.wallpaper.util.WallpaperColorWrap
import com.bumptech.glide.AdRewardCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ironsource.kc
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.ironsource.xb_2
import com.welrovan.os14.launcher.widget.ComposeWidgetItemDecoration
import com.tortadex.BackgroundItem
import com.tortadex.LiveEffectItem
import com.tortadex.edit.EditActivity
import com.tortadex.edit.EditSheetFragment
import com.tortadex.parallax.ParallaxItem
import com.tortadex.video.VideoFragmentItem
import com.widgetbox.lib.framewidget.FrameEditActivity
import header.HeaderController
import loader.LoadCallback
import options.ImageOptions
import preview.ColorCallback
import preview.WallpaperPresenter
import storage.FramePhotoFiles
import strings.Interpolations
import transform.ScaleStrategy
import transform.ScaleTransformation
import util.ThreadUtil
import java.io.File
import java.io.FileOutputStream

/**
 * Runs the work its ACTION_* value names. Action decides how target and payload are cast, and
 * any unlisted value falls through to the wallpaper colour branch.
 */
class UiUpdateTask(
        val action: Int,
        val target: Any?,
        val payload: Any?) : Runnable {

    /**
     * Builds the bottom-sheet setup (action 3) with the sheet view as target and the fragment
     * as payload.
     */
    constructor(editor: EditSheetFragment, sheetView: View) : this(3, sheetView, editor)

    /**
     * Exactly one branch runs per call; constants 0 to 17 select named branches, and every other
     * value, negatives included, reaches the colour branch at the end.
     */
    override fun run() {
        when (action) {
            // ImageView targets get the drawable as their image; any other View gets it as its
            // background, so one action serves both.
            ACTION_SET_DRAWABLE -> (target as View).let {
                if (it is ImageView) {
                    it.setImageDrawable(payload as Drawable) }
                else
                    it.background = payload as Drawable }
            ACTION_APPLY_FONT   -> (target as ResourcesCompat.FontCallback).onFontRetrieved(payload as Typeface)
            // Saves the bitmap as a JPEG at quality 80 into the file blur inside the app-private
            // image directory, replacing any earlier file. A null bitmap fails at !! and, like any
            // IO error, is silently dropped; the close in finally covers failures after the stream
            // opened.
            ACTION_CACHE_BITMAP -> (target as Context?).let {
                val bitmap = payload as Bitmap?
                var fos: FileOutputStream? = null
                try {
                    val directory = ContextWrapper(it)
                            .getDir("image", Context.MODE_PRIVATE)
                    val cacheFile = File(directory, "blur")
                    fos = FileOutputStream(cacheFile)
                    bitmap!!.compress(Bitmap.CompressFormat.JPEG, 80, fos)
                    fos.close()
                } catch (ignored: Throwable) {
                } finally {
                    try { fos?.close() } catch (ignored: Exception) {}
                }
            }
            // The sheet view's parent must carry CoordinatorLayout.LayoutParams with a
            // BottomSheetBehavior, or the casts throw; the fragment's callback is registered
            // before the sheet is sized.
            ACTION_SETUP_BOTTOM_SHEET -> (payload as EditSheetFragment)
                .let { editor ->
                    with((target as View).parent as View) {
                        val params = layoutParams as CoordinatorLayout.LayoutParams
                        editor.behavior = params.behavior as BottomSheetBehavior<*>
                        editor.behavior.addBottomSheetCallback(editor.sheetCallback)
                        // Height and peek height both take half the screen height by integer
                        // division, e.g. 2401 pixels gives 1200.
                        params.height = editor.resources.displayMetrics.heightPixels / 2
                        editor.behavior.peekHeight =
                                editor.resources.displayMetrics.heightPixels / 2
                    }
                }
            // Copies the picked document into a folder named after it under the external cache,
            // then turns the copied files into effect items at the head of the activity's list.
            ACTION_EXPORT_PARALLAX_DOC -> {
                val parentActivity = target as EditActivity
                val folder = File(parentActivity.externalCacheDir, (payload as DocumentFile).name)
                FramePhotoFiles.copyDocument(parentActivity, payload,
                        folder)
                val parallaxItem = ParallaxItem()
                parallaxItem.dirPath = folder.absolutePath
                // If the copy is not a listable directory, the task stops before any item is added.
                val files =
                        folder.listFiles() ?: return
                val images = ArrayList<String>()
                var videoPath = ""
                // Files ending in .png or .jpg become parallax images in listing order; of the
                // .mp4 files only the last one seen is kept.
                for (i in files.indices)
                    if (files[i].name.endsWith(".png") ||
                            files[i].name.endsWith(".jpg"))
                        images.add(files[i].absolutePath)
                    else if (files[i].name.endsWith(".mp4"))
                        videoPath = files[i].absolutePath
                // cfg.txt inside the copied folder supplies the parallax item's source text.
                parallaxItem.source = AdRewardCallback.readTextFile(File(folder, "cfg.txt").absolutePath)
                parallaxItem.setImages(images.toTypedArray())
                parallaxItem.path = folder.absolutePath
                with(parentActivity.effectItems) {
                    // The parallax item goes to the front; a video item, when one was found, is
                    // then inserted at index 0, so the video ends up first and the parallax item
                    // second.
                    add(0, parallaxItem)
                    if (!TextUtils.isEmpty(videoPath)) {
                        val videoItem = VideoFragmentItem()
                        videoItem.source = videoPath
                        videoItem.downloadable = false
                        videoItem.local = true
                        add(0, videoItem)
                    }
                    // Only the first BackgroundItem is removed; the break stops iteration right
                    // after the removal, before the shifted indices are used.
                    for (i in indices)
                        if (this[i] is BackgroundItem) {
                            remove(this[i])
                            break
                        }
                    parentActivity.itemsChanged = true
                    // itemsChanged is set first, and action 5 receives a copy of the list rather
                    // than the list itself.
                    parentActivity.runOnUiThread(UiUpdateTask(5, parentActivity, ArrayList(this)))
                }
            }
            ACTION_APPLY_EFFECT_ITEMS ->
                (target as EditActivity).apply {
                    // Applies the items first, then hides the progress indicator.
                    applyEffectItems(payload as ArrayList<LiveEffectItem>)
                    showProgress(false)
                }
            ACTION_ADD_ITEM_DECORATION -> (target as RecyclerView)
                    .addItemDecoration(
                            ComposeWidgetItemDecoration(payload as ArrayList<*>))
            ACTION_SET_IMAGE_BITMAP -> (target as ImageView)
                .setImageBitmap(payload as Bitmap?)
            // Hides the loading view, then replaces the host's items and refreshes the adapter
            // under one lock on host.items, so other code locking that list never sees it half
            // replaced. With no RecyclerView or adapter the list is still updated but nothing
            // redraws.
            ACTION_SHOW_LOADED_ITEMS ->
                (target as LoadCallback).apply {
                    host.loadingView.visibility = View.GONE
                    synchronized(host.items) {
                        host.items.clear()
                        host.items.addAll(payload as ArrayList<Any>)
                        host.recyclerView?.takeIf { it.adapter != null }?.adapter?.apply { notifyDataSetChanged() }
                    }
                }
            // Logs the violation with the target, then rethrows it out of run, so the thread
            // running the task receives the exception.
            ACTION_THROW_VIOLATION ->
                (payload as Violation).let {
                    Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + target, it); throw it }
            ACTION_FETCH_CLOCK_FACE_OPTIONS -> (target as ContentProviderClockProvider).apply {
                val contentProviderUri = Uri.Builder()
                    .scheme(ContentResolver.SCHEME_CONTENT)
                    .authority(providerInfo.authority)
                    .appendPath("list_options")
                    .build()
                val contentResolver = context.contentResolver
                val options = ArrayList<ClockOption>()
                var result: Any? = null
                try {
                    // use closes the cursor after the loop; a null cursor skips the loop and still
                    // goes on to the cache step.
                    contentResolver.query(contentProviderUri, null, null, null, null).use { cursor ->
                        while (cursor != null && cursor.moveToNext()) {
                            val id = cursor.getString(cursor.getColumnIndex("id"))
                            val title = cursor.getString(cursor.getColumnIndex("title"))
                            val thumbnailUrl = cursor.getString(cursor.getColumnIndex("thumbnail"))
                            val previewUrl = cursor.getString(cursor.getColumnIndex("preview"))
                            val thumbnailUri = Uri.parse(thumbnailUrl)
                            val previewUri = Uri.parse(previewUrl)
                            // sharedOptions is created on first need, with standard scaling and
                            // locked, and then reused by every asset built here.
                            if (ImageOptions.sharedOptions == null) {
                                ImageOptions.sharedOptions = (ImageOptions()
                                    .scaleOnly(ScaleStrategy.STANDARD, ScaleTransformation(), true) as ImageOptions)
                                    .lock() as ImageOptions
                            }
                            val thumbnail = UriAsset(context, thumbnailUri, ImageOptions.sharedOptions)
                            if (ImageOptions.sharedOptions == null) {
                                ImageOptions.sharedOptions = (ImageOptions()
                                    .scaleOnly(ScaleStrategy.STANDARD, ScaleTransformation(), true) as ImageOptions)
                                    .lock() as ImageOptions
                            }
                            val preview = UriAsset(context, previewUri, ImageOptions.sharedOptions)
                            options.add(ClockOption(title, id, preview, thumbnail))
                        }
                        // After the rows are read, Glide's disk cache is cleared; on the main
                        // thread the check throws, the catch below logs it, and the options
                        // gathered so far are dropped.
                        val glide = com.bumptech.glide.Glide.get(context)
                        // The disk cache may only be cleared off the main thread
                        if (!ThreadUtil.isOnBackgroundThread()) {
                            throw IllegalArgumentException("You must call this method on a background thread")
                        }
                        glide.clearDiskCache()
                    }
                    // result stays null when any step above throws, the thread check included.
                    result = options
                } catch (e: Exception) {
                    Log.e("ContentProviderClockProvider", "Failed to query clock face options.", e)
                }
                // Posted to the main looper whether or not the query worked, carrying the list or
                // null together with the listener.
                Handler(Looper.getMainLooper()).post(OptionsResultTask(this,
                        result, 0, payload as OptionsListener?))
            }
            ACTION_DELIVER_DIMENSIONS -> (target as DimensionsReceiver)
                .onDimensionsResult(payload as Point?)
            // openStream runs on the calling thread; only the opened stream and the listener are
            // posted to the main looper.
            ACTION_OPEN_STREAM -> {
                (target as StreamAsset).openStream().let {
                    Handler(Looper.getMainLooper()).post(androidx.lifecycle.MainThreadAction(
                            9, payload as StreamOpenedListener?, it))
                }
            }
            // A null listener gets nothing. A non-empty list goes to onOptionsLoaded, and a null
            // or empty one calls onError(null). Inside apply, it still names the listener, because
            // apply passes the list as this.
            ACTION_DELIVER_OPTIONS -> (target as OptionsListener?).let {
                if (it != null) {
                    (payload as List<*>?)?.takeIf { it.isNotEmpty() }?.apply { it.onOptionsLoaded(this) }
                            ?: it.onError(null)
                }
            }
            // Skipped entirely when the header binding has no background view.
            ACTION_SET_HEADER_BACKGROUND ->
                (target as HeaderController).binding.backgroundView?.apply {
                ViewCompat.setBackground(this, BitmapDrawable(payload as Bitmap?)) }
            // Stores the payload under frame_widget_<widgetId>_widget_id, and the current frame
            // name and photo path under keys built by Interpolations.concat, then processes the
            // file, deletes temporaries, hides loading and finishes.
            ACTION_SAVE_FRAME_PREFS_AND_EXIT ->
                (target as FrameEditActivity).apply {
                val editor = getSharedPreferences("widget_box_pref", Context.MODE_PRIVATE).edit()
                editor.putString("frame_widget_" + widgetId + "_widget_id",
                    payload as String)
                editor.putString(Interpolations.concat(widgetId, "frame_widget_", "_frame_name"),
                    currentFrame().frame_name)
                editor.putString(Interpolations.concat(widgetId, "frame_widget_", "_photo_path"),
                    photoInfo().path)
                // apply writes the preferences asynchronously, and the task does not wait before
                // processing the photo and finishing.
                editor.apply()

                if (this.filePath.isNotEmpty()) {
                    FramePhotoFiles.processFile(this, this.filePath)
                }
                // toFile throws for URIs that are not file URIs; the catch skips them and the loop
                // continues with the next one.
                for (uri in tempUris) {
                    try {
                        uri.toFile()
                            .takeIf { it.exists() }
                            ?.delete()
                    } catch (ignored: Throwable) {
                    }
                }

                binding().loadingView.visibility = View.GONE

                // finish comes last, after the preferences are queued and the temporary files
                // deleted.
                finish()
            }
            // The payload string is prefixed with the javascript: scheme and passed to loadUrl on
            // c.
            ACTION_RUN_JAVASCRIPT                 -> (target as kc)
                .c.loadUrl("javascript:" + (payload as String))
            // d is added to c first; c is then added to the container of the payload activity.
            ACTION_ADD_TEST_SUITE_FLOAT_LIST_ITEM -> {
                with(target as xb_2) {
                    c?.addView(d)
                    (payload as TestSuiteActivity).container.addView(c)
                }
            }
            else -> {
                // Applies the colour wrap, which may be null, to the presenter behind the
                // callback; showActions runs only when the actions view alpha is exactly 0.
                with((target as ColorCallback).host as WallpaperPresenter) {
                    applyColors(payload as WallpaperColorWrap?)
                    if (actionsView.alpha == 0f) showActions()
                }
            }
        }
    }

    /**
     * Action codes for run. The secondary constructor and the parallax follow-up pass the raw
     * numbers 3 and 5, which must stay in step with these.
     */
    companion object {
        private const val ACTION_SET_DRAWABLE = 0
        private const val ACTION_APPLY_FONT = 1
        private const val ACTION_CACHE_BITMAP = 2
        private const val ACTION_SETUP_BOTTOM_SHEET = 3
        private const val ACTION_EXPORT_PARALLAX_DOC = 4
        private const val ACTION_APPLY_EFFECT_ITEMS = 5
        private const val ACTION_ADD_ITEM_DECORATION = 6
        private const val ACTION_SET_IMAGE_BITMAP = 7
        private const val ACTION_SHOW_LOADED_ITEMS = 8
        private const val ACTION_THROW_VIOLATION = 9
        private const val ACTION_FETCH_CLOCK_FACE_OPTIONS = 10
        private const val ACTION_DELIVER_DIMENSIONS = 11
        private const val ACTION_OPEN_STREAM = 12
        private const val ACTION_DELIVER_OPTIONS = 13
        private const val ACTION_SET_HEADER_BACKGROUND = 14
        private const val ACTION_SAVE_FRAME_PREFS_AND_EXIT = 15
        private const val ACTION_RUN_JAVASCRIPT = 16
        private const val ACTION_ADD_TEST_SUITE_FLOAT_LIST_ITEM = 17
    }
}
