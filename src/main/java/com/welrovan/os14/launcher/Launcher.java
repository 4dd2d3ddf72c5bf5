package com.welrovan.os14.launcher;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The home screen and the program's start.
 */
public class Launcher extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher);
    }
}
