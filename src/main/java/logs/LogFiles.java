package logs;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import logging.Logger;

// The log file that the debug screen sends: what Logger has kept this session, written out.
// Also holds the consent state read at start and when the consent form loads.
public final class LogFiles {
    public static final LogFiles INSTANCE = new LogFiles();
    private static final String TAG = "LogFiles";
    private static final String LOG_FILE_NAME = "app.log";

    public static boolean consentGiven;
    public static int state;

    private LogFiles() {
    }

    public final File getLogFile(Context context) {
        File file = new File(context.getFilesDir(), LOG_FILE_NAME);
        StringBuffer buffer = Logger.logBuffer;
        if (buffer != null && buffer.length() > 0) {
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
                writer.write(buffer.toString());
            } catch (IOException e) {
                Logger.error(TAG, "writing the log file failed", e, false);
            }
        }
        return file;
    }
}
