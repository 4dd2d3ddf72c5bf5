/*
 * Reads the store's theme addresses once per reload, then hands them to the paging controller ten
 * at a time as the list asks for more. Each row binds an image preview to the zip's local path,
 * and a tap unpacks that zip on a background dispatcher. The unpack broadcasts the theme download
 * action only after every entry is copied.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.lib.request.Request;

import coroutinecontext.EmptyCoroutineContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.concurrent.LimitedDispatcher;
import app.pages.PageCallback;
import app.pages.PageData;
import app.paging.PagingController;
import app.theme.ui.DelegatingCallback;
import loader.ListHost;

/**
 * The store's online themes, ten at a time (a page goes through pages as PageCallback), each shown
 * by the preview inside its zip, which comes into the downloaded themes' folder. A tap unpacks the
 * zip into the theme's own folder there, and the theme page is told that a theme was downloaded.
 */
public class OnlineThemeView extends ListHost {
    /**
     * Every address read from the catalogue, while items holds only those paged in so far;
     * nextPage uses items.size() as the index where the next page starts.
     */
    private ArrayList<Object> catalogue = new ArrayList<>();
    private final PageCallback pages;

    public OnlineThemeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paging = new PagingController(items, recyclerView.getAdapter());
        pages = new DelegatingCallback(paging, 0);
    }

    @Override
    public void reload() {
        loadingView.setVisibility(View.VISIBLE);
        ArrayList<Object> found = new ArrayList<>();
        // read calls back off the main thread, so post moves the list update back onto the UI
        // thread.
        StoreCatalogue.read(getContext(), true, found, () -> post(() -> {
            loadingView.setVisibility(View.GONE);
            // The catalogue is replaced before items is cleared, so nextPage starts again at index
            // 0 of the new list.
            catalogue = found;
            items.clear();
            nextPage();
        }));
    }

    /** The catalogue's next ten themes; with none left, loading has finished. */
    @Override
    protected void nextPage() {
        // With 23 addresses and 20 already listed, the page is subList(20, 23); the next call
        // finds 23 == 23 and reports the end.
        int from = items.size();
        if (from == catalogue.size()) {
            pages.onLoadingFinished();
            return;
        }
        PageData page = new PageData();
        page.items.addAll(catalogue.subList(from, Math.min(from + 10, catalogue.size())));
        // Always true; the end is reported only by the following call, when from reaches the
        // catalogue size.
        page.hasMore = true;
        pages.onPageLoaded(page);
    }

    @Override
    protected View createItemView(int viewType) {
        ImageView view = new ImageView(getContext());
        view.setAdjustViewBounds(true);
        return view;
    }

    @Override
    protected void bindItem(View view, Object item) {
        String url = (String) item;
        // The local name is the address's last segment, so ".../blue.zip" maps to blue.zip in the
        // themes folder; StoreCatalogue keeps only addresses with a non-null last segment.
        File zip = new File(MineThemeTabView.themesDir(getContext()), Uri.parse(url).getLastPathSegment());
        Request.loadZipPreview(getContext(), (ImageView) view, url, zip);
        view.setOnClickListener(v -> unpack(zip));
    }

    private void unpack(File zip) {
        Context context = getContext();
        // Strips the ".zip" suffix, so blue.zip unpacks into a folder named blue; theme addresses
        // from the catalogue always end in ".zip".
        File dir = new File(zip.getPath().substring(0, zip.getPath().length() - ".zip".length()));
        // The context is read before dispatching, and the unpack runs on the background
        // dispatcher.
        LimitedDispatcher.BACKGROUND.dispatch(EmptyCoroutineContext.INSTANCE, () -> {
            try (ZipFile zipFile = new ZipFile(zip)) {
                dir.mkdirs();
                for (ZipEntry entry : Collections.list(zipFile.entries())) {
                    if (!entry.isDirectory()) {
                        File file = new File(dir, entry.getName());
                        // Entries may sit in subfolders, so each file's parent folders are created
                        // first.
                        file.getParentFile().mkdirs();
                        try (InputStream in = zipFile.getInputStream(entry); OutputStream out = new FileOutputStream(file)) {
                            byte[] buffer = new byte[8192];
                            for (int n; (n = in.read(buffer)) > 0; ) {
                                out.write(buffer, 0, n);
                            }
                        }
                    }
                }
            } catch (IOException e) {
                // The zip is not all here yet: no theme.
                return;
            }
            // Restricting the broadcast to this package means only the app's own receivers get it.
            context.sendBroadcast(new Intent(context.getPackageName() + ".action_theme_download_label").setPackage(context.getPackageName()));
        });
    }
}
