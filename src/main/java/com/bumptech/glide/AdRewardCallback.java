package com.bumptech.glide;

import android.content.Context;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/** Told when a rewarded ad grants its reward; makeToast makes a toast, readTextFile reads a text file. */
public abstract class AdRewardCallback {
    public static Toast makeToast(Context context, int duration, String text) {
        return Toast.makeText(context, text, duration);
    }

    /** The text of the file, or null when it cannot be read. */
    public static String readTextFile(String path) {
        try (InputStream in = new FileInputStream(path); Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        } catch (IOException e) {
            return null;
        }
    }

    public abstract void onAdReward();
}
