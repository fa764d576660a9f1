/*
 * Checks that ZipUtility.extractMedia unpacks a password-protected zip and removes the archive
 * only when extraction succeeds. encryptedZip builds a one-file archive inside the JUnit temporary
 * folder, so each test works on its own files and nothing is left behind after it.
 */
package com.calrilin.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Downloaded course packages are password-protected zips that ZipUtility opens with the server's password.
 */
@RunWith(RobolectricTestRunner.class)
public class ZipUtilityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes index.html and adds it to course.zip with Deflate compression and standard zip
     * encryption under the given password, then returns the archive.
     */
    private File encryptedZip(String password) throws Exception {
        File content = tmp.newFile("index.html");
        Files.write(content.toPath(), "<html>course</html>".getBytes(StandardCharsets.UTF_8));
        ZipParameters parameters = new ZipParameters();
        parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
        parameters.setEncryptFiles(true);
        parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD);
        parameters.setPassword(password);
        File zip = new File(tmp.getRoot(), "course.zip");
        new ZipFile(zip).addFile(content, parameters);
        return zip;
    }

    @Test
    public void extractsWithTheRightPasswordAndRemovesTheZip() throws Exception {
        File zip = encryptedZip("s3cret");
        File dest = tmp.newFolder("out");

        // On success the destination path comes back, the extracted file matches what was zipped
        // and the archive is deleted.
        assertEquals(dest.getPath(), ZipUtility.extractMedia(zip, dest.getPath(), "s3cret"));
        assertEquals("<html>course</html>",
                new String(Files.readAllBytes(new File(dest, "index.html").toPath()), StandardCharsets.UTF_8));
        assertFalse(zip.exists());
    }

    @Test
    public void wrongPasswordGivesEmptyPathAndKeepsTheZip() throws Exception {
        File zip = encryptedZip("s3cret");
        File dest = tmp.newFolder("out");

        // A wrong password yields an empty string instead of an exception, and the archive stays
        // in place.
        assertEquals("", ZipUtility.extractMedia(zip, dest.getPath(), "other"));
        assertTrue(zip.exists());
    }
}
