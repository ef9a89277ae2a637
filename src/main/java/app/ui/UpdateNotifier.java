/*
 * Posts a high-priority notification announcing that a new version is ready to install, and
 * removes the one posted before it. show() creates the channel on API 26 and later, fills three
 * RemoteViews layouts (collapsed, expanded and heads-up), and reads the icon and app name from the
 * AppUpgrade singleton. It then calls cancel() to remove the last notification and posts the new
 * one under a fresh id. Both show() and cancel() end by comparing the lower-cased
 * Build.MANUFACTURER with decoded strings; on a match they send one of two broadcasts with type 1
 * after posting or 0 after removal. The NotificationManagerCompat is created lazily and cached in
 * a field that every method shares.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.Locale;
import java.util.Objects;

import ltd.sd.core.activity.NotificationActivity;

import galdator.hd.camera.R;

public final class UpdateNotifier implements v4.NotificationController {

    /**
     * Id for the next posted notification; it starts at 100 and advances after each show(), so the
     * first post uses 100 and the second uses 101.
     */
    public int nextNotificationId;
    /**
     * Id that cancel() removes; before any show() it is also 100, so an early cancel() targets id
     * 100.
     */
    public int lastNotificationId;
    /**
     * Filled on the first getNotificationManager() call and reused after that.
     */
    public NotificationManagerCompat notificationManager;

    /**
     * Serves as both the channel id and the user-visible channel name, and is set on the builder
     * again before build().
     */
    public static final String CHANNEL_ID = app.ads.AdConfig.decode("", "");

    static {
        app.ads.AdConfig.decode("", "");
        app.ads.AdConfig.decode("", "");
    }

    public UpdateNotifier() {
        this.nextNotificationId = 100;
        this.lastNotificationId = 100;
    }

    @Override
    public void cancel(Context context) {
        // Catches Throwable, so any failure, including an Error, is printed and swallowed, and
        // show() can call cancel() without risking an exception.
        try {
            NotificationManagerCompat nm = getNotificationManager(context);
            if (nm == null) return;
            // A null tag matches notifications posted with notify(id, notification), which is how
            // show() posts them.
            nm.cancel(null, this.lastNotificationId);

            // Manufacturer-specific launcher broadcast
            String targetManufacturer = app.ads.AdConfig.decode("", "");
            String currentManufacturer = Build.MANUFACTURER;
            String lowerManufacturer = currentManufacturer.toLowerCase(Locale.ROOT);

            // Objects.equals accepts a null decoded value; the branches exclude each other, so at
            // most one broadcast is sent, with type 0 for removal.
            if (Objects.equals(targetManufacturer, lowerManufacturer)) {
                sendNotifyBroadcast(context, 0);
            } else {
                targetManufacturer = app.ads.AdConfig.decode("", "");
                app.ads.AdConfig.decode("", "");
                String curMa = currentManufacturer.toLowerCase(Locale.ROOT);
                if (Objects.equals(targetManufacturer, curMa)) {
                    sendLaunchBroadcast(context, 0);
                }
            }


        } catch (Throwable e) {
            app.ads.AdConfig.decode("", "");
            e.printStackTrace();
        }
    }

    @SuppressLint("RemoteViewLayout")
    @Override
    public void show(Context context) {
        // The application context backs the manager, builder, views and resources, while the
        // caller's context builds the tap intent and sends the broadcasts.
        Context appContext = context.getApplicationContext();

        NotificationManagerCompat notificationManager = getNotificationManager(appContext);
        if(notificationManager == null){
            return;
        }

        NotificationCompat.Builder builder;
        // Channels exist only from API 26; once a channel exists, creating it again with the same
        // id does not change its importance.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // 创建 Notification Channel，system 会在此基础上管理具体的通知内容
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH);
            channel.setShowBadge(true);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                channel.setAllowBubbles(true);
            }
            channel.enableVibration(true);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(channel);
            }
            builder = new NotificationCompat.Builder(appContext, CHANNEL_ID);
        } else {
            builder = new NotificationCompat.Builder(appContext, (String) null);
        }
        // API 31 requires a mutability flag, so FLAG_IMMUTABLE is added there; FLAG_UPDATE_CURRENT
        // keeps one PendingIntent for request code 0 and refreshes its extras.
        int flags = android.os.Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
        Intent intent = new Intent(context, NotificationActivity.class);
        intent.putExtra("", "install");
        PendingIntent contentIntent = PendingIntent.getActivity(appContext, 0, intent, flags);
        RemoteViews oneLineViews = new RemoteViews(appContext.getPackageName(), R.layout.upgrade_layout_update_notification_one_line);
        oneLineViews.setTextViewText(R.id.readyTv, appContext.getString(R.string.all_reader2_new_version_ready_gpt));
        Configuration configuration = appContext.getResources().getConfiguration();
        Locale currentLocale;
        // getLocales() exists from API 24 and its first entry is the primary locale; older
        // versions read the single locale field.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            currentLocale = configuration.getLocales().get(0);
        } else {
            currentLocale = configuration.locale;
        }

        String arrowText;
        String arrowKey;
        // The primary locale's layout direction picks which pair is decoded for the arrow; an
        // Arabic or Hebrew locale, for example, resolves to RTL.
        if (TextUtils.getLayoutDirectionFromLocale(currentLocale) == View.LAYOUT_DIRECTION_RTL) {
            arrowText = "";
            arrowKey = "";
        } else {
            arrowText = "";
            arrowKey = "";
        }
        oneLineViews.setTextViewText(R.id.arrowTv, app.ads.AdConfig.decode(arrowText, arrowKey));

        RemoteViews expandUI = new RemoteViews(appContext.getPackageName(), R.layout.upgrade_layout_update_notification_expend);
        expandUI.setTextViewText(R.id.readyTv, appContext.getString(R.string.all_reader2_new_version_ready_gpt) + app.ads.AdConfig.decode("", ""));
        String installText = appContext.getString(R.string.install);
        // Locale.ROOT keeps the result the same on every device; under a Turkish locale, for
        // example, "i" would otherwise become a dotted capital I.
        installText = installText.toUpperCase(Locale.ROOT);

        expandUI.setTextViewText(R.id.installTv, installText);

        RemoteViews headsUpViews = new RemoteViews(appContext.getPackageName(), R.layout.upgrade_layout_update_notification_head_up);
        headsUpViews.setTextViewText(R.id.readyTv, appContext.getString(R.string.all_reader2_new_version_ready_gpt) + app.ads.AdConfig.decode("", ""));
        installText = appContext.getString(R.string.install);
        installText = installText.toUpperCase(Locale.ROOT);
        headsUpViews.setTextViewText(R.id.installTv, installText);

        app.upgrade.AppUpgrade upgradeForIcon = app.upgrade.AppUpgrade.getInstance();
        // checkInit() runs before every read of config, here and again before the title is read.
        upgradeForIcon.checkInit();
        builder.setSmallIcon(upgradeForIcon.config.notifyIconRes);
        builder.setAutoCancel(true);
        builder.setLargeIcon(null);
        // 3 combines DEFAULT_SOUND (1) and DEFAULT_VIBRATE (2); priority 1 is PRIORITY_HIGH and
        // visibility 1 is VISIBILITY_PUBLIC, so the text shows on the lock screen.
        builder.setDefaults(3);
        builder.setPriority(1);
        builder.setOngoing(false);
        app.upgrade.AppUpgrade upgradeForTitle = app.upgrade.AppUpgrade.getInstance();
        upgradeForTitle.checkInit();
        builder.setContentTitle(upgradeForTitle.config.appName);
        builder.setVisibility(1);
        // DecoratedCustomViewStyle puts the custom layouts inside the system's own header and
        // frame.
        NotificationCompat.Style style = new NotificationCompat.DecoratedCustomViewStyle();
        builder.setStyle(style);
        builder.setContentIntent(contentIntent);
        builder.setFullScreenIntent(null, true);

        builder.setCustomContentView(oneLineViews);
        builder.setCustomBigContentView(expandUI);
        // On MIUI 13 or later the heads-up uses its own layout; elsewhere the expanded layout is
        // reused.
        builder.setCustomHeadsUpContentView(ads.overlay.AdOverlayHelper.isMiui13OrLater() ? headsUpViews : expandUI);

        builder.setChannelId(CHANNEL_ID);

        Notification notification = builder.build();
        // Removes the previous notification first, so only one update notification is visible; it
        // also sends the type-0 broadcast before the type-1 one below.
        cancel(appContext);

        // Post-increment: the current next id is recorded as the last one and next moves on, so
        // with next at 100, the notification posts as 100 and next becomes 101.
        this.lastNotificationId = this.nextNotificationId++;
        notificationManager.notify(this.lastNotificationId, notification);

        // Manufacturer-specific launcher broadcast
        String targetManufacturer = app.ads.AdConfig.decode("", "");
        String currentManufacturer = Build.MANUFACTURER;
        String lowerManufacturer = currentManufacturer.toLowerCase(Locale.ROOT);
        // Same manufacturer match as in cancel(), but the broadcast carries type 1 to report that
        // a notification was posted.
        if (Objects.equals(targetManufacturer, lowerManufacturer)) {
            sendNotifyBroadcast(context, 1);
        } else {
            targetManufacturer = app.ads.AdConfig.decode("", "");
            app.ads.AdConfig.decode("", "");
            String curMa = currentManufacturer.toLowerCase(Locale.ROOT);
            if (Objects.equals(targetManufacturer, curMa)) {
                sendLaunchBroadcast(context, 1);
            }

        }
    }

    /**
     * Returns the cached manager, or null if creating it throws; every caller checks for null and
     * returns early.
     */
    public final NotificationManagerCompat getNotificationManager(Context context) {
        try {
            if (this.notificationManager == null) {
                this.notificationManager = NotificationManagerCompat.from(context);
            }
            return this.notificationManager;
        } catch (Exception e) {
            app.ads.AdConfig.decode("", "");
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Finds the class of this package's launcher activity and returns without sending if there is
     * no launch intent, no component or an empty class name; the broadcast carries the package
     * name, that class and the type under decoded keys.
     */
    public final void sendLaunchBroadcast(Context context, int type) {
        try {
            String className = null;
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            ComponentName component;
            if (launchIntent != null && (component = launchIntent.getComponent()) != null) {
                className = component.getClassName();
            }

            if (TextUtils.isEmpty(className)) {
                return;
            }

            Intent intent = new Intent(app.ads.AdConfig.decode("", ""));
            intent.putExtra(app.ads.AdConfig.decode("", ""), context.getPackageName());
            intent.putExtra(app.ads.AdConfig.decode("", ""), className);
            intent.putExtra(app.ads.AdConfig.decode("", ""), type);
            context.sendBroadcast(intent);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Built the same way as sendLaunchBroadcast(), with its own decoded action and extra keys; it
     * is chosen when the first manufacturer string matches.
     */
    public final void sendNotifyBroadcast(Context context, int type) {
        try {
            String className = null;
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launchIntent != null) {
                ComponentName component = launchIntent.getComponent();
                if (component != null) {
                    className = component.getClassName();
                }
            }

            if (TextUtils.isEmpty(className)) {
                return;
            }

            Intent intent = new Intent(app.ads.AdConfig.decode("", ""));
            intent.putExtra(app.ads.AdConfig.decode("", ""), context.getPackageName());
            intent.putExtra(app.ads.AdConfig.decode("", ""), className);
            intent.putExtra(app.ads.AdConfig.decode("", ""), type);
            context.sendBroadcast(intent);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
