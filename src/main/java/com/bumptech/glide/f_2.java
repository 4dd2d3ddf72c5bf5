package com.bumptech.glide;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

public class f_2 {

    /** The text of the file, or null when it cannot be read. */
    public static String H(String path) {
        try (InputStream in = new FileInputStream(path); Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        } catch (IOException e) {
            return null;
        }
    }
}
