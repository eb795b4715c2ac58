package me.pete.ocarinalibrary.helper;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Entries are named by their path inside the zipped folder, with "/" between folder names. The
 * zip being written is never put inside itself.
 */
public final class ZipHelper {

    /**
     * Zips every file in the folder and its subfolders into zipFile and returns zipFile. When
     * there is nothing to zip or writing fails, no zip file is left, so callers test exists().
     */
    public static File zipping(File folder, File zipFile) {
        return zipping(folder, zipFile, "", "");
    }

    /**
     * As zipping(folder, zipFile), keeping only the files directly in the folder whose names start
     * with the prefix and end with the suffix.
     */
    public static File zipping(File folder, File zipFile, String prefix, String suffix) {
        List<File> files = new ArrayList<>();
        if (prefix.isEmpty() && suffix.isEmpty()) {
            collect(folder, files);
        } else {
            files.addAll(Arrays.asList(FileHelper.reads(folder.getPath(), prefix, suffix)));
        }
        return write(folder, zipFile, files);
    }

    /**
     * Zips the named files found directly in the folder; names with no file are skipped.
     */
    public static File zippingSpecifiedFiles(File folder, File zipFile, String[] fileNames) {
        List<File> files = new ArrayList<>();
        for (String fileName : fileNames) {
            File file = new File(folder, fileName);
            if (file.isFile()) {
                files.add(file);
            }
        }
        return write(folder, zipFile, files);
    }

    /**
     * Extracts every entry under the folder, making subfolders as needed and replacing files of
     * the same name.
     *
     * @return whether the whole zip was read and written
     */
    public static boolean unzipping(File zipFile, String folder) {
        try (ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipFile))) {
            byte[] buffer = new byte[8192];
            String target = new File(folder).getCanonicalPath();
            ZipEntry entry;
            while ((entry = zipInputStream.getNextEntry()) != null) {
                File file = new File(folder, entry.getName());
                String path = file.getCanonicalPath();
                if (!path.equals(target) && !path.startsWith(target + File.separator)) {
                    throw new IOException("entry outside folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try (OutputStream outputStream = new FileOutputStream(file)) {
                    int length;
                    while ((length = zipInputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, length);
                    }
                }
            }
            return true;
        } catch (Exception e) {
            Log.e("ZipHelper", "unzipping " + zipFile + ": " + e);
            return false;
        }
    }

    private static void collect(File folder, List<File> files) {
        File[] children = folder.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, files);
            } else {
                files.add(child);
            }
        }
    }

    private static File write(File folder, File zipFile, List<File> files) {
        files.removeIf(file -> file.getAbsolutePath().equals(zipFile.getAbsolutePath()));
        if (zipFile.exists()) {
            zipFile.delete();
        }
        if (files.isEmpty()) {
            return zipFile;
        }
        File parent = zipFile.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        String root = folder.getAbsolutePath();
        byte[] buffer = new byte[8192];
        try (ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(zipFile))) {
            for (File file : files) {
                String name = file.getAbsolutePath().substring(root.length()).replace(File.separatorChar, '/');
                while (name.startsWith("/")) {
                    name = name.substring(1);
                }
                zipOutputStream.putNextEntry(new ZipEntry(name));
                try (InputStream inputStream = new FileInputStream(file)) {
                    int length;
                    while ((length = inputStream.read(buffer)) != -1) {
                        zipOutputStream.write(buffer, 0, length);
                    }
                }
                zipOutputStream.closeEntry();
            }
        } catch (Exception e) {
            Log.e("ZipHelper", "zipping " + folder + ": " + e);
            zipFile.delete();
        }
        return zipFile;
    }
}
