/*
 * Recursively empties a directory while keeping the directory itself, or sums the byte size of a
 * file tree. Both methods walk children through listFiles and treat an unreadable directory as
 * empty.
 */
package com.melterio.app.zhuawawa.common.utils;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 删除目录下的所有文件和子目录，目录本身保留
     */
    public static void clearCache(File dir) {
        // listFiles returns null for a path that is not a directory or cannot be read, and a null
        // dir is folded into the same early return.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // The subtree is emptied first because File.delete does not remove a directory
                // that still has entries.
                clearCache(file);
            }
            // The boolean result is not checked, so an entry that cannot be deleted is simply left
            // in place.
            file.delete();
        }
    }

    /**
     * 文件或目录（含子目录）的总大小，单位字节
     */
    public static long getAllFileSizes(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // A null listing, which happens on an I/O error, adds 0 to the total.
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getAllFileSizes(child);
            }
        }
        return size;
    }
}
