/*
 * pathExists builds a File and reports exists, so both files and folders count.
 */
package unnamed;

import java.io.File;

public class CleanUtils {
    public static boolean pathExists(String path) {
        return new File(path).exists();
    }
}
