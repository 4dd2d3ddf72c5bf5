package com.bumptech.glide;

import android.content.Context;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/** Told when a rewarded ad grants its reward; B makes a toast, H reads a text file. */
public abstract class f_2 {
    public static Toast B(Context context, int duration, String text) {
        return Toast.makeText(context, text, duration);
    }

    /** The text of the file, or null when it cannot be read. */
    public static String H(String path) {
        try (InputStream in = new FileInputStream(path); Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        } catch (IOException e) {
            return null;
        }
    }

    public abstract void onAdReward();
}
