package com.lib.request;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import com.lib.request.interceptor.NetInterceptor;
import com.lib.request.interceptor.NoNetInterceptor;

import app.concurrent.LimitedDispatcher;
import app.media.tasks.CallbackListTask;
import app.media.tasks.UiUpdateTask;
import app.media.tasks.ZipPreviewTask;
import coroutinecontext.EmptyCoroutineContext;
import net.DownloadBody;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The program's HTTP client, built once: device headers and the online cache policy on the way to
 * the network, and answers from the disk cache while offline. Downloads go through it; images are
 * shown from files and from the preview inside a downloaded zip.
 */
public final class Request {
    /** The views waiting for a zip's preview, by the zip's address. */
    public static final HashMap<String, ArrayList<WeakReference<ImageView>>> pendingViews = new HashMap<>();

    /** Told how far a download is, in percent, and then of its file. */
    public interface DownloadCallback {
        void onProgress(int percent);

        void onDownloaded(File file);
    }

    interface Service {
        @Streaming
        @GET
        Call<DownloadBody> get(@Url String url);
    }

    private static OkHttpClient client;
    private static Service service;

    public static synchronized OkHttpClient client(Context context) {
        if (client == null) {
            Context app = context.getApplicationContext();
            client = new OkHttpClient.Builder()
                    .cache(new Cache(new File(app.getCacheDir(), "request"), 50L * 1024 * 1024))
                    .addInterceptor(new NoNetInterceptor(app))
                    .addNetworkInterceptor(new NetInterceptor(app))
                    .build();
        }
        return client;
    }

    private static synchronized Service service(Context context) {
        if (service == null) {
            service = new Retrofit.Builder().baseUrl("http://localhost/").client(client(context))
                    .addConverterFactory(new Converter.Factory() {
                        @Override
                        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                            return type == DownloadBody.class ? (Converter<ResponseBody, DownloadBody>) DownloadBody::new : null;
                        }
                    }).build().create(Service.class);
        }
        return service;
    }

    /** Downloads url into file off the main thread; a failed download tells the callback of no file. */
    public static void download(Context context, String url, File file, DownloadCallback callback) {
        LimitedDispatcher.BACKGROUND.dispatch(EmptyCoroutineContext.INSTANCE, () -> {
            ArrayList<Object> callbacks = new ArrayList<>();
            callbacks.add(callback);
            try {
                Response<DownloadBody> response = service(context).get(url).execute();
                if (response.isSuccessful()) {
                    new CallbackListTask(file, response, callbacks, callback).run();
                } else {
                    callback.onDownloaded(null);
                }
            } catch (IOException | IllegalArgumentException e) {
                // No answer, or an address that is no http address: the download fails alike.
                callback.onDownloaded(null);
            }
        });
    }

    /** Shows the image file in the view, decoded off the main thread at 1/sizeMode of its size. */
    public static void loadFile(Context context, ImageView view, File file, int sizeMode, Drawable placeholder) {
        if (placeholder != null) {
            view.post(new UiUpdateTask(0, view, placeholder));
        }
        LimitedDispatcher.BACKGROUND.dispatch(EmptyCoroutineContext.INSTANCE, () -> {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = Math.max(1, sizeMode);
            view.post(new UiUpdateTask(7, view, BitmapFactory.decodeFile(file.getPath(), options)));
        });
    }

    /**
     * Shows the preview image ("preview.png" or the like) inside the zip at zipUrl: the zip is
     * downloaded to zipFile and its preview unpacked beside it, as "<zip name>.<its type>". Views
     * asking for the same zip meanwhile wait for that one download; a preview saved before needs none.
     */
    public static void loadZipPreview(Context context, ImageView view, String zipUrl, File zipFile) {
        PrefUtils.init(context);
        String base = zipFile.getPath().substring(0, zipFile.getPath().length() - ".zip".length());
        view.setTag(R.id.request_picture_url_error, zipUrl);
        view.setTag(R.id.request_picture_file_error, base + ".png");
        // A preview unpacked before is shown from its file, with no download.
        String saved = PrefUtils.getPreviewPath(zipUrl);
        if (saved != null && new File(saved).isFile()) {
            loadFile(context, view, new File(saved), 1, null);
            return;
        }
        synchronized (pendingViews) {
            ArrayList<WeakReference<ImageView>> waiting = pendingViews.get(zipUrl);
            if (waiting != null) {
                waiting.add(new WeakReference<>(view));
                return;
            }
            waiting = new ArrayList<>();
            waiting.add(new WeakReference<>(view));
            pendingViews.put(zipUrl, waiting);
        }
        download(context, zipUrl, zipFile, new DownloadCallback() {
            @Override
            public void onProgress(int percent) {
            }

            @Override
            public void onDownloaded(File file) {
                File preview = file == null ? null : unpackPreview(file, base);
                if (preview == null) {
                    synchronized (pendingViews) {
                        pendingViews.remove(zipUrl);
                    }
                    return;
                }
                new ZipPreviewTask(zipUrl, preview, context, 1).run();
            }
        });
    }

    private static File unpackPreview(File zip, String base) {
        try (ZipFile zipFile = new ZipFile(zip)) {
            for (ZipEntry entry : java.util.Collections.list(zipFile.entries())) {
                String name = new File(entry.getName()).getName();
                if (name.startsWith("preview.")) {
                    File preview = new File(base + name.substring("preview".length()));
                    try (InputStream in = zipFile.getInputStream(entry); OutputStream out = new FileOutputStream(preview)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    return preview;
                }
            }
        } catch (IOException e) {
            // No preview: the views keep what they show.
        }
        return null;
    }
}
