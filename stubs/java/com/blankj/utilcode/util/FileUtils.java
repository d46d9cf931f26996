// Stand-in for AndroidUtilCode 1.2x (com.blankj.utilcode.util), served only as an AndroidX build: file checks.
package com.blankj.utilcode.util;

import java.io.File;
import java.io.IOException;

public final class FileUtils {

    private FileUtils() {
    }

    public static boolean isFileExists(String filePath) {
        return filePath != null && isFileExists(new File(filePath));
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /** Makes the file (and its folders) unless it is there; false if a folder stands there or it can't be made. */
    public static boolean createOrExistsFile(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return file.isFile();
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }
}
