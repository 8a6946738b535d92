package com.obtaren.yinji.im.chat.util;

import java.io.File;

public class FileUtils {

    public static String getFileName(String path) {
        return new File(path).getName();
    }

    /** Size in bytes, 0 when the file does not exist. */
    public static long getFileLength(String path) {
        return new File(path).length();
    }
}
