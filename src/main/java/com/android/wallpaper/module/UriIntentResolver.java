package com.android.wallpaper.module;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import java.util.HashMap;

import picker.LinkTarget;

/**
 * Resolves a VIEW intent for the URI off the main thread and stores the result in the loader's
 * HashMap.
 */
public final class UriIntentResolver extends AsyncTask {

    public final com.google.android.datatransport.runtime.scheduling.jobscheduling.g mCallback;
    public final ThemeResourceLoader mCache;
    public final Context mContext;
    public final Uri mUri;

    public UriIntentResolver(ThemeResourceLoader resourceLoader, Context context, Uri uri, com.google.android.datatransport.runtime.scheduling.jobscheduling.g callback) {
        this.mCache = resourceLoader;
        this.mContext = context;
        this.mUri = uri;
        this.mCallback = callback;
    }

    @Override
    public Object doInBackground(Object[] objArr) {
        Intent intent;
        Void[] voidArr = (Void[]) objArr;
        intent = new Intent("android.intent.action.VIEW", this.mUri);
        boolean isEmpty = this.mContext.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
        // With no handling activity, null is stored, so the map records that nothing handles the
        // URI.
        if (isEmpty) {
            intent = null;
        }
        ((HashMap) this.mCache.mSource).put(this.mUri, intent);
        return intent;
    }

    @Override
    public void onPostExecute(Object obj) {
        Intent intent = (Intent) obj;
        com.google.android.datatransport.runtime.scheduling.jobscheduling.g callback = this.mCallback;
        com.google.android.datatransport.runtime.scheduling.jobscheduling.g target = (com.google.android.datatransport.runtime.scheduling.jobscheduling.g) callback.a;
        LinkTarget link = (LinkTarget) target.a;
        link.label = (CharSequence) callback.b;
        link.intent = intent;
        Runnable runnable = (Runnable) target.b;
        if (runnable != null) {
            runnable.run();
        }
    }
}
