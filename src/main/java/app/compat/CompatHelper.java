/*
 * Gathers unrelated static helpers for views, cursors, permission checks, JSON filtering and event
 * logging, plus implementations of three small interfaces reached through the shared instances.
 * Most methods keep no state; what the class shares is two prebuilt instances, styleable attribute
 * arrays and one static flag. The JSON helpers work as a chain: filterJsonArrayStrings calls
 * collectPrefixedEntries once per prefix, and every call adds to the same result array. The two
 * logging methods build a message through formatTraceIfEnabled and resolveLabel, then pass it to
 * EventReporter.
 */
package app.compat;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Process;
import android.support.v4.media.c_2;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.WithHint;
import androidx.appcompat.widget.v;

import ads.AdManagerCreator;
import appops.AppOpsHelper;
import factory.FactorySource;
import factory.MapFactory;
import app.filter.TransformFilter;
import measurement.FlagSource;
import measurement.MeasurementFlags;
import measurement.ResourcePackages;
import measurement.ValueSupplier;
import kotlin.ExceptionsKt;
import text.TextResolver;
import text.StringAppender;
import app.tracker.EventReporter;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.ads.zzbzc;
import com.google.android.gms.internal.measurement.zzoj;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;

import galdator.hd.camera.R;

public class CompatHelper implements MapFactory, zzbzc, ValueSupplier {
    /**
     * Two separate instances: code that uses one does not see the other.
     */
    public static final CompatHelper fallbackInstance = new CompatHelper();
    public static final CompatHelper instance = new CompatHelper();
    /**
     * Styleable index arrays: an attribute's position here is the index used to read it from a
     * TypedArray obtained with the array, so reordering entries changes which index returns which
     * attribute.
     */
    public static final int[] circularProgressAttrs = {R.attr.ccpb_direction, R.attr.ccpb_inside_color, R.attr.ccpb_max_progress, R.attr.ccpb_outside_color, R.attr.ccpb_outside_radius, R.attr.ccpb_progress, R.attr.ccpb_progress_width};
    public static final int[] verticalSeekBarAttrs = {R.attr.vsb_barbg, R.attr.vsb_max, R.attr.vsb_progress, R.attr.vsb_progressbg, R.attr.vsb_thumb_radius};
    public static final int[] innerViewPercentAttrs = {R.attr.innerViewPercent};
    public static final int[] emptyStyleableAttrs = new int[0];
    public static final int[] emptyAttrs = new int[0];
    public static final int[] colorAlphaLStarAttrs = {android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, R.attr.alpha, R.attr.lStar};
    public static final int[] fontAttrs = {android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, R.attr.font, R.attr.fontStyle, R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex};
    public static final int[] gradientAttrs = {android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX, android.R.attr.endY};
    public static final int[] colorOffsetAttrs = {android.R.attr.color, android.R.attr.offset};
    public static final int[] orientationAttrs = {android.R.attr.orientation};
    public static boolean sNoBackup = false;
    public static final int[] cardViewAttrs = {android.R.attr.minWidth, android.R.attr.minHeight, R.attr.cardBackgroundColor, R.attr.cardCornerRadius, R.attr.cardElevation, R.attr.cardMaxElevation, R.attr.cardPreventCornerOverlap, R.attr.cardUseCompatPadding, R.attr.contentPadding, R.attr.contentPaddingBottom, R.attr.contentPaddingLeft, R.attr.contentPaddingRight, R.attr.contentPaddingTop};

    public CompatHelper() {
    }

    public CompatHelper(FactorySource source) {
    }

    /**
     * Returns the string resource named google_app_id from the given package, or null when the
     * resource does not exist; a null context fails at once with a NullPointerException.
     */
    public static String getGoogleAppId(Context context, String name, String packageName) {
        Objects.requireNonNull(context, "null reference");
        Resources resources = context.getResources();
        // A null or empty packageName falls back to the package that ResourcePackages resolves;
        // getIdentifier returns 0 when no matching resource exists.
        int identifier = resources.getIdentifier("google_app_id", "string", TextUtils.isEmpty(packageName) ? ResourcePackages.resolvePackageName(context) : packageName);
        if (identifier != 0) {
            try {
                return resources.getString(identifier);
            } catch (Resources.NotFoundException unused) {
                return null;
            }
        }
        return null;
    }

