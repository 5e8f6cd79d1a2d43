/*
 * Two file helpers that EmailUtils uses when sharing copies of images: folder creation and
 * byte-for-byte copying.
 */
package com.velnevio.mydefaultpname.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** Creates the file's parent folders so it can be written. */
    public static boolean prepareFile(File file) {
        File parent = file.getParentFile();
        // True when there is no parent, the folder already exists, or mkdirs created it; false
        // means it could not be made.
        return parent == null || parent.isDirectory() || parent.mkdirs();
    }

    public static void copyFile(File source, File destination) throws IOException {
        // Try-with-resources closes both streams even when a read or write fails; an existing
        // destination is overwritten.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
