// Stand-in for com.github.javiersantos.appupdater.AppUpdater of the AppUpdater library, which no
// registry serves: only the calls the app makes (the texts and start()).
package com.github.javiersantos.appupdater;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Checks the Google Play page of the app for a newer version and, when there is one, offers it in
 * a dialog with the texts set here. When the store can't be reached or names no version, nothing
 * is shown.
 */
public class AppUpdater {

    /**
     * The store page's address before the package name; a run points it at a loopback stand-in.
     */
    public static String storeUrl = "https://play.google.com/store/apps/details?id=";
    private static final Pattern STORE_VERSION = Pattern.compile("\\[\\[\\[\"(\\d+(?:\\.\\d+)*)\"\\]\\]");
    private static final String PREFS = "AppUpdater";
    private static final String PREF_SHOW = "prefAppUpdaterShow";

    private final Context context;
    private String titleUpdate;
    private String contentUpdate;
    private String btnDismiss;
    private String btnDisable;
    private String btnUpdate;

    public AppUpdater(Context context) {
        this.context = context;
    }

    public AppUpdater setTitleOnUpdateAvailable(String title) {
        titleUpdate = title;
        return this;
    }

    public AppUpdater setContentOnUpdateAvailable(String content) {
        contentUpdate = content;
        return this;
    }

    public AppUpdater setButtonDismiss(String text) {
        btnDismiss = text;
        return this;
    }

    public AppUpdater setButtonDoNotShowAgain(String text) {
        btnDisable = text;
        return this;
    }

    public AppUpdater setButtonUpdate(String text) {
        btnUpdate = text;
        return this;
    }

    /**
     * Asks the store in the background; a newer version is offered on the main thread, unless the
     * user chose not to be asked again.
     */
    public void start() {
        final SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!prefs.getBoolean(PREF_SHOW, true)) {
            return;
        }
        String installedVersion;
        try {
            installedVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            installedVersion = null;
        }
        final String installed = installedVersion;
        new Thread(() -> {
            String latest = storeVersion();
            Log.d("AppUpdater", "store version " + latest + ", installed " + installed);
            if (latest != null && installed != null && compareVersions(latest, installed) > 0) {
                new Handler(Looper.getMainLooper()).post(() -> showUpdateDialog(prefs));
            }
        }).start();
    }

    private String storeVersion() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(storeUrl + context.getPackageName() + "&hl=en").openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream page = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    page.write(buffer, 0, read);
                }
                Matcher matcher = STORE_VERSION.matcher(page.toString("UTF-8"));
                return matcher.find() ? matcher.group(1) : null;
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            Log.d("AppUpdater", "store not reachable: " + e);
            return null;
        }
    }

    private static int compareVersions(String a, String b) {
        String[] partsA = a.split("\\.");
        String[] partsB = b.split("\\.");
        for (int i = 0; i < Math.max(partsA.length, partsB.length); i++) {
            int numberA = i < partsA.length ? number(partsA[i]) : 0;
            int numberB = i < partsB.length ? number(partsB[i]) : 0;
            if (numberA != numberB) {
                return Integer.compare(numberA, numberB);
            }
        }
        return 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private void showUpdateDialog(final SharedPreferences prefs) {
        new AlertDialog.Builder(context)
                .setTitle(titleUpdate)
                .setMessage(contentUpdate)
                .setPositiveButton(btnUpdate, (dialog, which) -> context.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl + context.getPackageName()))))
                .setNegativeButton(btnDismiss, null)
                .setNeutralButton(btnDisable, (dialog, which) -> prefs.edit().putBoolean(PREF_SHOW, false).apply())
                .show();
    }
}