    public static String addPrefix(String value) {
        return value.startsWith("") ? value : v.f("", value);
    }

    /**
     * Tries the plain column name first, then the backtick-quoted form, so "order" is next looked
     * up as "`order`"; if neither exists, getColumnIndexOrThrow throws IllegalArgumentException.
     */
    public static int getColumnIndexSafe(Cursor cursor, String columnName) {
        int columnIndex = cursor.getColumnIndex(columnName);
        return columnIndex >= 0 ? columnIndex : cursor.getColumnIndexOrThrow("`" + columnName + "`");
    }

    /**
     * Copies a hint from the nearest WithHint ancestor into editorInfo, but only when the
     * connection is non-null and the editor has no hint yet; the same connection is returned in
     * every case.
     */
    public static InputConnection setHintFromParent(InputConnection inputConnection, EditorInfo editorInfo, View view) {
        if (inputConnection == null || editorInfo.hintText != null) {
            return inputConnection;
        }
        // The walk stops at the first parent that is not a View, such as the view root, and only
        // the closest WithHint ancestor is used.
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof WithHint) {
                editorInfo.hintText = ((WithHint) parent).getHint();
                return inputConnection;
            }
        }
        return inputConnection;
    }

    /**
     * Both null, or the same reference, gives true; a null first argument with a non-null second
     * gives false; otherwise the result comes from first.equals.
     */
    public static boolean equalsNullable(Object first, Object second) {
        if (first != second) {
            return first != null && first.equals(second);
        }
        return true;
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Linear scan that returns true on the first equal element; an empty array gives false and a
     * null array throws NullPointerException.
     */
    public static boolean containsInt(int[] values, int value) {
        for (int element : values) {
            if (element == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null array counts as empty; Intrinsics.areEqual compares null-safely, so a null element
     * matches a null entry, and the first match returns true.
     */
    public static boolean containsObject(Object[] array, Object element) {
        int length = array != null ? array.length : 0;
        for (int i = 0; i < length; i++) {
            if (Intrinsics.areEqual(array[i], element)) {
                return i >= 0;
            }
        }
        return false;
    }

    /**
     * Returns 0 when the permission is granted and its app op is allowed, -1 when the permission
     * is denied or no package can be found, and -2 when the permission is granted but the op mode
     * is anything other than allowed.
     */
    public static int checkPermissionAndOp(Context context, String permission) {
        int mode;
        int myPid = Process.myPid();
        int myUid = Process.myUid();
        String packageName = context.getPackageName();
        int checkPermission = context.checkPermission(permission, myPid, myUid);
        // -1 is PackageManager.PERMISSION_DENIED, so the app-op check is skipped entirely.
        if (checkPermission == -1) {
            return -1;
        }
        // Permissions with no app op skip the op check and fall through to return 0.
        String permissionToOp = AppOpsManager.permissionToOp(permission);
        if (permissionToOp != null) {
            // With no package name the first package listed for this uid is used; an empty or null
            // list counts as denied.
            if (packageName == null) {
                String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
                if (packagesForUid == null || packagesForUid.length <= 0) {
                    return -1;
                }
                packageName = packagesForUid[0];
            }
            int currentUid = Process.myUid();
            String currentPackageName = context.getPackageName();
            if (currentUid == myUid && Objects.equals(currentPackageName, packageName)) {
                // From API 29 the op is checked for the calling uid first; only if that is allowed
                // is it checked again for this process's uid and op package.
                if (Build.VERSION.SDK_INT >= 29) {
                    AppOpsManager appOpsManager = AppOpsHelper.getAppOpsManager(context);
                    mode = AppOpsHelper.checkOpNoThrow(appOpsManager, permissionToOp, Binder.getCallingUid(), packageName);
                    // Mode 0 is AppOpsManager.MODE_ALLOWED.
                    if (mode == 0) {
                        mode = AppOpsHelper.checkOpNoThrow(appOpsManager, permissionToOp, myUid, AppOpsHelper.getOpPackageName(context));
                    }
                } else {
                    mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(permissionToOp, packageName);
                }
            } else {
                mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(permissionToOp, packageName);
            }
            if (mode != 0) {
                return -2;
            }
        }
        return 0;
    }

    @Override
    public Object createMap() {
        return new ConcurrentHashMap();
    }

    @Override
    public Object getVersionInfo() {
        // Reading the field makes sure the flag class is initialised.
        FlagSource source = MeasurementFlags.source;
        return zzoj.zzJ();
    }

    @Override
    public Object zza(Object obj) {
        if (obj == null) {
            return null;
        }
        IInterface queryLocalInterface = ((IBinder) obj).queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManagerCreator");
        return queryLocalInterface instanceof AdManagerCreator ? (AdManagerCreator) queryLocalInterface : new AdManagerCreator((IBinder) obj);
    }

    /**
     * Presets 1 to 8 each choose a fixed parameter set; any other value, such as 0 or 9, gets the
     * last set in the chain.
     */
    public static TransformFilter getEasingPreset(int preset) {
        return preset == 2 ? new TransformFilter(0.01f, 1.2f, 1.01f, 0.31f, 0.1f, 1.0f, 1.0f, 1.0f, 1.0f) : preset == 1 ? new TransformFilter(0.08f, 1.4f, 1.01f, 0.31f, 0.08f, 0.94f, 1.0f, 1.0f, 1.0f) : preset == 4 ? new TransformFilter(0.0f, 1.4f, 1.0f, 0.3f, 0.28f, 0.73f, 1.0f, 1.0f, 1.0f) : preset == 3 ? new TransformFilter(0.0f, 1.2f, 1.35f, 0.3f, 0.0f, 0.8f, 1.1f, 1.02f, 0.97f) : preset == 7 ? new TransformFilter(0.01f, 1.32f, 1.04f, 0.53f, 0.01f, 0.93f, 1.05f, 0.98f, 0.96f) : preset == 5 ? new TransformFilter(0.0f, 1.35f, 1.01f, 0.7f, 0.14f, 0.99f, 0.95f, 1.02f, 1.2f) : preset == 8 ? new TransformFilter(0.02f, 1.19f, 1.1f, 0.27f, 0.08f, 1.0f, 0.99f, 1.01f, 1.07f) : preset == 6 ? new TransformFilter(0.04f, 1.09f, 1.11f, 0.6f, 0.13f, 1.2f, 1.01f, 0.98f, 0.95f) : new TransformFilter(0.0f, 1.0f, 1.01f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f);
    }

    /**
     * Returns null when logging is disabled, so callers fall back to their own message.
     */
    public static final String formatTraceIfEnabled(boolean logEnabled, String tag) {
        String str = null;
        if (logEnabled) {
            str = android.support.v4.media.a_2.c("", "", c_2.e(tag));
        }
        return str;
    }

    public static final String resolveLabel(int type) {
        String first;
        String second;
        if (type == 0) {
            first = "";
            second = "";
        } else if (type == 1) {
            first = "";
            second = "";
        } else {
            first = "";
            second = "";
        }
        return TextResolver.resolve(first, second);
    }

    /**
     * Checks that msg is non-null, then reports an event tagged with AdConfig.moduleName; the body
     * is the trace text when one exists, otherwise msg, followed by the label for type.
     */
    public static final void logDebug(boolean logEnabled, int type, String msg) {
        Intrinsics.checkNotNullParameter(msg, TextResolver.resolve("", ""));
        EventReporter reporter = EventReporter.INSTANCE;
        String tag = app.ads.AdConfig.moduleName;
        String eventName = StringAppender.join(new StringBuilder(), app.ads.AdConfig.moduleName, "", "");
        StringBuilder sb = new StringBuilder();
        String traceIfEnabled = formatTraceIfEnabled(logEnabled, TextResolver.resolve("", ""));
        // For example, with logEnabled false the trace is null, so the body is msg followed by
        // resolveLabel(type).
        reporter.reportEvent(tag, eventName, sb.append(traceIfEnabled != null ? traceIfEnabled : msg).append(resolveLabel(type)).toString());
    }

    /**
     * Builds and reports its event the same way as logDebug.
     */
    public static final void logInfo(boolean logEnabled, int type, String msg) {
        Intrinsics.checkNotNullParameter(msg, TextResolver.resolve("", ""));
        EventReporter reporter = EventReporter.INSTANCE;
        String tag = app.ads.AdConfig.moduleName;
        String eventName = StringAppender.join(new StringBuilder(), app.ads.AdConfig.moduleName, "", "");
        StringBuilder sb = new StringBuilder();
        String traceIfEnabled = formatTraceIfEnabled(logEnabled, TextResolver.resolve("", ""));
        reporter.reportEvent(tag, eventName, sb.append(traceIfEnabled != null ? traceIfEnabled : msg).append(resolveLabel(type)).toString());
    }

    /**
     * Parses field as a JSON array and appends to result each entry that starts with prefix;
     * entries already in result stay, so repeated calls add to it.
     */
    public static void collectPrefixedEntries(String field, String prefix, JSONArray result) throws JSONException {
        // Only prefixes on this fixed list, which includes "admob-", are processed; any other
        // prefix adds nothing and field is not parsed.
        if (prefix.equals("") || prefix.equals("admob-") || prefix.equals("") || prefix.equals("") || prefix.equals("") || prefix.equals("") || prefix.equals("")) {
            // Throws JSONException if field is not a valid JSON array.
            JSONArray entries = new JSONArray(field);
            for (int i = 0; i < entries.length(); i++) {
                String string = entries.getString(i);
                if (string.startsWith(prefix)) {
                    result.put(string);
                }
            }
        }
    }

    /**
     * Skips the call when both arguments are the same object, because Throwable.addSuppressed
     * throws IllegalArgumentException for self-suppression.
     */
    public static final void addSuppressedException(Throwable throwable, Throwable exception) {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (throwable != exception) {
            ExceptionsKt.addSuppressed(throwable, exception);
        }
    }

    /**
     * json is a JSON array of prefixes and source a JSON array of strings; for example, json
     * ["admob-"] with source ["admob-x","y"] gives ["admob-x"].
     */
    public static String filterJsonArrayStrings(String json, String source) {
        JSONArray result = new JSONArray();
        try {
            JSONArray prefixes = new JSONArray(json);
            for (int i = 0; i < prefixes.length(); i++) {
                // source is parsed again for each prefix, and a repeated prefix adds its matches
                // twice.
                collectPrefixedEntries(source, prefixes.getString(i), result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When nothing matched, the input json is returned unchanged, not an empty array.
        return result.length() > 0 ? result.toString() : json;
    }

    /**
     * Treats configArray and results as parallel arrays and returns the result paired with the
     * first entry equal to key, where null matches null; returns null when nothing matches.
     */
    public static String findMatchingValue(String key, String[] configArray, String[] results) {
        // Only indices present in both arrays are searched, so key "b" with configArray {"a","b"}
        // and results {"x"} checks index 0 alone and returns null.
        int min = Math.min(configArray.length, results.length);
        for (int i = 0; i < min; i++) {
            String candidate = configArray[i];
            if ((key == null && candidate == null) || (key != null && key.equals(candidate))) {
                return results[i];
            }
        }
        return null;
    }

    /**
     * The view itself is never matched; only its direct children and their subtrees are searched,
     * and a view that is not a ViewGroup yields null.
     */
    public static View findViewByIdRecursive(View view, int viewId) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // findViewById checks the child and its descendants, so the first child in index order
            // that contains a match wins.
            View viewById = viewGroup.getChildAt(i).findViewById(viewId);
            if (viewById != null) {
                return viewById;
            }
        }
        return null;
    }
}
