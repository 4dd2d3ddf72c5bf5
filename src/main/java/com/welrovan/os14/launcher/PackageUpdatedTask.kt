/*
 * Applies a package add, update or remove to the background all-apps list, then turns the
 * resulting changes into database edits and UI callbacks. run first edits mBgAllAppsList for each
 * package. It then copies its added, modified and removed buffers into locals and clears them, so
 * later tasks start from empty buffers. If no live callbacks object exists, the task ends there.
 * Otherwise it binds added apps, renames shortcuts for modified apps and posts them, deletes items
 * for removals, and posts a final callback task on the model handler, plus a searchables task
 * before Marshmallow.
 */
package com.welrovan.os14.launcher

import android.content.Context
import com.welrovan.os14.launcher.compat.UserHandleCompat
import com.welrovan.os14.launcher.data.DrawerSortByFavoriteManager
import com.welrovan.os14.launcher.setting.data.SettingData
import java.util.ArrayList
import java.util.Arrays

/**
 * The op should be one of the companion constants. Any other value skips the per-package edits but
 * still drains the buffers and posts the final callback task.
 */
internal class PackageUpdatedTask(
    launcherModel: LauncherModel,
    op: Int,
    packages: Array<String?>?,
    user: UserHandleCompat
) : Runnable {
    private val mOp: Int
    private val mPackages: Array<String?>?
    private val mUser: UserHandleCompat
    private val launcherModel: LauncherModel

    init {
        this.launcherModel = launcherModel
        mOp = op
        mPackages = packages
        mUser = user
    }


    /**
     * A null package array ends the task before any buffer is touched or any callback is posted.
     * An empty array still runs the drain and callback steps.
     */
    override fun run() {
        val context = LauncherModel.getApp(launcherModel).context
        if (mPackages == null) {
            return
        }

        when (mOp) {
            // Each added package is added to the all-apps list, has its icons refreshed, and is
            // entered into the T9 database with true.
            OP_ADD -> {
                for (i in mPackages.indices) {
                    launcherModel.mBgAllAppsList.addPackage(context, mPackages[i], mUser)
                    launcherModel.mIconCache.updateIconsForPkg(mPackages[i], mUser)
                    LauncherModel.addOrRemoveAppFromT9Database(context, mPackages[i], true)
                }
            }

            // Updated packages also drop their cached widgets. Each package name is added to a
            // stored set, which is read and written back once per package.
            OP_UPDATE -> for (i in mPackages.indices) {
                launcherModel.mBgAllAppsList.updatePackage(context, mPackages[i], mUser)
                launcherModel.mIconCache.updateIconsForPkg(mPackages[i], mUser)
                LauncherModel.getApp(launcherModel).widgetCache.removePackage(
                    mPackages[i],
                    mUser
                )
                // 记录更新的package
                val dataSet = SettingData.getUpdatePackageName(context)
                dataSet.add(mPackages[i])
                SettingData.setUpdatePackageName(context, dataSet)
            }

            OP_REMOVE -> {
                for (i in mPackages.indices) {
                    // Move every app of the package and user from data to removed
                    val allAppsList = launcherModel.mBgAllAppsList
                    val packageName = mPackages[i]
                    val data = allAppsList.data
                    // Walking data from the end lets removeAt(j) leave the indices still to be
                    // visited unchanged. For example, with matches at 3 and 1, removing index 3
                    // leaves index 1 pointing at the same app.
                    for (j in data.size - 1 downTo 0) {
                        val appInfo = data[j]
                        val component = appInfo.intent.component
                        if (appInfo.user == mUser && packageName == component!!.packageName) {
                            allAppsList.removed.add(appInfo)
                            data.removeAt(j)
                        }
                    }
                    allAppsList.updateInfos()
                    LauncherModel.getApp(launcherModel).widgetCache.removePackage(
                        mPackages[i],
                        mUser
                    )
                    // Only when this launcher flag is set, every app-library shortcut whose
                    // component belongs to the package gets an AppLibraryRemoveTask. That task
                    // uses the folder looked up by the shortcut's container id.
                    if (Utilities.IS_OS14_LAUNCHER) {
                        val appLibraryShortcuts = LauncherModel.getAppLibraryShortcuts(context)
                        for (si in appLibraryShortcuts) {
                            if (si.intent.component!!.packageName == mPackages[i]) {
                                val folderId = si.container
                                val folderInfo = LauncherModel.sAppLibraryFolders.get(folderId)
                                LauncherModel.runTask(launcherModel, AppLibraryRemoveTask(folderInfo, si, context))
                            }
                        }
                    }

                    DrawerSortByFavoriteManager.getInstance(context).deleteItemFromDB(mPackages[i])
                    LauncherModel.addOrRemoveAppFromT9Database(context, mPackages[i], false)
                }
            }
        }

        // Collect the changes of the all apps list
        var added: ArrayList<AppInfo?>? = null
        var modified: ArrayList<AppInfo>? = null

        val removedApps = ArrayList<AppInfo?>()

        // Each buffer is copied, then cleared, so these locals hold only changes made since the
        // last drain. added and modified stay null when their buffers are empty, while removedApps
        // is always a list.
        if (launcherModel.mBgAllAppsList.added.isNotEmpty()) {
            added = ArrayList<AppInfo?>(launcherModel.mBgAllAppsList.added)
            launcherModel.mBgAllAppsList.added.clear()
        }
        if (launcherModel.mBgAllAppsList.modified.isNotEmpty()) {
            modified = ArrayList<AppInfo>(launcherModel.mBgAllAppsList.modified)
            launcherModel.mBgAllAppsList.modified.clear()
        }
        if (launcherModel.mBgAllAppsList.removed.isNotEmpty()) {
            removedApps.addAll(launcherModel.mBgAllAppsList.removed)
            launcherModel.mBgAllAppsList.removed.clear()
        }

        var callbacks: LauncherModel.Callbacks? = null
        if (LauncherModel.getCallbacksRef(launcherModel) != null) {
            callbacks = LauncherModel.getCallbacksRef(launcherModel)!!.get()
        }

        // Without a live callbacks object the task stops here, so the drained changes reach
        // neither the database steps nor the UI posts below.
        if (callbacks == null) {
            return
        }

        if (added != null) {
            // uniqueAdded keeps the first occurrence of each app by equals, so [A, B, A] becomes
            // [A, B].
            val uniqueAdded = ArrayList<AppInfo?>()
            for (info in added) {
                info!!.componentName.packageName

                if (uniqueAdded.contains(info)) {
                    continue
                }
                uniqueAdded.add(info)
            }
            val addedCallbacks: LauncherModel.Callbacks? = if (LauncherModel.getCallbacksRef(launcherModel) != null) {
                LauncherModel.getCallbacksRef(launcherModel)!!.get()
            } else {
                null
            }
            // The bound list depends on the launcher flag, but the full added list is always
            // passed as the last argument.
            val appsToAdd: ArrayList<AppInfo?>?
            if (Utilities.IS_IOS_LAUNCHER) {
                // copy app packages
                appsToAdd = ArrayList(added)
            } else {
                // or, the list with duplicates removed
                appsToAdd = uniqueAdded
            }
            launcherModel.addAndBindAddedApps(
                context,
                appsToAdd,
                addedCallbacks,
                added
            )
        }

        if (modified != null) {
            for (info in modified) {
                // Every updatable shortcut pointing at a modified component takes the app's new
                // title and is written back. The modified list is posted with code 2 only after
                // all of these writes.
                for (modInfo in LauncherModel.getItemInfoForComponentName(info.componentName)) {
                    if (LauncherModel.isShortcutInfoUpdateable(modInfo)) {
                        val shortcut = modInfo as ShortcutInfo
                        shortcut.title = info.title.toString()
                        LauncherModel.updateItemInDatabase(
                            context,
                            shortcut
                        )
                    }
                }
            }

            LauncherModel.getHandler(launcherModel).post(
                LauncherModelCallbackTask(
                    this,
                    callbacks,
                    2,
                    modified
                ), 0
            )
        }

        // Runs for every remove op. For other ops it runs only when the all-apps list reported
        // removed apps.
        if (mOp == OP_REMOVE || !removedApps.isEmpty()) {
            val packageSet = ArrayList<String?>(Arrays.asList(*mPackages))
            val packageRemoved = mOp == OP_REMOVE
            // A package removal deletes every item of those packages and drops them from the
            // install queue. Otherwise, only items whose component matches a removed app are
            // deleted, and that component leaves sCommonAppsCN under its own lock.
            if (packageRemoved) {
                // Delete all items that belong to the removed packages
                for (pn in packageSet) {
                    for (info in LauncherModel.getItemInfoForPackageName(pn)) {
                        LauncherModel.deleteItemFromDatabase(
                            context,
                            info
                        )
                    }
                }
                InstallShortcutReceiver.removeFromInstallQueue(
                    context
                        .getSharedPreferences("com.welrovan.os14.launcher.prefs", Context.MODE_PRIVATE), packageSet
                )
            } else {
                // Remove all items which match the component name of a removed app
                for (info in removedApps) {
                    for (modInfo in LauncherModel.getItemInfoForComponentName(info!!.componentName)) {
                        LauncherModel.deleteItemFromDatabase(
                            context,
                            modInfo
                        )
                    }
                    synchronized(LauncherModel.sCommonAppsCN) {
                        LauncherModel.sCommonAppsCN.remove(info.componentName)
                    }
                }
            }
            // Receives both the package names and the removed apps, plus whether whole packages
            // were removed.
            LauncherModel.getHandler(launcherModel).post(
                PackageUpdatedTaskRemoved(
                    this,
                    callbacks,
                    packageSet,
                    removedApps,
                    packageRemoved
                ),
                0
            )
        }

        // Posted for every op that reaches this point, after the modified and removed posts.
        LauncherModel.getHandler(launcherModel).post(
            LauncherCallbackTask(
                2,
                this,
                callbacks
            ), 0
        )

        // Before Marshmallow an extra SearchablesChangedTask is posted, but only for the three known ops.
        if (!Utilities.ATLEAST_MARSHMALLOW) {
            if (mOp == OP_ADD || mOp == OP_REMOVE || mOp == OP_UPDATE) {
                val searchCallbacks: LauncherModel.Callbacks? = LauncherModel.getCallbacksRef(launcherModel)!!
                    .get()
                LauncherModel.getHandler(launcherModel).post(
                    SearchablesChangedTask(
                        5,
                        this,
                        searchCallbacks
                    ), 0
                )
            }
        }
    }

    /**
     * Op codes passed to the constructor. run handles only these three values.
     */
    companion object {
        const val OP_ADD: Int = 1
        const val OP_UPDATE: Int = 2
        const val OP_REMOVE: Int = 3
    }
}
