package com.da.config.activity;

import android.app.Activity;
import android.content.pm.ApplicationInfo;

/** Recommends one app, named by appInfo. */
public class AppRecommendActivity extends Activity {
    public ApplicationInfo appInfo;
}
