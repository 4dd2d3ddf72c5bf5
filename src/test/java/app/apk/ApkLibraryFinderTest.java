/*
 * Tests ApkLibraryFinder against real zip files that setUp writes to a temporary folder and sets
 * as the app's base and split APK paths. The base holds an x86 libother.so and classes.dex. The
 * split holds libgdx.so for arm64-v8a and x86_64, so lookups for libgdx.so must reach the split.
 * The remaining tests cover closeQuietly, the constructors' kinds and toString.
 */
package app.apk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.android.billingclient.api.ApkEntry;
import com.android.customization.model.color.LoadLogger;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import pool.PooledItem;
import state.StateDefaults;

@RunWith(RobolectricTestRunner.class)
public class ApkLibraryFinderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Context context;
    private ApplicationInfo info;

    /**
     * Entries are written empty; only their names matter here.
     */
    private String apk(String name, String... entries) throws IOException {
        File file = new File(folder.getRoot(), name);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            for (String entry : entries) {
                zip.putNextEntry(new ZipEntry(entry));
                zip.closeEntry();
            }
        }
        return file.getPath();
    }

    @Before
    public void setUp() throws IOException {
        context = RuntimeEnvironment.getApplication();
        info = context.getApplicationInfo();
        info.sourceDir = apk("base.apk", "lib/x86/libother.so", "classes.dex");
        info.splitSourceDirs = new String[]{apk("split.apk", "lib/arm64-v8a/libgdx.so", "lib/x86_64/libgdx.so")};
    }

    @Test
    public void apkPathsAreTheBaseThenItsSplits() {
        // The base comes first, then the splits in order; null splits leave only the base.
        assertArrayEquals(new String[]{info.sourceDir, info.splitSourceDirs[0]}, ApkLibraryFinder.getApkPaths(context));
        info.splitSourceDirs = null;
        assertArrayEquals(new String[]{info.sourceDir}, ApkLibraryFinder.getApkPaths(context));
    }

    @Test
    public void findsTheLibraryUnderTheFirstMatchingAbi() throws IOException {
        // armeabi-v7a is absent, so the first ABI in the given order that is present wins: x86_64,
        // even though arm64-v8a is also there.
        ApkEntry found = ApkLibraryFinder.findEntryInApk(context, new String[]{"armeabi-v7a", "x86_64", "arm64-v8a"}, "libgdx.so", new LoadLogger());
        assertEquals("lib/x86_64/libgdx.so", found.zipEntry.getName());
        assertEquals(info.splitSourceDirs[0], found.zipFile.getName());
        // The result holds its zip open, so the test closes it.
        found.zipFile.close();
        // An ABI found nowhere gives null, not an exception.
        assertNull(ApkLibraryFinder.findEntryInApk(context, new String[]{"mips"}, "libgdx.so", new LoadLogger()));
    }

    @Test
    public void listsEveryAbiThatHoldsTheLibraryAndLeavesNoApkOpen() throws IOException {
        String[] abis = ApkLibraryFinder.listAbis(context, "libgdx.so");
        // Sorted, because the order of the result is not asserted.
        Arrays.sort(abis);
        assertArrayEquals(new String[]{"arm64-v8a", "x86_64"}, abis);
        // A library found nowhere gives an empty array, not null.
        assertEquals(0, ApkLibraryFinder.listAbis(context, "libnone.so").length);
        // Both sides use canonical paths, so the links in /proc/self/fd compare equal to the file;
        // this scan relies on a Linux host.
        String split = new File(info.splitSourceDirs[0]).getCanonicalPath();
        for (File open : new File("/proc/self/fd").listFiles()) {
            assertNotEquals(split, open.getCanonicalPath());
        }
    }

    @Test
    public void closeQuietlySwallowsErrorsAndNull() {
        boolean[] closed = {false};
        ApkLibraryFinder.closeQuietly(null);
        // A closer that records the call and then throws; closeQuietly must call it and not
        // rethrow.
        ApkLibraryFinder.closeQuietly((Closeable) () -> {
            closed[0] = true;
            throw new IOException("fails");
        });
        assertTrue(closed[0]);
    }

    @Test
    public void factoriesAndNames() {
        ApkLibraryFinder finder = new ApkLibraryFinder(0);
        assertTrue(finder.create() instanceof PooledItem);
        // For these arguments createState returns the shared StateDefaults.DEFAULT.
        assertSame(StateDefaults.DEFAULT, finder.createState(3, true));
        // Kind 5 prints four labelled fields, all null on a fresh instance.
        assertEquals("|speed:null|pressure:null|distance:null|temperature:null", new ApkLibraryFinder(5).toString());
        // The two-argument constructor sets kind 4.
        assertEquals(4, new ApkLibraryFinder(null, null).kind);
    }
}
