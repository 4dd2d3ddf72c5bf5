package com.welrovan.os14.slidingmenu;

import androidx.appcompat.app.AppCompatActivity;

import app.tasks.UiActionRunnable;

/** The base of the sidebar's screens: back in front, they take the wallpaper's colours anew. */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().getDecorView().post(new UiActionRunnable(this, 7));
    }
}
