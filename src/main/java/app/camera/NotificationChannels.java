/*
 * Static one-line helpers that build or look up notification channels by fixed ids and set single
 * options on channels and on Bluetooth LE scan-settings builders. They keep no state, and each
 * call acts only on the object it is given.
 */
package app.camera;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.bluetooth.le.ScanSettings;

import java.util.Locale;

public abstract class NotificationChannels {
    public static void hideFromLockscreen(NotificationChannel notificationChannel) {
        notificationChannel.setLockscreenVisibility(0);
    }

    public static NotificationChannel createAppUpdateChannel() {
        // Each created channel carries its own fixed id, display name and importance number, here
        // 2.
        return new NotificationChannel("appUpdate", "AppUpdate", 2);
    }

    public static NotificationChannel findAvailabilityChannel(NotificationManager notificationManager) {
        // Looks up the id that createAvailabilityChannel uses, so it returns null until a channel
        // with that id has been registered.
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }
    public static NotificationChannel createAvailabilityChannel(String str) {
        return new NotificationChannel("com.google.android.gms.availability", str, 4);
    }

    public static Locale.LanguageRange languageRange(String str) { return new Locale.LanguageRange(str);}
    public static void noop() {}
    public static void enableLights(NotificationChannel notificationChannel) { notificationChannel.enableLights(true);}
    /**
     * Passes 255 as the PHY value; the legacy flag is set separately through setLegacyMode.
     */
    public static void setAllPhys(ScanSettings.Builder builder) { builder.setPhy(255);}
    public static void setLegacyMode(ScanSettings.Builder builder,boolean flag) { builder.setLegacy(flag);}
    public static NotificationChannel createGeolocatorChannel(String str) {
        return new NotificationChannel("geolocator_channel_01", str, 0);
    }
    public static void showBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(true);
    }
}
