/*
 * waitFor alternates running queued main-looper tasks with short sleeps, so callbacks that worker
 * threads post actually run. write creates test files of a known size.
 */
package com.lorvaria.cleaner;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/** The jobs report from their own threads: run the main looper until the condition holds. */
public final class Waiting {
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 400 rounds of 25 ms give roughly ten seconds before the test fails.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out");
    }

    public static File write(File file, int size) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The array is zero-filled, so the file's length equals size exactly, for example 100
            // bytes for 100.
            out.write(new byte[size]);
        }
        return file;
    }
}
