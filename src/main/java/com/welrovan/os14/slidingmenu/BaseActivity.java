package com.welrovan.os14.slidingmenu;

import androidx.appcompat.app.AppCompatActivity;

/** The base of the sidebar's screens. */
public class BaseActivity extends AppCompatActivity {
}
