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
import loader.ListHost;

/**
 * The store's online themes, each shown by the preview inside its zip, which comes into the
 * downloaded themes' folder. A tap unpacks the zip into the theme's own folder there, and the
 * theme page is told that a theme was downloaded.
 */
public class OnlineThemeView extends ListHost {

    public OnlineThemeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void reload() {
        loadingView.setVisibility(View.VISIBLE);
        StoreCatalogue.load(this, true, new ArrayList<>());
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
        File zip = new File(MineThemeTabView.themesDir(getContext()), Uri.parse(url).getLastPathSegment());
        Request.loadZipPreview(getContext(), (ImageView) view, url, zip);
        view.setOnClickListener(v -> unpack(zip));
    }

    private void unpack(File zip) {
        Context context = getContext();
        File dir = new File(zip.getPath().substring(0, zip.getPath().length() - ".zip".length()));
        LimitedDispatcher.BACKGROUND.dispatch(EmptyCoroutineContext.INSTANCE, () -> {
            try (ZipFile zipFile = new ZipFile(zip)) {
                dir.mkdirs();
                for (ZipEntry entry : Collections.list(zipFile.entries())) {
                    if (!entry.isDirectory()) {
                        File file = new File(dir, entry.getName());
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
            context.sendBroadcast(new Intent(context.getPackageName() + ".action_theme_download_label").setPackage(context.getPackageName()));
        });
    }
}
