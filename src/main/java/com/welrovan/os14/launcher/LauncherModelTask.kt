/*
 * Runs one background write against the launcher favorites provider: either a batch of row
 * updates, or the deletion of one item along with cleanup of its in-memory model entries and any
 * widget files and preferences. The private constructor packs both shapes into three untyped
 * slots, and the two public constructors decide which shape each taskType sees. For that reason
 * run must cast every slot according to taskType. The update path builds one update per item from
 * the ContentValues at the same index and applies them all in one batch. The delete path removes
 * the row first, then changes the shared model while holding the background lock.
 */
package com.welrovan.os14.launcher

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import colorpicker.ColorPickerHubSheet
import com.welrovan.os14.launcher.util.UIUtil
import com.welrovan.os14.widget.flip.FlipWidgetView
import frame.FramePhotoFiles
import freestyle.grid.LayoutTable
import java.io.File
import java.util.ArrayList
import java.util.HashSet

/**
 * Implements Runnable so it can be handed to a worker. In run, taskType 0 takes the update path
 * and any other value takes the delete path.
 */
class LauncherModelTask private constructor(
    private val taskType: Int,            // 0 = Updates, 1 = Delete
    private val cr: ContentResolver,      // Common field
    private val items: Any?,              // Either uri (delete) or list of ItemInfo (update)
    private val valuesList: Any?,         // Either context (delete) or list of ContentValues (update)
    private val stackTrace: Any?          // Either item (delete) or array of stack elements (update)
) : Runnable {

    /**
     * Constructor for delete task
     */
    constructor(
        cr: ContentResolver,
        uri: Uri,
        context: Context,
        item: ItemInfo,
        model: LauncherModel
    ) : this(1, cr, uri, context, item)

    /**
     * Constructor for update task
     */
    constructor(
        itemList: ArrayList<ItemInfo>,
        cvList: ArrayList<ContentValues>,
        stackTrace: Array<StackTraceElement>,
        cr: ContentResolver
    ) : this(0, cr, itemList, cvList, stackTrace)

    /**
     * Dispatches only on taskType and does not inspect what the slots hold, so a slot whose
     * content does not match its path fails with ClassCastException inside run.
     */
    override fun run() {
        when (taskType) {
            0 -> {    // Updates
                val ope = mutableListOf<ContentProviderOperation>()
                // Items and ContentValues are paired by index, so the ContentValues list must be
                // at least as long as the item list. A null entry throws at item!! before any
                // operation is applied, because the batch only runs after the loop.
                val itemList = items as ArrayList<ItemInfo?>
                val size = itemList.size

                for (i in 0..<size) {
                    val item: ItemInfo? = itemList[i]
                    val id = item!!.id
                    // Each operation targets the favorites URI built from that item's own id.
                    val uri = LauncherSettings.Favorites.getContentUri(id)
                    val cv: ContentValues = (valuesList as ArrayList<ContentValues>)[i]

                    ope.add(ContentProviderOperation.newUpdate(uri).withValues(cv).build())
                    // The in-memory arrays are updated inside the loop, before the batch is
                    // applied. They therefore already hold the new state even if applyBatch fails
                    // below.
                    LauncherModel.updateItemArrays(id, item, stackTrace as Array<StackTraceElement>?)
                }

                // All operations go to the provider in a single applyBatch call. A failure is only
                // printed, so run returns normally and the in-memory updates above stay in place.
                try {
                    cr.applyBatch("com.welrovan.os14.launcher.settings", ope as ArrayList<ContentProviderOperation?>)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {  // delete
                val uri = items as Uri

                // Delete the database row of the item first
                cr.delete(uri, null, null)

                // Runs before the lock is taken and needs only the item id. The cast to ItemInfo
                // here also smart-casts stackTrace for the rest of this branch, which is why later
                // lines read itemType and id without a cast.
                LauncherModel.checkRemoveSmallGuestureSave(valuesList as Context?, (stackTrace as ItemInfo).id)

                // Every change below to folders, workspaceItems, appWidgets, itemsIdMap and the
                // icon cache happens while holding sBgLock, which this task shares with other code
                // touching the background model.
                synchronized(LauncherModel.sBgLock) {
                    // stackTrace is actually ItemInfo in this case
                    when (stackTrace.itemType) {
                        LauncherSettings.Favorites.ITEM_TYPE_APP_LIBRARY_FOLDER, LauncherSettings.Favorites.ITEM_TYPE_FOLDER -> {
                            // Folders of both types are cast to FolderInfo; an item of those types
                            // that is not a FolderInfo throws ClassCastException.
                            LauncherModel.removeFolderKey(valuesList, stackTrace as FolderInfo)
                            // The scan only reports and changes nothing. It logs the first item
                            // whose container is this folder's id and then stops.
                            val dataModel = LauncherModel.sBgDataModel
                            dataModel.folders.remove(stackTrace.id)
                            for (info in dataModel.itemsIdMap) {
                                if (info.container == stackTrace.id) {
                                    Log.e(
                                        "Launcher.Model",
                                        "deleting a folder ($stackTrace) which still contains items ($info)"
                                    )
                                    break
                                }
                            }
                            LauncherModel.sBgDataModel.workspaceItems.remove(stackTrace)
                        }

                        // Apps and shortcuts leave workspaceItems and drop their multi-user
                        // record by id.
                        LauncherSettings.Favorites.ITEM_TYPE_APPLICATION, LauncherSettings.Favorites.ITEM_TYPE_SHORTCUT -> {
                            LauncherModel.sBgDataModel.workspaceItems.remove(stackTrace)
                            UIUtil.removeMultiUser(valuesList, stackTrace.id)
                        }

                        // A custom widget runs cleanup chosen by appWidgetId. An id matching none
                        // of the branches only leaves appWidgets at the end.
                        LauncherSettings.Favorites.ITEM_TYPE_CUSTOM_APPWIDGET -> {
                            val widgetInfo = stackTrace as LauncherAppWidgetInfo
                            if (widgetInfo.appWidgetId == 8087) {
                                com.android.billingclient.api.r(valuesList as Context?)
                                    .r(valuesList as Context?, (stackTrace).id.toInt())
                            } else if (widgetInfo.appWidgetId == 8030) {
                                // Frame widget
                                val prefs = (valuesList as Context).getSharedPreferences(
                                    "widget_box_pref",
                                    Context.MODE_PRIVATE
                                )

                                // Frame cleanup reads five stored paths keyed by the item id: the
                                // main photo and source slots 0 to 3. Each non-empty path is
                                // deleted, and a missing key yields the empty default and is
                                // skipped. For id 42, the first key read is
                                // frame_widget_42_photo_path.
                                var photoPath = prefs.getString(
                                    "frame_widget_" + stackTrace.id + "_photo_path", ""
                                )
                                if (!TextUtils.isEmpty(photoPath)) {
                                    FramePhotoFiles.deletePhoto(valuesList, photoPath!!)
                                }

                                photoPath = prefs.getString(
                                    "frame_widget_" + stackTrace.id + "_photo_source_paths_0", ""
                                )
                                if (!TextUtils.isEmpty(photoPath)) {
                                    FramePhotoFiles.deletePhoto(valuesList, photoPath!!)
                                }

                                photoPath = prefs.getString(
                                    "frame_widget_" + stackTrace.id + "_photo_source_paths_1", ""
                                )
                                if (!TextUtils.isEmpty(photoPath)) {
                                    FramePhotoFiles.deletePhoto(valuesList, photoPath!!)
                                }

                                photoPath = prefs.getString(
                                    "frame_widget_" + stackTrace.id + "_photo_source_paths_2", ""
                                )
                                if (!TextUtils.isEmpty(photoPath)) {
                                    FramePhotoFiles.deletePhoto(valuesList, photoPath!!)
                                }

                                photoPath = prefs.getString(
                                    "frame_widget_" + stackTrace.id + "_photo_source_paths_3", ""
                                )
                                if (!TextUtils.isEmpty(photoPath)) {
                                    FramePhotoFiles.deletePhoto(valuesList, photoPath!!)
                                }

                                // All six keys of this item, including the frame name that no file
                                // step reads, are removed only after the files are handled. The
                                // removal uses commit, which writes synchronously, so the
                                // preferences are cleared before run returns.
                                val id = stackTrace.id

                                prefs.edit()
                                    .remove("frame_widget_" + id + "_photo_path")
                                    .remove("frame_widget_" + id + "_frame_name")
                                    .remove("frame_widget_" + id + "_photo_source_paths_0")
                                    .remove("frame_widget_" + id + "_photo_source_paths_1")
                                    .remove("frame_widget_" + id + "_photo_source_paths_2")
                                    .remove("frame_widget_" + id + "_photo_source_paths_3")
                                    .commit()

                            } else if (widgetInfo.appWidgetId == 8091) {
                                LayoutTable.deleteWidget(valuesList, stackTrace.id.toInt())

                            } else if (widgetInfo.appWidgetId == 8102) {
                                // Photo Widget
                                val widgetId = stackTrace.id
                                // Reads a set of stored paths for this id and deletes each one as
                                // a File. A failure on one file is swallowed so the remaining
                                // files are still tried. Any other exception skips the key removal
                                // and is only printed.
                                try {
                                    val photoContentUriStrings = (valuesList as Context)
                                        .getSharedPreferences(
                                            "com.welrovan.os14.launcher.prefs",
                                            Context.MODE_PRIVATE
                                        )
                                        .getStringSet(
                                            "pref_gallery_content_uri_" + widgetId,
                                            HashSet<String>()
                                        )
                                    if (ColorPickerHubSheet.isNotEmpty(photoContentUriStrings)) {
                                        for (photoContentUriString in photoContentUriStrings!!) {
                                            if (!TextUtils.isEmpty(photoContentUriString)) {
                                                try {
                                                    File(photoContentUriString).delete()
                                                } catch (e: Exception) {
                                                }
                                            }
                                        }
                                    }

                                    // The key is removed only after every deletion has been
                                    // attempted, and the synchronous commit finishes before the
                                    // branch ends.
                                    valuesList
                                        .getSharedPreferences(
                                            "com.welrovan.os14.launcher.prefs",
                                            Context.MODE_PRIVATE
                                        )
                                        .edit()
                                        .remove("pref_gallery_content_uri_" + widgetId)
                                        .commit()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else if (widgetInfo.appWidgetId == 8023
                                || widgetInfo.appWidgetId == 8024
                                || widgetInfo.appWidgetId == 8025
                            ) {
                                // These three ids keep a single path string, not a set, under the
                                // same key prefix, for example pref_gallery_content_uri_42. That
                                // file is deleted, then the key is removed in the same way.
                                try {
                                    val photoPath = (valuesList as Context)
                                        .getSharedPreferences(
                                            "com.welrovan.os14.launcher.prefs",
                                            Context.MODE_PRIVATE
                                        )
                                        .getString("pref_gallery_content_uri_" + stackTrace.id, "")
                                    if (!TextUtils.isEmpty(photoPath)) {
                                        try {
                                            File(photoPath!!).delete()
                                        } catch (e: Exception) {
                                        }
                                    }

                                    valuesList
                                        .getSharedPreferences(
                                            "com.welrovan.os14.launcher.prefs",
                                            Context.MODE_PRIVATE
                                        )
                                        .edit()
                                        .remove("pref_gallery_content_uri_" + stackTrace.id)
                                        .commit()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else if (widgetInfo.appWidgetId == 8089) {
                                (valuesList as Context)
                                    .getSharedPreferences("switch_order", Context.MODE_MULTI_PROCESS)
                                    .edit()
                                    .remove("" + stackTrace.id.toInt())
                                    .commit()
                            } else if (widgetInfo.appWidgetId == 8081) {
                                (valuesList as Context)
                                    .getSharedPreferences("search_widget_pref", Context.MODE_MULTI_PROCESS)
                                    .edit()
                                    .remove("" + stackTrace.id.toInt())
                                    .commit()
                            } else if (widgetInfo.appWidgetId == 8026
                                || widgetInfo.appWidgetId == 8027
                                || widgetInfo.appWidgetId == 8028
                            ) {
                                FlipWidgetView.deleteWidgetData(valuesList, stackTrace.id.toInt())
                            } else if (widgetInfo.appWidgetId == 8032 && Utilities.ATLEAST_JB_MR1) {
                                // This branch needs Utilities.ATLEAST_JB_MR1. When that flag is
                                // false, id 8032 falls through to the appWidgets removal alone.
                                com.bumptech.glide.LauncherHelper.removeComposeWidgetCache(valuesList, stackTrace.id.toInt())
                            }
                            // Every custom widget leaves appWidgets, whichever branch above ran.
                            LauncherModel.sBgDataModel.appWidgets.remove(stackTrace)
                        }

                        // Ordinary app widgets need no file or preference cleanup, only removal
                        // from appWidgets.
                        LauncherSettings.Favorites.ITEM_TYPE_APPWIDGET -> {
                            LauncherModel.sBgDataModel.appWidgets.remove(stackTrace)
                        }
                    }

                    // Whatever the type, the item leaves itemsIdMap and the icon cache last, still
                    // under the lock. Item types that match none of the branches above get only
                    // these two removals.
                    LauncherModel.sBgDataModel.itemsIdMap.remove(stackTrace.id)
                    LauncherModel.sBgDbIconCache.remove(stackTrace)
                }
            }
        }
    }
}
