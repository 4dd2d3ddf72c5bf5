/*
 * Locates a native library inside the app's installed APK files. getApkPaths lists the base and
 * split APKs, listAbis scans their entries for lib/<abi>/<name> folders, and findEntryInApk
 * returns the first matching entry for a given ABI order. The same class also gives small
 * implementations of several factory and listener interfaces, returning a new PooledItem, an
 * AppRequestManager, an empty descendant set or StateDefaults.DEFAULT. The kind field is read only
 * by toString.
 */
package app.apk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import androidx.fragment.app.FragmentManager;

import com.android.billingclient.api.ApkEntry;
import com.android.customization.model.color.LoadLogger;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import imaging.AppRequestManager;
import pool.PooledItem;
import state.State;
import state.StateDefaults;
import state.StateFactory;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ApkLibraryFinder implements ItemFactory, RequestManagerRetriever.RequestManagerFactory, RequestManagerTreeNode, Listener, AssetErrorListener, StateFactory {

    /**
     * Set by the constructors, with 4 coming from the retriever constructor; toString returns a
     * fixed string of null fields for 5 and the default text otherwise.
     */
    public final int kind;

    public ApkLibraryFinder(int kind) {
        this.kind=kind;
    }

    /**
     * A null stream is ignored and an IOException from close is swallowed, so callers can use it
     * in cleanup without their own try block.
     */
    public static void closeQuietly(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }


    @Override
    public void onItem(Object item) {}

    @Override
    public Object create() {
        return new PooledItem();
    }

    // Looks for lib/<abi>/<libraryName> in each APK of the app; each APK is opened with up to five attempts.
    public static ApkEntry findEntryInApk(Context context, String[] abis, String libraryName, LoadLogger logger) {
        // APKs are tried in getApkPaths order and ABIs in the caller's order, so the first APK and
        // earliest ABI holding the library win; the returned ApkEntry keeps the ZipFile open, and
        // this method does not close it.
        String[] apks = getApkPaths(context);
        for (String apk : apks) {
            ZipFile file = null;
            int i = 0;
            while (i < 5) {
                try {
                    // After five failed opens the APK is skipped.
                    file = new ZipFile(new File(apk), ZipFile.OPEN_READ);
                    break;
                } catch (IOException ignored) {
                }
                i++;
            }
            // file stays null only when all five opens failed.
            if (file != null) {
                int j = 0;
                // The ABI scan runs five passes over the same open file, logging one message per
                // ABI before each lookup.
                while (j < 5) {
                    for (String abi : abis) {
                        // With separator '/', abi "arm64-v8a" and library "libfoo.so", the path is
                        // lib/arm64-v8a/libfoo.so.
                        String entryPath = "lib" + File.separatorChar + abi + File.separatorChar + libraryName;
                        Object[] args = new Object[2];
                        args[0] = entryPath;
                        args[1] = apk;
                        // getClass on a null logger throws NullPointerException; the message
                        // itself goes through the static LoadLogger.log.
                        logger.getClass();
                        LoadLogger.log("Looking for %s in APK %s...", args);
                        ZipEntry entry = file.getEntry(entryPath);
                        if (entry != null) {
                            return new ApkEntry(file, entry);
                        }
                    }
                    j++;
                }
                // Only an APK with no match is closed here; a match returns early and leaves the
                // file open inside the ApkEntry.
                try {
                    file.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Returned when no APK could be opened or none holds the library under any of the given
        // ABIs.
        return null;
    }

    // Collects the ABI folder names under lib/ that contain the library.
    public static String[] listAbis(Context context, String libraryName) {
        // For library libfoo.so the pattern is lib/([^/]*)/libfoo.so, so lib/x86/libfoo.so yields
        // group x86, while a deeper path fails because the group cannot cross a separator.
        Pattern pattern = Pattern.compile("lib" + File.separatorChar + "([^\\" + File.separatorChar + "]*)" + File.separatorChar + libraryName);
        // The set keeps one copy of an ABI found in several APKs; its iteration order is
        // unspecified, so the returned array has no fixed order.
        HashSet abis = new HashSet();
        String[] apks = getApkPaths(context);
        for (String apk : apks) {
            ZipFile file;
            try {
                // An APK that cannot be opened is skipped after a single attempt, unlike the five
                // tries in findEntryInApk.
                file = new ZipFile(new File(apk), ZipFile.OPEN_READ);
            } catch (IOException ignored) {
                continue;
            }
            for (Enumeration<? extends ZipEntry> enumeration = file.entries(); enumeration.hasMoreElements(); ) {
                Matcher matcher = pattern.matcher(enumeration.nextElement().getName());
                if (matcher.matches()) {
                    abis.add(matcher.group(1));
                }
            }
            try {
                file.close();
            } catch (IOException ignored) {
            }
        }
        // An empty array when no entry matched.
        return (String[]) abis.toArray(new String[abis.size()]);
    }

    // The base APK first, followed by any split APKs.
    public static String[] getApkPaths(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        // Before Lollipop, or with no split APKs, the result is just the base APK path.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || appInfo.splitSourceDirs == null || appInfo.splitSourceDirs.length == 0) {
            return new String[]{appInfo.sourceDir};
        }
        // Two splits give a three-element array: the base at index 0, then the splits at 1 and 2
        // in splitSourceDirs order.
        String[] apks = new String[appInfo.splitSourceDirs.length + 1];
        apks[0] = appInfo.sourceDir;
        System.arraycopy(appInfo.splitSourceDirs, 0, apks, 1, appInfo.splitSourceDirs.length);
        return apks;
    }

    public void reset() {
    }

    @Override
    public void error(AssetDescriptor asset, Throwable t) {
        // The descriptor's toString result is discarded and the throwable is neither rethrown nor
        // recorded.
        asset.toString();
    }

    @Override
    public RequestManager build(Glide glide, Lifecycle manager, RequestManagerTreeNode node, Context context) {
        return new AppRequestManager(glide, manager, node, context);
    }

    @Override
    public Set<RequestManager> getDescendants() {
        // No child request managers are tracked; the returned empty set is immutable.
        return Collections.emptySet();
    }

    @Override
    public State createState(int type, boolean enabled) {
        // Ignores type and enabled and returns the same shared default for every call.
        return StateDefaults.DEFAULT;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 5:
                return  "|speed:null|pressure:null|distance:null|temperature:null";
            default:
                return super.toString();
        }
    }

    public ApkLibraryFinder(RequestManagerRetriever retriever, FragmentManager fm) {
        // The retriever and fragment manager are not kept; this constructor only sets kind to 4,
        // which toString treats as its default case.
        kind=4;

    }
}
