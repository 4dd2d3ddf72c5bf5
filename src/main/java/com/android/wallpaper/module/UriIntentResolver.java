/*
 * Resolves a URI to a VIEW intent on a background thread, checks through the package manager that
 * some activity can handle it, and caches the result in the loader's HashMap under the URI. On the
 * main thread it then fills a LinkTarget with the label and intent, and runs an optional follow-up
 * Runnable. The loader must be one built with a HashMap source.
 */
package com.android.wallpaper.module;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.ValuePair;

import java.util.HashMap;

import picker.LinkTarget;

public final class UriIntentResolver extends AsyncTask {

    public final ValuePair mCallback;
    public final ThemeResourceLoader mCache;
    public final Context mContext;
    public final Uri mUri;

    public UriIntentResolver(ThemeResourceLoader resourceLoader, Context context, Uri uri, ValuePair callback) {
        this.mCache = resourceLoader;
        this.mContext = context;
        this.mUri = uri;
        this.mCallback = callback;
    }

    @Override
    public Object doInBackground(Object[] params) {
        Intent intent = new Intent("android.intent.action.VIEW", this.mUri);
        // A URI that no activity handles is cached with a null intent.
        boolean isEmpty = this.mContext.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
        if (isEmpty) {
            intent = null;
        }
        ((HashMap) this.mCache.mSource).put(this.mUri, intent);
        return intent;
    }

    @Override
    public void onPostExecute(Object result) {
        Intent intent = (Intent) result;
        // The callback holds a pair of LinkTarget and Runnable as its first value and the label as
        // its second.
        ValuePair callback = this.mCallback;
        ValuePair target = (ValuePair) callback.first;
        LinkTarget link = (LinkTarget) target.first;
        link.label = (CharSequence) callback.second;
        link.intent = intent;
        Runnable runnable = (Runnable) target.second;
        // The Runnable is optional. The link fields are set before it runs.
        if (runnable != null) {
            runnable.run();
        }
    }
}
