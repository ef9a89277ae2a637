/*
 * Runs on a timer during video recording and appends one timed caption cue per tick to a side file
 * next to the video. Each run reads the engine's video time, builds text from the formatted date
 * and time plus either geocoded address lines or formatted coordinates, and writes a numbered cue
 * whose time range covers one second. The output writer is opened lazily on the first cue, as a
 * plain file, a storage URI or a MediaStore video entry depending on outputSelect. The writer and
 * descriptor are shared between run and cancel under the task's own lock, and cancel closes them
 * before stopping the timer task.
 */
package app.camera3;

import android.content.ContentValues;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import app.device.SdkVersion;
import codec.StringDecoder;
import logging.Logger;

import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimerTask;

public class RecordingWriterTask extends TimerTask
{
    /**
     * Supplies everything run reads from outside: the controller and its engine, the last
     * location, the video file or URI, the storage helper and the context.
     */
    public final AdjustOptions options;

    public final String dateForm;
    public final String timeForm;
    public final boolean locationSelect;
    public final boolean addressSelect;
    public final String latitudeForm;
    public final String longitudeForm;
    public final String directionForm;
    /**
     * 1 writes to a path beside the video file, 2 to a URI from the storage helper, 3 to a new
     * MediaStore video entry; any other value never opens a writer, so no cue is written.
     */
    public final int outputSelect;

    /**
     * Cue number written before each time range; starts at 1 and advances after each run that gets
     * past the write step without an IOException.
     */
    public int count = 1;
    /**
     * Earliest start time allowed for the next cue, so successive cue ranges never overlap.
     */
    public long lastTime = 0;
    /**
     * Opened on the first cue and kept open across runs; guarded by this and released in cancel.
     */
    public OutputStreamWriter writer;
    /**
     * Only set for outputSelect 2 and 3, and kept so cancel can close it after the writer.
     */
    public ParcelFileDescriptor fileDescriptor;
    public Uri outputUri;

    public RecordingWriterTask(
            AdjustOptions adjustOptions,
            String dateForm,
            String timeForm,
            boolean locationSelect,
            boolean addressSelect,
            String latitudeForm,
            String longitudeForm,
            String directionForm,
            int outputSelect)
    {
        super();

        this.options = adjustOptions;
        this.dateForm = dateForm;
        this.timeForm = timeForm;
        this.locationSelect = locationSelect;
        this.addressSelect = addressSelect;
        this.latitudeForm = latitudeForm;
        this.longitudeForm = longitudeForm;
        this.directionForm = directionForm;
        this.outputSelect = outputSelect;
    }

    // Cuts the name at its last dot (its extension) and appends the subtitle suffix.
    public final String toFileBaseName(String fileName)
    {
        Logger.debug(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));

