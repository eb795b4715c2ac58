package me.pete.ocarinalibrary.helper;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Folders are given as paths, with or without a trailing separator. Operations on files that
 * are not there do nothing.
 */
public final class FileHelper {

    public static boolean exists(String folder, String fileName) {
        return new File(folder, fileName).exists();
    }

    /**
     * Copies the bytes of source over destination, making its folder if needed.
     */
    public static boolean copy(File source, File destination) {
        File parent = destination.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream inputStream = new FileInputStream(source);
             OutputStream outputStream = new FileOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            return true;
        } catch (Exception e) {
            Log.e("FileHelper", "copy " + source + ": " + e);
            return false;
        }
    }

    /**
     * Copies the file beside itself under another name.
     */
    public static void duplicateWithOtherName(File file, String newFileName) {
        if (file.isFile()) {
            copy(file, new File(file.getParentFile(), newFileName));
        }
    }

    public static void delete(File file) {
        if (file.exists()) {
            file.delete();
        }
    }

    public static void delete(String folder, String fileName) {
        delete(new File(folder, fileName));
    }

    /**
     * Deletes every file directly in the folder; subfolders stay.
     */
    public static void deletes(String folder) {
        deletes(folder, "", "");
    }

    /**
     * Deletes the files in the folder whose names end with the extension, e.g. ".txt".
     */
    public static void deletes(String folder, String extension) {
        deletes(folder, "", extension);
    }

    /**
     * Deletes the files in the folder not changed in the last given number of days.
     */
    public static void deletes(String folder, int days) {
        long limit = System.currentTimeMillis() - days * 86400000L;
        File[] files = new File(folder).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile() && file.lastModified() < limit) {
                file.delete();
            }
        }
    }

    /**
     * Deletes the files in the folder whose names start with the prefix and end with the suffix.
     */
    public static void deletes(String folder, String prefix, String suffix) {
        for (File file : reads(folder, prefix, suffix)) {
            file.delete();
        }
    }

    /**
     * The files in the folder whose names start with the prefix and end with the suffix; an
     * empty array when there are none or the folder is missing.
     */
    public static File[] reads(String folder, final String prefix, final String suffix) {
        File[] files = new File(folder).listFiles(file -> file.isFile()
                && file.getName().startsWith(prefix) && file.getName().endsWith(suffix));
        return files == null ? new File[0] : files;
    }

    /**
     * Moves the file at the path into the folder, keeping its name and replacing a file there of
     * the same name.
     */
    public static void move(String filePath, String folder) {
        File source = new File(filePath);
        if (!source.isFile()) {
            return;
        }
        File destination = new File(folder, source.getName());
        try {
            if (destination.getCanonicalFile().equals(source.getCanonicalFile())) {
                return;
            }
        } catch (IOException e) {
            Log.e("FileHelper", "move " + source + ": " + e);
        }
        File parent = destination.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (destination.exists()) {
            destination.delete();
        }
        // A rename cannot cross storage volumes; copying does.
        if (!source.renameTo(destination) && copy(source, destination)) {
            source.delete();
        }
    }

    /**
     * Moves every file whose name starts with the prefix from one folder to the other.
     */
    public static void moves(String fromFolder, String toFolder, String prefix) {
        for (File file : reads(fromFolder, prefix, "")) {
            move(file.getAbsolutePath(), toFolder);
        }
    }

    /**
     * The folder part of the file's path, ending with a separator: ".../images/a.jpg" gives
     * ".../images/".
     */
    public static String getLocationWithoutFilename(File file) {
        return file.getAbsoluteFile().getParent() + File.separator;
    }
}
