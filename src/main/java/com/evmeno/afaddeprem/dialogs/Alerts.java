/*
 * Static helpers that show alert dialogs. The battery helper shows a message with a cancel button
 * and a settings button, and the settings button opens the system screen for battery optimization
 * exemptions.
 */
package com.evmeno.afaddeprem.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.evmeno.afaddeprem.R;

public class Alerts {
    public static void alertGPSEnable(final Context context) {
    }

    public static void alertBatteryOptimizationEnable(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.toast_yakınımdaki_afetler);
        // A null listener means the negative button only closes the alert.
        builder.setNegativeButton(R.string.iptal, null);
        builder.setPositiveButton(R.string.ayarlar, (DialogInterface dialog, int which) -> {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
        builder.show();
    }
}
