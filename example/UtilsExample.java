/*
 * Runs the shell's location helpers from the command line, listing archive URLs for the first
 * argument and showing every later argument as both a URL and a file.
 */
import java.io.File;
import java.net.URL;

import org.ow2.petals.cli.shell.util.Utils;

/**
 * Prints the URLs of the .zip archives of DIR, then the URL and file of each LOCATION. After the
 * build, from the root: java -cp target/classes example/UtilsExample.java DIR LOCATION...
 */
public class UtilsExample {

    public static void main(final String[] args) throws Exception {
        // A missing or unlistable DIR ends the run here with the exception from getUrls.
        for (final URL url : Utils.getUrls(new File(args[0]))) {
            System.out.println(url);
        }
        for (int i = 1; i < args.length; i++) {
            System.out.println(args[i] + " -> " + Utils.toURL(args[i]) + " | " + Utils.toFile(args[i]));
        }
    }
}
