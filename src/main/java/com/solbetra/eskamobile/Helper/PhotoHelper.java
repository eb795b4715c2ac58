/*
 * Writes the files found directly inside a source directory into a zip archive at the target path,
 * leaving out any file the photo DAO reports as already sent. zipping opens the archive only when
 * the directory listing has names. It then copies each chosen file through one shared 1024-byte
 * buffer into its own flat entry named after the file, with the cleanUp overloads closing inputs
 * and flushing then closing outputs in finally blocks. Any exception is printed and swallowed, and
 * the target File is returned either way, so getting it back does not prove an archive was
 * written.
 */
package com.solbetra.eskamobile.Helper;

import android.content.Context;

import com.solbetra.eskamobile.DAOImpl.FFotoDAOImpl;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class PhotoHelper {

    private static final int BUFFER = 1024;

    public static File zipping(Context context, File _source, File _target) {
        try {
            File sourceFile = _source;

            // list() yields bare names, not paths, and returns null when the source is not a
            // directory; that null then fails the length check and ends in the catch block.
            String[] filePaths = sourceFile.list();

            FFotoDAOImpl fFotoDAO = new FFotoDAOImpl(context);

            byte data[] = new byte[BUFFER];

            // With an empty directory the target file is never opened, so nothing is created or
            // overwritten.
            if (filePaths.length > 0) {
                FileOutputStream dest = new FileOutputStream(_target);

                ZipOutputStream zipOut = new ZipOutputStream(new BufferedOutputStream(dest));
                try {

                    for (int i = 0; i < filePaths.length; i++) {
                        // Only photos that have not been sent yet go into the archive
                        if (!fFotoDAO.isSend(filePaths[i])) {
                            System.out.println("Adding file : " + filePaths[i]);
                            FileInputStream fileInputStream =
                                    new FileInputStream(sourceFile.getPath() + "/" + filePaths[i]);
                            BufferedInputStream origin = new BufferedInputStream(fileInputStream, BUFFER);
                            try {

                                ZipEntry entry = new ZipEntry(filePaths[i]);
                                zipOut.putNextEntry(entry);
                                int count;

                                // read may return fewer than BUFFER bytes, so only count bytes are
                                // written; -1 marks the end of the file.
                                while ((count = origin.read(data, 0, BUFFER)) != -1) {
                                    zipOut.write(data, 0, count);
                                }
                                zipOut.closeEntry();
                            } finally {
                                cleanUp(origin);
                            }
                        }
                    }
                } finally {
                    // Closing the zip stream finishes the archive and also closes the wrapped
                    // buffered and file streams.
                    cleanUp(zipOut);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return _target;
    }

    private static void cleanUp(InputStream inputStream) throws Exception {
        inputStream.close();
    }

    private static void cleanUp(OutputStream outputStream) throws Exception {
        outputStream.flush();
        outputStream.close();
    }
}
