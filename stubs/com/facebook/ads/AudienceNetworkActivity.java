// Stand-in for Facebook Audience Network's full-screen ad activity (not served by any registry
// here): no ad is shown. The access$N01 methods are the super calls its delegate makes.
package com.facebook.ads;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Unlike the SDK's activity, which hands its lifecycle calls to a loaded delegate, this stub
 * overrides no callback and holds no delegate, so Android's own Activity code runs throughout.
 * Each access$N01 therefore reaches the plain Activity method: access$001 runs Activity.onCreate,
 * access$601 finish, and access$1001 returns Activity.onTouchEvent's own answer.
 */
public class AudienceNetworkActivity extends Activity {
    public static void access$001(AudienceNetworkActivity x, Bundle b) {
        x.super001(b);
    }

    private void super001(Bundle b) {
        super.onCreate(b);
    }

    public static void access$101(AudienceNetworkActivity x) {
        x.super101();
    }

    private void super101() {
        super.onStart();
    }

    public static void access$201(AudienceNetworkActivity x) {
        x.super201();
    }

    private void super201() {
        super.onPause();
    }

    public static void access$301(AudienceNetworkActivity x) {
        x.super301();
    }

    private void super301() {
        super.onResume();
    }

    public static void access$401(AudienceNetworkActivity x) {
        x.super401();
    }

    private void super401() {
        super.onStop();
    }

    public static void access$501(AudienceNetworkActivity x, Bundle b) {
        x.super501(b);
    }

    private void super501(Bundle b) {
        super.onSaveInstanceState(b);
    }

    public static void access$601(AudienceNetworkActivity x) {
        x.super601();
    }

    private void super601() {
        super.finish();
    }

    public static void access$701(AudienceNetworkActivity x) {
        x.super701();
    }

    private void super701() {
        super.onDestroy();
    }

    public static void access$801(AudienceNetworkActivity x) {
        x.super801();
    }

    private void super801() {
        super.onBackPressed();
    }

    public static void access$901(AudienceNetworkActivity x, Configuration c) {
        x.super901(c);
    }

    private void super901(Configuration c) {
        super.onConfigurationChanged(c);
    }

    public static boolean access$1001(AudienceNetworkActivity x, MotionEvent e) {
        return x.super1001(e);
    }

    private boolean super1001(MotionEvent e) {
        return super.onTouchEvent(e);
    }

    public static void access$1101(AudienceNetworkActivity x, int q, int r, Intent d) {
        x.super1101(q, r, d);
    }

    private void super1101(int q, int r, Intent d) {
        super.onActivityResult(q, r, d);
    }

    public static void access$1201(AudienceNetworkActivity x, String p, FileDescriptor f, PrintWriter w, String[] a) {
        x.super1201(p, f, w, a);
    }

    private void super1201(String p, FileDescriptor f, PrintWriter w, String[] a) {
        super.dump(p, f, w, a);
    }
}
