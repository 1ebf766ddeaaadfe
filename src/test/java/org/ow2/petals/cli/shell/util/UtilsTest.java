/*
 * Unit tests for how Utils turns shell path strings into URLs and Files, and how it lists URLs for
 * the entries of a directory. The path tests cover absolute files, directories, names with spaces,
 * an http address and a home-relative path, and expect toFile to return null for input given in
 * URL form. The directory-listing tests build their files in a JUnit temporary folder that is
 * created and removed around each test, so the tests share no state.
 */
package org.ow2.petals.cli.shell.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UtilsTest {

    @Rule
    public final TemporaryFolder tempFolder = new TemporaryFolder();

    @Test
    public void toURLtoFile() throws URISyntaxException, MalformedURLException {
        // A char plus a String yields a String, so '/' + "tmp/myfile.txt" gives "/tmp/myfile.txt".
        final String anAbsoluteFile = '/' + "tmp/myfile.txt";
        final String aDir = '/' + "tmp/dir";
        final String httpServer = "http://localhost";
        final String homeDirFile = '~' + "/myfile.txt";
        final String aDirWithSpace = '/' + "tmp/a dir with space";
        final String anAbsoluteFileWithSpace = '/' + "tmp/a file with space.txt";

        assertEquals(new URL("file://" + anAbsoluteFile), Utils.toURL(anAbsoluteFile));
        assertEquals(new File(anAbsoluteFile), Utils.toFile(anAbsoluteFile));
        // A string already in URL form is not read as a file path, so toFile returns null instead
        // of a File.
        assertNull(Utils.toFile("file://" + anAbsoluteFile));

        assertEquals(new URL("file://" + anAbsoluteFileWithSpace.replace(" ", "%20")),
                Utils.toURL(anAbsoluteFileWithSpace));
        assertEquals(new File(anAbsoluteFileWithSpace), Utils.toFile(anAbsoluteFileWithSpace));

        assertEquals(new URL("file://" + aDir), Utils.toURL(aDir));
        assertEquals(new File(aDir), Utils.toFile(aDir));

        assertEquals(new URL("file://" + aDirWithSpace.replace(" ", "%20")), Utils.toURL(aDirWithSpace));
        assertEquals(new File(aDirWithSpace), Utils.toFile(aDirWithSpace));

        assertEquals(new URL(httpServer), Utils.toURL(httpServer));
        assertNull(Utils.toFile(httpServer));

        // Expected values are built from the running JVM's user.home, so "~/myfile.txt" expands to
        // that directory on any machine.
        String userHome = System.getProperty("user.home");
        assertEquals(new URL("file://" + userHome + "/myfile.txt"), Utils.toURL(homeDirFile));
        assertEquals(new File(userHome + "/myfile.txt"), Utils.toFile(homeDirFile));
    }

    @Test
    public void getUrls_WithFiles() throws IOException {
        final File rootDir = tempFolder.newFolder();
        final String fileName1 = "file-1.zip";
        final String fileName2 = "file-2.zip";
        final String fileName3 = "file-3";
        final File file1 = new File(rootDir, fileName1);
        final File file2 = new File(rootDir, fileName2);
        final File file3 = new File(rootDir, fileName3);
        assertTrue(file1.createNewFile());
        assertTrue(file2.createNewFile());
        assertTrue(file3.createNewFile());

        final URL urls[] = Utils.getUrls(rootDir);

        // Three files exist but only the two .zip files are expected; the extensionless file-3
        // must be left out.
        assertEquals(2, urls.length);

        boolean file1found = false;
        boolean file2found = false;
        for (URL url : urls) {
            // Comparing the URL path with the absolute path works here because these names have no
            // spaces to encode; any other URL fails the test.
            if (url.getPath().equals(file1.getAbsolutePath())) {
                file1found = true;
            } else if (url.getPath().equals(file2.getAbsolutePath())) {
                file2found = true;
            } else {
                fail("unexpected file found");
            }
        }
        assertTrue(file1found);
        assertTrue(file2found);
    }

    @Test
    public void getUrls_WithNoFile() throws IOException {
        final File rootDir = tempFolder.newFolder();

        final URL urls[] = Utils.getUrls(rootDir);

        assertEquals(0, urls.length);
    }

    /**
     * A missing directory must raise FileNotFoundException, whereas an existing empty folder gives
     * an empty array.
     */
    @Test(expected = FileNotFoundException.class)
    public void getUrls_UnexistingDir() throws IOException {
        final File rootDir = tempFolder.newFolder();

        Utils.getUrls(new File(rootDir, "unexisting-dir"));
    }
}
