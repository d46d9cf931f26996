// Stand-in for AndroidUtilCode 1.2x (com.blankj.utilcode.util), served only as an AndroidX build: reads and
// writes text files as UTF-8.
package com.blankj.utilcode.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class FileIOUtils {

    private FileIOUtils() {
    }

    /** Replaces the file's content with the string; false when it can't be written. */
    public static boolean writeFileFromString(String filePath, String content) {
        if (filePath == null || content == null || !FileUtils.createOrExistsFile(new File(filePath))) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(filePath, false)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The file's lines, or null when it can't be read. */
    public static List<String> readFile2List(File file) {
        if (!FileUtils.isFileExists(file)) {
            return null;
        }
        List<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
            return lines;
        } catch (IOException e) {
            return null;
        }
    }
}
