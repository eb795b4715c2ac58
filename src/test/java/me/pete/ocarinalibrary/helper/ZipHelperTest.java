/*
 * Tests ZipHelper on fresh temporary folders. The cases are whole-folder zipping and unzipping
 * with a subfolder, zipping only files that match a prefix and suffix, zipping a named list of
 * files, and an empty folder. entries() reads the names back and sorts them, so no assertion
 * depends on the order in which ZipHelper writes entries.
 */
package me.pete.ocarinalibrary.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The archives the day's upload sends and the data download unpacks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ZipHelperTest {
    @Rule
    public TemporaryFolder temporaryFolder = new TemporaryFolder();

    @Test
    public void folderIsZippedAndUnzippedWhole() throws IOException {
        File images = temporaryFolder.newFolder("images");
        write(new File(images, "D01-S05-C1_T.jpg"), "front");
        write(new File(images, "sub/D01-S05-C1_SIG.jpg"), "signature");

        // The tmp folder does not exist yet in this test's temporary root, so the zip must land in
        // a folder that has to be created. Entry names are relative to the zipped folder, with "/"
        // for the subfolder.
        File zip = ZipHelper.zipping(images, new File(temporaryFolder.getRoot(), "tmp/Foto_D01_S05.zip"));
        assertTrue(zip.isFile());
        assertEquals(List.of("D01-S05-C1_T.jpg", "sub/D01-S05-C1_SIG.jpg"), entries(zip));

        File db = temporaryFolder.newFolder("db");
        // Unzipping recreates the sub/ folder under the destination, which here is given with a
        // trailing "/".
        assertTrue(ZipHelper.unzipping(zip, db.getPath() + "/"));
        assertEquals("front", read(new File(db, "D01-S05-C1_T.jpg")));
        assertEquals("signature", read(new File(db, "sub/D01-S05-C1_SIG.jpg")));

        // A missing archive gives false rather than an exception.
        assertFalse(ZipHelper.unzipping(new File(temporaryFolder.getRoot(), "ESKA.zip"), db.getPath()));
    }

    @Test
    public void onlyTheChosenFilesGoIntoTheZip() throws IOException {
        File tmp = temporaryFolder.newFolder("tmp");
        write(new File(tmp, "D01_S05_FORDERH.txt"), "order");
        write(new File(tmp, "D01_S05_FAR.txt"), "payment");
        write(new File(tmp, "D02_S05_FAR.txt"), "other salesman");
        write(new File(tmp, "D01_S05_old.zip"), "earlier zip");

        // The zip is written into the folder it reads and must not take itself in.
        File txt = ZipHelper.zipping(tmp, new File(tmp, "D01_S05_20240105.zip"), "D01_S05", ".txt");
        // The D01_S05 prefix keeps out D02_S05_FAR.txt, and the .txt suffix keeps out
        // D01_S05_old.zip.
        assertEquals(List.of("D01_S05_FAR.txt", "D01_S05_FORDERH.txt"), entries(txt));
        // An empty suffix takes every file with the prefix, including the older zip, but not the
        // zip being written, although its name also starts with D01_S05.
        txt = ZipHelper.zipping(tmp, new File(tmp, "D01_S05_20240105.zip"), "D01_S05", "");
        assertEquals(List.of("D01_S05_FAR.txt", "D01_S05_FORDERH.txt", "D01_S05_old.zip"), entries(txt));

        // A listed name with no file behind it is skipped, so only D02_S05_FAR.txt is stored.
        File photos = ZipHelper.zippingSpecifiedFiles(tmp, new File(tmp, "Foto.zip"), new String[]{"D02_S05_FAR.txt", "missing.jpg"});
        assertEquals(List.of("D02_S05_FAR.txt"), entries(photos));
        assertArrayEquals("other salesman".getBytes(StandardCharsets.UTF_8), bytes(photos, "D02_S05_FAR.txt"));

        // Nothing to send leaves no zip behind.
        File logs = temporaryFolder.newFolder("logs");
        // With nothing to pack, the returned File exists nowhere on disk.
        assertFalse(ZipHelper.zipping(logs, new File(tmp, "GPS_D01_S05.zip")).exists());
    }

    private static void write(File file, String text) throws IOException {
        // Creates sub/ and any other parent folders that a nested name needs.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static List<String> entries(File zip) throws IOException {
        List<String> names = new ArrayList<>();
        try (ZipFile zipFile = new ZipFile(zip)) {
            for (ZipEntry entry : Collections.list(zipFile.entries())) {
                names.add(entry.getName());
            }
        }
        Collections.sort(names);
        return names;
    }

    private static byte[] bytes(File zip, String name) throws IOException {
        try (ZipFile zipFile = new ZipFile(zip)) {
            return zipFile.getInputStream(zipFile.getEntry(name)).readAllBytes();
        }
    }
}
