package com.android.wallpaper.picker;

import androidx.fragment.app.FragmentActivity;

/** Hosts the wallpaper and style pickers. */
public class CustomizationPickerActivity extends FragmentActivity {
}
