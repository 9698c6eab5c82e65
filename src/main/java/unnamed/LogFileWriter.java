/*
 * Keeps a debug-only log file on external storage that holds one entry per log key. It does
 * nothing outside debug mode or for an empty message. The path is built on first use and cached in
 * a static field.
 */
package unnamed;

import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class LogFileWriter {
    public static final String logSeparator = StringHelper.decode("");
    public static String logFilePath = null;

    // Rewrites the log file, replacing any earlier line that starts with the current log key.
    public static void appendLog(String log) {
        if(!AdConfig.isDebugMode()) {
            return;
        }
        if (logFilePath == null) {
            logFilePath = Environment.getExternalStorageDirectory().toString() + StringHelper.decode("");
        }
        if (!TextUtils.isEmpty(log)) {
            File logFile = new File(logFilePath);
            // Creation failures are ignored. The read below then fails and prints a stack trace,
            // and the write is still attempted.
            if (!logFile.exists()) {
                logFile.getParentFile().mkdirs();
                try {
                    logFile.createNewFile();
                } catch (IOException e) {
                }
            }
            String oldLogString = "";
            try {
                BufferedReader bufferedReader = new BufferedReader(new FileReader(logFile));
                String readStr = "";
                while ((readStr = bufferedReader.readLine()) != null) {
                    if (!readStr.startsWith(AdConfig.getLogKey())) {
                        // Kept lines get their newline back. The new entry is written without a
                        // trailing newline, yet readLine still returns it as a line on the next
                        // call. In a multi-line message, only the first line starts with the key,
                        // so later lines survive.
                        oldLogString = oldLogString + readStr + "\n";
                    }
                }
                bufferedReader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Opening with false truncates the file before the kept lines and the new entry
                // are written.
                BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(logFile, false));
                bufferedWriter.write(oldLogString);
                bufferedWriter.write(AdConfig.getLogKey() + logSeparator + log);
                bufferedWriter.flush();
                bufferedWriter.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