        // Example: "/v/clip.mp4" becomes "/v/clip" before the suffix is added; a name with no dot
        // is kept whole.
        int dot = fileName.lastIndexOf('.');
        if (dot != -1)
            fileName = fileName.substring(0, dot);
        String baseName = fileName + StringDecoder.decode("", "");
        String tag = StringDecoder.decode("", "");
        Logger.debug(
                tag,
                StringDecoder.decode("", "") + baseName);
        return baseName;
    }

    @Override
    public void run()
    {
        Logger.debug(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));

        // Read before the recording checks so the cue is stamped with the video clock, not the
        // wall clock.
        long unixTime = options.controller.engine.getVideoTime();

        // While recording is stopped or paused nothing is written and count and lastTime stay
        // unchanged.
        if (!options.controller.engine.isVideoRecording())
            Logger.debug(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
        else if (options.controller.engine.isVideoRecordingPaused())
            Logger.debug(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
        else
        {
            Date now = new Date();
            Calendar calendar = Calendar.getInstance();
            // Millisecond part of the current wall-clock second, used below to align each cue to a
            // whole-second boundary.
            int milliseconds = calendar.get(Calendar.MILLISECOND);

            Logger.debug(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + count);
            Logger.debug(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + milliseconds);
            Logger.debug(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + unixTime);

            String date = Formatter.formatDate(dateForm, now);
            String time = Formatter.formatTime(timeForm, now);

            Location location = null;
            if (locationSelect)
                location = options.getLastLocation();

            // The formatter only gets a true flag when location was both selected and found, so a
            // missing fix yields coordinates text from the false path.
            String added = options.controller.formatter.formatLocation(latitudeForm, longitudeForm, locationSelect && location != null, location, false, 0.0);

            Logger.debug(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + date);
            Logger.debug(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + time);

            String dateTimeStr = "";

            // Date and time are joined with one space only when both are non-empty; either part
            // alone is used as is.
            if (date.length() > 0)
                dateTimeStr += date;

            if (time.length() > 0)
            {
                if (dateTimeStr.length() > 0)
                    dateTimeStr += " ";
                dateTimeStr += time;
            }

            StringBuilder builder = new StringBuilder();
            if (dateTimeStr.length() > 0)
            {
                builder.append(dateTimeStr);
                builder.append("\n");
            }

            // Location text, address or coordinates, is considered only when the formatter
            // returned something.
            if (added.length() > 0)
            {
                Address address = null;
                // A geocoder lookup is attempted only when location is selected and directionForm
                // differs from a fixed value, and only if the controller has not disabled it and a
                // geocoder is present.
                if (locationSelect && !directionForm.equals(
                        StringDecoder.decode("", "")))
                {
                    if (options.controller.geocoderDisabled)
                        Logger.debug(
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""));
                    else if (!Geocoder.isPresent())
                        Logger.debug(
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""));
                    else
                    {
                        Logger.debug(
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""));

                        Geocoder geocoder = new Geocoder(options.controller.activity, Locale.getDefault());
                        try
                        {
                            List<Address> addresses = null;
                            // Asks for at most one result; with no location the list stays null
                            // and no address is used.
                            if (location != null)
                                addresses = geocoder.getFromLocation(
                                        location.getLatitude(),
                                        location.getLongitude(),
                                        1);
                            if (addresses != null && !addresses.isEmpty())
                            {
                                address = addresses.get(0);

                                Logger.debug(
                                        StringDecoder.decode("", ""),
                                        StringDecoder.decode("", "") + address.getMaxAddressLineIndex());
                            }
                        }
                        catch (Exception error)
                        {
                            // Lookup failures are logged and leave address null, so the coordinate
                            // text is used instead.
                            Logger.error(
                                    StringDecoder.decode("", ""),
                                    StringDecoder.decode("", ""),
                                    error,
                                    true);
                        }
                    }
                }

                if (address != null)
                {
                    // getMaxAddressLineIndex is an inclusive index, hence the <= bound; each
                    // address line gets its own line in the cue.
                    for (int x = 0; x <= address.getMaxAddressLineIndex(); x++)
                    {
                        builder.append(address.getAddressLine(x));
                        builder.append("\n");
                    }
                }
                // An address can only be found when the lookup condition above held, so the else
                // branch runs exactly when no address was found.
                if (address != null && !directionForm.equals(
                        StringDecoder.decode("", "")))
                {
                    if (addressSelect)
                    {
                        Logger.debug(
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""));

                        // Formats coordinates again with the flag forced true, adding them under
                        // the address lines when addressSelect is on.
                        String simpleAdd = options.controller.formatter.formatLocation(latitudeForm, longitudeForm, true, location, false, 0.0);
                        if (simpleAdd.length() > 0)
                        {
                            builder.append(simpleAdd);
                            builder.append("\n");
                        }
                    }
                }
                else
                {
                    Logger.debug(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""));

                    builder.append(added);
                    builder.append("\n");
                }
            }
            // A cue with no text is skipped entirely, leaving count and lastTime untouched.
            if (builder.length() == 0)
                return;

            // Example: video time 12345 with wall-clock milliseconds 345 gives a range of 12000 to
            // 12999 and sets lastTime to 13000; if the next start computes to 12990 it is raised
            // to 13000.
            long secondLater = unixTime - milliseconds;
            long secondBefore = secondLater + 999;
            if (secondLater < lastTime)
                secondLater = lastTime;
            lastTime = secondBefore + 1;

            String secondLaterStr = Formatter.formatTimestamp(secondLater);
            String secondBeforeStr = Formatter.formatTimestamp(secondBefore);

            try
            {
                // The lock is the same one cancel takes, so a cue is never written while the
                // writer is being closed.
                synchronized (this)
                {
                    if (writer == null)
                    {
                        if (outputSelect == 1)
                        {
                            String path = toFileBaseName(
                                    options.videoFile.getAbsolutePath());
                            // FileWriter built from a path replaces any existing file of that
                            // name.
                            writer = new FileWriter(path);
                        }
                        else if (outputSelect == 2 || outputSelect == 3)
                        {
                            Logger.debug(
                                    StringDecoder.decode("", ""),
                                    StringDecoder.decode("", "") + options.videoUri);

                            String fileBaseName = toFileBaseName(
                                    options.storage.getFileName(options.videoUri));

                            if (outputSelect == 2)
                            {
                                // The storage helper creates the side file and returns its URI;
                                // its null case is not checked here.
                                outputUri = options.storage.createFileUri(
                                        fileBaseName,
                                        "");
                            }
                            else
                            {
                                Uri collection;
                                // With scoped storage the video collection is picked by a named
                                // volume, otherwise the external content URI is used.
                                if (SdkVersion.hasScopedStorage())
                                    collection = MediaStore.Video.Media
                                            .getContentUri(
                                                    StringDecoder.decode("", ""));
                                else
                                    collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

                                ContentValues values = new ContentValues();
                                values.put(
                                        StringDecoder.decode("", ""),
                                        fileBaseName);
                                values.put(
                                        StringDecoder.decode("", ""),
                                        StringDecoder.decode("", ""));

                                // Extra columns are set only with scoped storage: a relative path
                                // from the storage helper and an integer column set to 1, which
                                // cancel resets to 0.
                                if (SdkVersion.hasScopedStorage())
                                {
                                    String albumPath = options.storage.getRelativePath();
                                    Logger.debug(
                                            StringDecoder.decode("", ""),
                                            StringDecoder.decode("", "") + albumPath);

                                    values.put(StringDecoder.decode("", ""), albumPath);
                                    values.put(StringDecoder.decode("", ""), 1);
                                }

                                outputUri = options.context.getContentResolver().insert(
                                        collection,
                                        values);
                                // A failed insert throws, is caught below and logged, and leaves
                                // writer null so the next run tries again.
                                if (outputUri == null)
                                    throw new IOException();
                            }
                            Logger.debug(
                                    StringDecoder.decode("", ""),
                                    StringDecoder.decode("", "") + outputUri);

                            // The descriptor is opened with a mode string and wrapped by the
                            // writer; both must stay open until cancel.
                            fileDescriptor = options.controller.activity.getContentResolver()
                                    .openFileDescriptor(
                                            outputUri,
                                            StringDecoder.decode("", ""));
                            writer = new FileWriter(
                                    fileDescriptor.getFileDescriptor());
                        }
                    }

                    if (writer != null)
                    {
                        // Each cue is its number, a line with the start and end timestamps joined
                        // by a separator, the text, and a blank line.
                        writer.append(Integer.toString(count));
                        writer.append('\n');
                        writer.append(secondLaterStr);
                        writer.append(StringDecoder.decode("", ""));
                        writer.append(secondBeforeStr);
                        writer.append('\n');
                        writer.append(builder.toString());
                        writer.append('\n');
                        // Flushing every cue keeps the file complete on disk even if the process
                        // stops before cancel.
                        writer.flush();
                    }
                }
                // Also advances when no writer exists, but not when an IOException was thrown.
                count++;
            }
            catch (IOException error)
            {
                Logger.error(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""),
                        error,
                        true);
            }

            Logger.debug(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
        }
    }

    @Override
    public boolean cancel()
    {
        Logger.debug(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));

        // Holds the task's lock so a run in progress finishes its cue before resources are
        // released.
        synchronized (this)
        {
            if (writer != null)
            {
                Logger.debug(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));

                try
                {
                    writer.close();
                }
                catch (IOException error)
                {
                    Logger.error(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                            error,
                            true);
                }
                // Cleared after closing, even on failure, so a later close attempt does not
                // repeat.
                writer = null;
            }

            if (fileDescriptor != null)
            {
                try
                {
                    fileDescriptor.close();
                }
                catch (IOException error)
                {
                    Logger.error(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                            error,
                            true);
                }
                fileDescriptor = null;
            }

            // For MediaStore output under scoped storage, the integer column set to 1 at insert is
            // reset to 0 once writing ends.
            if (outputSelect == 3)
            {
                if (SdkVersion.hasScopedStorage() && outputUri != null)
                {
                    ContentValues values = new ContentValues();
                    values.put(
                            StringDecoder.decode("", ""),
                            0);
                    options.context.getContentResolver().update(
                            outputUri,
                            values,
                            null,
                            null);
                }
            }
        }

        // Stops further timer runs and returns the TimerTask result after the resources are
        // released.
        return super.cancel();
    }
}
