/*
 * Splash screen that stores push payload data, starts the device check and opens
 * NotificationMapActivity after three seconds. Extras named body or PUSH_EVENTID are saved on the
 * application as the push event id. When the required permissions are granted and the device is
 * online, checkUserDevice runs at once; otherwise onRequestPermissionsResult repeats the same
 * check after the permission prompt. The delayed runnable sets isCompletedVideo and opens the map
 * only if isSplashGetData is already true.
 */
package com.evmeno.afaddeprem;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.evmeno.afaddeprem.application.MobileAplication;
import com.evmeno.afaddeprem.constants.BaseSettings;
import com.evmeno.afaddeprem.utils.PermissionUtils;

import java.util.Objects;

public class VideoSplash extends BaseActivity {

    private Handler handlerTask;
    private MobileAplication app;
    private Boolean state = true;
    private Thread timer2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = getMobileApplication();
        Log.e("intent", "start");
        if (getIntent().getExtras() != null) {
            // If both keys are present, the one iterated last wins; the value is stored in its
            // string form.
            for (String key : getIntent().getExtras().keySet()) {
                if (key.equals("body") || key.equals(BaseSettings.PUSH_EVENTID)) {
                    Object value = getIntent().getExtras().get(key);
                    Log.e("MainActivity: ", "Key: " + key + " Value: " + value);
                    app.setPushEventId(String.valueOf(value));
                }
            }
        }
        if (PermissionUtils.checkRequiredPermissions(this)) {
            if (checkInternet()) {
                Log.e("checkUserDevice", "start");
                checkUserDevice();
            } else
                showAlert(getResources().getString(R.string.internet));
        }
        try {
            Log.e("HANDLER", "START");
            handlerTask = new Handler();
            handlerTask.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Set whether or not the map opens here; while isSplashGetData is false this
                    // runnable starts nothing.
                    isCompletedVideo = true;
                    Log.e("VIDEO ", "COMPLETED");
                    if (isSplashGetData) {
                        Log.e("ENTRY", "VIDEO");
                        Intent intent = new Intent(getApplicationContext(), NotificationMapActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }, 3000);

        } catch (Exception e) {
            Log.e("Error", Objects.requireNonNull(e.getMessage()));
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // A splash left before its 3 seconds opens no map.
        if (handlerTask != null)
            handlerTask.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {

        super.onResume();


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PermissionUtils.REQUEST_CODE: {
                // If request is cancelled, the result arrays are empty.
                if (permissions.length > 0) {
                    if (PermissionUtils.checkRequiredPermissions(this)) {
                        if (checkInternet()) {
                            Log.e("checkUserDevice", "start");
                            checkUserDevice();
                        } else
                            showAlert(getResources().getString(R.string.internet));
                    }

                }
            }
        }
    }
}
