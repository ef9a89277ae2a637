/*
 * Keeps the device's most recent usable location, taken from an array of GpsListener objects, and
 * writes it into JPEG EXIF data. Each listener stores the fixes its provider delivers and also
 * refreshes the tracker's shared lastLocation and its timestamp. getLocation prefers a live
 * listener fix and falls back to that copy for 20 seconds, and provider outages clear both. geotag
 * tags a JPEG byte array through a temporary cache file, toDms formats a coordinate as degrees,
 * minutes and seconds, and stop unregisters the listeners once the permission check passes.
 */
package app.camera3;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.text.format.DateUtils;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.ads.AdConfig;
import logging.Logger;
import text.StringBuilders;

public class LocationTracker {

    public static final String TAG = AdConfig.decodeString("", "");
    public final Context context;
    public final LocationManager locationManager;
    public Location lastLocation;
    public long lastLocationTime;
    /**
     * getLocation returns null whenever this array is null, even if lastLocation is still set.
     */
    public GpsListener[] listeners;

    public LocationTracker(Context context) {
        super();
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(AdConfig.decodeString("", ""));
    }

    /**
     * Returns the first listener fix in array order. Otherwise it returns lastLocation if that is
     * at most 20 * 1000 = 20000 ms old, and an older copy is dropped on the way.
     */
    public Location getLocation() {
        if (listeners != null) {
            for (GpsListener l : listeners) {
                Location location = l.location;
                if (location != null) {
                    return location;
                }
            }
            if (lastLocation != null) {
                if (System.currentTimeMillis() > (lastLocationTime + (int) (20 * DateUtils.SECOND_IN_MILLIS))) {
                    lastLocation = null;
                } else {
                    return lastLocation;
                }
            }
        }
        return null;
    }

    // The JPEG with the newest location in its EXIF GPS tags; unchanged while there is none.
    public byte[] geotag(byte[] jpeg) {
        Location location = getLocation();
        if (location == null || jpeg == null) {
            return jpeg;
        }
        File temp = null;
        try {
            // ExifInterface edits a file path here, so the bytes round-trip through a temporary
            // file in the cache directory, and the finally block deletes it on every path.
            temp = File.createTempFile("geotag", ".jpg", context.getCacheDir());
            try (OutputStream out = new FileOutputStream(temp)) {
                out.write(jpeg);
            }
            ExifInterface exif = new ExifInterface(temp.getAbsolutePath());
            exif.setGpsInfo(location);
            exif.saveAttributes();
            // Sized to the input plus 1024 bytes to leave room for the added GPS tags.
            ByteArrayOutputStream tagged = new ByteArrayOutputStream(jpeg.length + 1024);
            try (InputStream in = new FileInputStream(temp)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) > 0) {
                    tagged.write(buffer, 0, count);
                }
            }
            return tagged.toByteArray();
        } catch (IOException | RuntimeException e) {
            Logger.error(TAG, "geotag", e, true);
            return jpeg;
        } finally {
            if (temp != null) {
                temp.delete();
            }
        }
    }

    /**
     * Each part is truncated, not rounded. 12.5 gives 12, 30, 0, and 12.3456 gives 12, 20, 44
     * because 0.3456 * 60 = 20.736 and 0.736 * 60 = 44.16. Negative input gets the prefix held in
     * ret.
     */
    public static String toDms(double input) {
        String sDms, sMinute, sSecond;
        String ret = (input < 0) ? AdConfig.decodeString("", "") : "";
        double ind = Math.abs(input);
        int deg = (int) ind;
        boolean isZeroDeg = (deg == 0);
        sDms = String.valueOf(deg);
        double min_sec = (ind - deg) * 60;
        int minute = (int) min_sec;
        boolean isZeroMin = (isZeroDeg && minute == 0);
        sMinute = String.valueOf(minute);
        double sec = (min_sec - minute) * 60;
        int send = (int) sec;
        // For example, -0.0001 gives 0 degrees, 0 minutes and 0 seconds (0.0001 * 3600 = 0.36).
        boolean isZeroSendMin = (isZeroMin && send == 0);
        sSecond = String.valueOf(send);
        // the sign is dropped when the whole value rounds to zero
        return StringBuilders.of(isZeroSendMin ? "" : ret, sDms).append(AdConfig.decodeString("", "")).append(sMinute)
                .append(AdConfig.decodeString("", "")).append(sSecond).append(AdConfig.decodeString("", "")).toString();
    }

    /**
     * Removes and clears every listener, then nulls the array so getLocation stops answering. When
     * checkPermissionPair fails, it returns early and the listeners stay registered.
     */
    public void stop() {
        Logger.debug(TAG, AdConfig.decodeString("", ""));
        if (listeners != null) {
            Logger.debug(TAG, AdConfig.decodeString("", ""));
            if (!PermissionHelper.checkPermissionPair(context, true)) {
                Logger.debug(TAG, AdConfig.decodeString("", ""));
                return;
            }
            for (int i = 0; i < listeners.length; i++) {
                locationManager.removeUpdates(listeners[i]);
                listeners[i] = null;
            }
            listeners = null;
            Logger.debug(TAG, AdConfig.decodeString("", ""));
        }
    }

    /**
     * Receives updates from one provider. Its location field is what getLocation checks first, and
     * it writes the outer tracker's lastLocation directly.
     */
    public class GpsListener implements LocationListener {

        public Location location;

        @Override
        public void onLocationChanged(Location curLocation) {
            Logger.debug(AdConfig.decodeString("", ""), AdConfig.decodeString("", ""));
            // Null fixes and fixes at exactly 0,0 latitude and longitude are ignored, leaving the
            // previous fix in place.
            if (curLocation == null || (curLocation.getLatitude() == 0.0d && curLocation.getLongitude() == 0.0d)) {
                return;
            }
            Logger.debug(AdConfig.decodeString("", ""), AdConfig.decodeString("", ""));
            Logger.debug(AdConfig.decodeString("", ""), AdConfig.decodeString("", "") + curLocation.getLatitude() +
                    AdConfig.decodeString("", "") + curLocation.getLongitude() + AdConfig.decodeString("", "") + curLocation.getAccuracy());
            location = curLocation;
            Logger.debug(TAG, AdConfig.decodeString("", ""));
            // getLocation may return a fix from another listener that comes earlier in the array.
            // Whichever fix it returns is copied with the current time, so it outlives later
            // clears of the listener fields.
            Location current = getLocation();
            if (current == null) {
                Logger.debug(TAG, AdConfig.decodeString("", ""));
            } else {
                lastLocation = new Location(current);
                lastLocationTime = System.currentTimeMillis();
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
            Logger.debug(AdConfig.decodeString("", ""), AdConfig.decodeString("", ""));
            // Also clears the shared fallback, so getLocation has only the other listeners' fixes
            // left.
            location = null;
            lastLocation = null;
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle bundle) {
            // Only the two outage statuses clear the fixes; any other status returns with no
            // change.
            if (status == LocationProvider.OUT_OF_SERVICE) {
                Logger.debug(AdConfig.decodeString("", ""), AdConfig.decodeString("", ""));
            } else if (status == LocationProvider.TEMPORARILY_UNAVAILABLE) {
                Logger.debug(AdConfig.decodeString("", ""), AdConfig.decodeString("", ""));
            } else {
                return;
            }
            location = null;
            lastLocation = null;
        }
    }
}
