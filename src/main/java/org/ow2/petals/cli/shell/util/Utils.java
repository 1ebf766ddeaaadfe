/*
 * Turns shell locations into URLs and files. toFile decides whether a string parses as a URL or is
 * a path, and toURL builds on that same decision. getUrls separately lists a directory's zip
 * archives as URLs, and no state is shared between the helpers.
 */
package org.ow2.petals.cli.shell.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

/**
 * Static helpers of the shell that turn locations into URLs and files.
 */
public final class Utils {

    private Utils() {
    }

    /**
     * The URL of a location: the location itself where it parses as a URL, else the {@code file:} URL
     * of the path that {@link #toFile(String)} gives, taken against the working directory.
     */
    public static URL toURL(final String location) throws MalformedURLException, URISyntaxException {
        final File file = toFile(location);
        // A null file means the string already parsed, so parsing it again cannot fail here; the
        // four-argument URI constructor quotes characters such as spaces, so /tmp/a b.zip becomes
        // file:/tmp/a%20b.zip.
        return file == null ? new URL(location) : new URI("file", null, file.getAbsolutePath(), null).toURL();
    }

    /**
     * The file of a location, with a leading '~' standing for the user.home system property, or null
     * where the location parses as a URL.
     */
    public static File toFile(final String location) {
        try {
            // Parsing is the only test: a string with no scheme or an unknown one, such as
            // ~/a.zip, throws and is treated as a path.
            new URL(location);
            return null;
        } catch (final MalformedURLException e) {
            // Only the first character is replaced, so ~/lib becomes user.home followed by /lib.
            return new File(location.startsWith("~")
                    ? System.getProperty("user.home") + location.substring(1) : location);
        }
    }

    /**
     * The URLs of the {@code .zip} archives directly in a directory, in no set order.
     *
     * @throws FileNotFoundException
     *             where the directory does not exist
     */
    public static URL[] getUrls(final File dir) throws IOException {
        final File[] archives = dir.listFiles((parent, name) -> name.endsWith(".zip"));
        // listFiles gives null when dir is not a directory or cannot be read, so a plain file also
        // ends up here.
        if (archives == null) {
            throw new FileNotFoundException(dir.getPath());
        }
        final URL[] urls = new URL[archives.length];
        for (int i = 0; i < archives.length; i++) {
            urls[i] = archives[i].toURI().toURL();
        }
        return urls;
    }
}
