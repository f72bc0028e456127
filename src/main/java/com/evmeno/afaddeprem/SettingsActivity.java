/*
 * Settings screen that keeps three switches (INTENSITY_THRESHOLD, PROXIMITY_DEGREE,
 * SHELTER_THRESHOLD) in the default SharedPreferences and reports changes to the server by
 * registering the device again. onCreate restores each switch from preferences before it attaches
 * the change listeners, so restoring does not fire them. The threshold and proximity listeners
 * then store the new value and call RegisterDevice. RegisterDevice builds a DTODevice through
 * getDevice from the two flag fields and the application's city selection, sends it on a
 * GenericAsyncTask, and on a DTODevice result saves the city object as JSON plus both flags. The
 * proximity switch also schedules or cancels a repeating alarm.
 */
package com.evmeno.afaddeprem;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.evmeno.afaddeprem.application.AppSession;
import com.evmeno.afaddeprem.application.MobileAplication;
import com.evmeno.afaddeprem.async.GenericAsyncTask;
import com.evmeno.afaddeprem.constants.BaseSettings;
import com.evmeno.afaddeprem.dto.ApiAuthHeader;
import com.evmeno.afaddeprem.dto.DTODevice;
import com.evmeno.afaddeprem.dto.DTOSelectCity;
import com.evmeno.afaddeprem.dto.DTOUser;
import com.evmeno.afaddeprem.entity.EWebApi;
import com.evmeno.afaddeprem.service.BackgroundService;
import com.evmeno.afaddeprem.utils.ServiceUtils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.thomashaertel.widget.MultiSpinner;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;

public class SettingsActivity extends BaseActivity {
    private SwitchCompat swtch_earthquakeThreshold;
    private SwitchCompat swtch_proximityDegree;
    private SwitchCompat swtch_shelter;
    private DTODevice dtoDevice;
    private Toolbar toolbar;
    String provider;

    private SharedPreferences sharedPrefs;
    private SharedPreferences.Editor editor;
    private Gson gson;
    /**
     * Mirrors the threshold switch; getDevice sends it as NotificationThresholdActive and a
     * successful registration writes it back to preferences.
     */
    private Boolean tmpThreshold = false;
    /**
     * Mirrors the proximity switch; getDevice sends it as LocationNotificationActive.
     */
    private Boolean proximity_degree = false;

    private MobileAplication app;
    private TextView txt_record;
    /**
     * Stores the spinner's per-row checked array on the application's city object, then rebuilds
     * SelectedCity from it through setSelectCity.
     */
    private MultiSpinner.MultiSpinnerListener onSelectedListener = new MultiSpinner.MultiSpinnerListener() {
        public void onItemsSelected(boolean[] selected) {
            app.getCityListFullobject().SelectedItems = selected;
            setSelectCity();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        app = getMobileApplication();
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(app.getApplicationContext());
        editor = sharedPrefs.edit();
        gson = new Gson();

        toolbar = findViewById(R.id.toolbar);

        // Toolbar arrow: reloads the city selection last saved by a successful registration, so
        // unsaved selection changes held on the application are replaced, then asks the shelter
        // listener to recheck before closing.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restore the saved city selection
                Type listType = null;
                DTOSelectCity cityobject = null;
                // Null until a registration has succeeded; the application's current city object
                // is then kept as it is.
                String cityString = sharedPrefs.getString(BaseSettings.CITY_OBJECT_SHARED_KEY, null);
                if (cityString != null) {
                    listType = new TypeToken<DTOSelectCity>() {
                    }.getType();
                    cityobject = gson.fromJson(cityString, listType);
                    app.setCityListFullobject(cityobject);
                }
                app.getShelterListener().sheltercontroller();
                finish();
            }
        });


        swtch_earthquakeThreshold = findViewById(R.id.swtch_earthquakeThreshold);
        swtch_proximityDegree = findViewById(R.id.compatSwitch);
        swtch_shelter = findViewById(R.id.emergencypoint);
        txt_record = findViewById(R.id.txt_record);

        txt_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Manual re-registration; when offline only an alert is shown and nothing is sent.
                if (checkInternet()) {
                    RegisterDevice();
                } else {
                    showAlert(getResources().getString(R.string.internet));
                }
            }
        });
        // A key that was never written reads as true, so a first run starts with the threshold
        // switch on.
        if (sharedPrefs.getBoolean(BaseSettings.INTENSITY_THRESHOLD, true)) {
            tmpThreshold = true;
            swtch_earthquakeThreshold.setChecked(true);
        } else {
            tmpThreshold = false;
            swtch_earthquakeThreshold.setChecked(false);
        }

        // The shelter switch also starts on when its key is missing.
        if (sharedPrefs.getBoolean(BaseSettings.SHELTER_THRESHOLD, true)) {
            swtch_shelter.setChecked(true);
        } else {
            swtch_shelter.setChecked(false);
        }

        // Proximity starts off when its key is missing. From API 23 a saved true is kept only if
        // the app is still exempt from battery optimizations and the GPS provider is on; otherwise
        // the preference is reset to false and the server is told through RegisterDevice. Below
        // API 23 there is no battery check, so the saved value is used as is.
        if (sharedPrefs.getBoolean(BaseSettings.PROXIMITY_DEGREE, false)) {
            //////Batarya ve Gps Ayar kontrolleri/////////
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PowerManager pm = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
                boolean isIgnoringBatteryOptimizations = pm.isIgnoringBatteryOptimizations("com.evmeno.afaddeprem");
                Log.e("Optimization Status : ", String.valueOf(isIgnoringBatteryOptimizations));
                if (isIgnoringBatteryOptimizations && ServiceUtils.isEnabledGpsProvider(this)) {
                    proximity_degree = true;
                    swtch_proximityDegree.setChecked(true);
                } else {
                    swtch_proximityDegree.setChecked(false);
                    proximity_degree = false;
                    editor.putBoolean(BaseSettings.PROXIMITY_DEGREE, proximity_degree);
                    editor.commit();
                    // Runs while the activity is still being created, so its progress dialog opens
                    // over this screen at startup.
                    RegisterDevice();
                }
            } else {
                proximity_degree = true;
                swtch_proximityDegree.setChecked(true);
            }

        } else {
            proximity_degree = false;
            swtch_proximityDegree.setChecked(false);
        }

        swtch_earthquakeThreshold.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Both branches commit synchronously before RegisterDevice, which reads
                // tmpThreshold through getDevice.
                if (b == true) {
                    tmpThreshold = true;
                    editor.putBoolean(BaseSettings.INTENSITY_THRESHOLD, tmpThreshold);
                    editor.commit();
                } else {
                    tmpThreshold = false;
                    editor.putBoolean(BaseSettings.INTENSITY_THRESHOLD, tmpThreshold);
                    editor.commit();
                }
                RegisterDevice();
            }
        });
        // Turning on needs both a battery-optimization exemption (taken as true below API 23) and
        // an enabled GPS provider. Each missing condition shows its own dialog, so both can appear
        // at once. Only when both hold is true stored, the alarm scheduled and the device
        // registered. Turning off cancels the alarm and registers the device again.
        swtch_proximityDegree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Calendar calendar = null;
                AlarmManager alarmManager = (AlarmManager) getApplicationContext().getSystemService(ALARM_SERVICE);
                Intent alarmIntent1 = new Intent(getApplicationContext(), BackgroundService.class);
                PendingIntent pendingIntent = null;
                boolean isIgnoringBatteryOptimizations = true;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PowerManager pm = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
                    isIgnoringBatteryOptimizations = pm.isIgnoringBatteryOptimizations("com.evmeno.afaddeprem");
                    Log.e("Optimization Status : ", String.valueOf(isIgnoringBatteryOptimizations));
                }
                if (b) {
                    //region Set gpsproviderEnabled
                    boolean gpsEnabled = ServiceUtils.isEnabledGpsProvider(getApplicationContext());
                    //endregion

                    if (!isIgnoringBatteryOptimizations) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(SettingsActivity.this);
                        alertDialog.setMessage(R.string.toast_yakınımdaki_afetler);
                        alertDialog.setNegativeButton(R.string.iptal, null);
                        alertDialog.setPositiveButton(R.string.ayarlar, (dialog, which) -> {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getApplicationContext().startActivity(intent);
                        });
                        alertDialog.show();
                        // setChecked(false) inside this listener changes the switch state, so
                        // CompoundButton calls this listener again with false, which runs the off
                        // branch: alarm cancelled and device registered.
                        swtch_proximityDegree.setChecked(false);
                        proximity_degree = false;
                        editor.putBoolean(BaseSettings.PROXIMITY_DEGREE, proximity_degree);
                        editor.commit();
                    }

                    if (!gpsEnabled) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(SettingsActivity.this);
                        alertDialog.setTitle(getString(R.string.gps_settings));
                        alertDialog.setMessage(getString(R.string.goto_settings_menu));
                        alertDialog.setPositiveButton(getString(R.string.title_settings),
                                (dialog, which) -> {
                                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    startActivity(intent);
                                });

                        alertDialog.setNegativeButton(getString(R.string.noThanks),
                                (dialog, which) -> dialog.cancel());
                        alertDialog.show();

                        swtch_proximityDegree.setChecked(false);
                        proximity_degree = false;
                        editor.putBoolean(BaseSettings.PROXIMITY_DEGREE, proximity_degree);
                        editor.commit();
                    }


                    // The only path that stores true for proximity.
                    if (gpsEnabled && isIgnoringBatteryOptimizations) {
                        proximity_degree = true;
                        editor.putBoolean(BaseSettings.PROXIMITY_DEGREE, proximity_degree);
                        editor.commit();
                        // The first trigger is the current time; RTC_WAKEUP wakes the device and
                        // setInexactRepeating lets the system shift repeats around the
                        // fifteen-minute interval.
                        calendar = Calendar.getInstance();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // Request code 1 with the same intent yields the same PendingIntent in
                            // both branches, so the off branch cancels exactly this alarm.
                            // FLAG_IMMUTABLE is only added from API 23, where the flag exists.
                            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 1, alarmIntent1,
                                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        } else {
                            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 1, alarmIntent1, PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                        // Any exception from cancel is ignored so that scheduling and registration
                        // still go ahead.
                        try {
                            alarmManager.cancel(pendingIntent);
                        } catch (Exception e) {
                        }
                        // Repeat every 15 minutes
                        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_FIFTEEN_MINUTES, pendingIntent);
                        ////////////Call Register
                        RegisterDevice();
                    }
                } else {
                    // Same request code and intent as the on branch, so cancel matches the
                    // scheduled alarm.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 1, alarmIntent1,
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 1, alarmIntent1, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    try {
                        alarmManager.cancel(pendingIntent);
                    } catch (Exception e) {
                    }
                    // Stored and registered even when no alarm was ever set, for example when this
                    // listener re-runs after a failed enable.
                    proximity_degree = false;
                    editor.putBoolean(BaseSettings.PROXIMITY_DEGREE, proximity_degree);
                    editor.commit();
                    //////Register Device
                    RegisterDevice();
                }
            }
        });
        // Shelter needs only the GPS provider. Turning on with GPS on stores true and loads all
        // emergency points; with GPS off it shows a settings dialog and flips back to off, which
        // re-enters this listener with false. This switch never calls RegisterDevice.
        swtch_shelter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b == true) {
                    if (!ServiceUtils.isEnabledGpsProvider(getApplicationContext())) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(SettingsActivity.this);
                        alertDialog.setTitle(getString(R.string.gps_settings));
                        alertDialog.setMessage(getString(R.string.shelter));
                        alertDialog.setPositiveButton(getString(R.string.title_settings),
                                (dialog, which) -> {
                                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    startActivity(intent);
                                });

                        alertDialog.setNegativeButton(getString(R.string.noThanks),
                                (dialog, which) -> dialog.cancel());
                        alertDialog.show();
                        swtch_shelter.setChecked(false);
                        editor.putBoolean(BaseSettings.SHELTER_THRESHOLD, false);
                        editor.commit();
                    } else {
                        editor.putBoolean(BaseSettings.SHELTER_THRESHOLD, true);
                        editor.commit();
                        getAllEmergencyPoints();
                    }
                } else {
                    editor.putBoolean(BaseSettings.SHELTER_THRESHOLD, false);
                    editor.commit();
                }
            }
        });
    }

    /**
     * System back closes without reloading the saved city selection, unlike the toolbar arrow, but
     * still asks the shelter listener to recheck when the application and listener exist.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (app != null && app.getShelterListener() != null) {
            app.getShelterListener().sheltercontroller();
        }
    }

    /**
     * Turns the checked array into server ids: each true SelectedItems[i] adds
     * CityObjects.get(i).Id. Example: {true, false, true} over cities with ids 1, 6, 34 gives
     * SelectedCity [1, 34]. CityObjects must have at least as many entries as SelectedItems. A
     * null array leaves SelectedCity unchanged.
     */
    private void setSelectCity() {
        /////City Set
        if (app.getCityListFullobject().SelectedItems != null) {
            ArrayList<Integer> list = new ArrayList<Integer>();
            for (int i = 0; i < app.getCityListFullobject().SelectedItems.length; i++) {
                if (app.getCityListFullobject().SelectedItems[i]) {
                    list.add(app.getCityListFullobject().CityObjects.get(i).Id);
                }
            }
            app.getCityListFullobject().SelectedCity = list;
        }
    }

    /**
     * Puts an empty user (identity "", id 0) and a fresh device from getDevice on the session,
     * then passes that device to the task. Single-element arrays let the anonymous listener share
     * the dialog and the device across its callbacks.
     */
    public void RegisterDevice() {
        GenericAsyncTask genericAsyncTask;
        final ProgressDialog[] progressDialog = new ProgressDialog[1];
        final DTODevice[] deviceModel = new DTODevice[1];
        final DTOUser[] userModel = new DTOUser[1];
        userModel[0] = new DTOUser();
        userModel[0].Identity = "";
        userModel[0].Id = 0l;
        AppSession.getInstance().setUser(userModel[0]);
        AppSession.getInstance().setDevice(getDevice());
        genericAsyncTask = new GenericAsyncTask(getApplicationContext(), new GenericAsyncTask.GenericAsyncTaskListener() {
            @Override
            public Object onPreExecute() {
                // Not cancelable, so the screen stays blocked until onPostExecute dismisses the
                // dialog.
                progressDialog[0] = ProgressDialog.show(SettingsActivity.this, "", getResources().getString(R.string.lutfen_bekleyiniz));
                progressDialog[0].setCancelable(false);
                return progressDialog[0];
            }

            @Override
            public Object onDoInBackground(Object... arguments) {
                // A null argument with no earlier device makes the task return null, which
                // onPostExecute treats as failure.
                if (arguments != null && arguments[0] != null) {
                    deviceModel[0] = (DTODevice) arguments[0];
                }
                if (deviceModel[0] == null)
                    return null;
                EWebApi webApi = new EWebApi(getApplicationContext());
                // Reads the current header's device id before replacing the header, so a header
                // must already be on the session.
                ApiAuthHeader header = new ApiAuthHeader(AppSession.getInstance().getUser().Identity, AppSession.getInstance().getApiAuthHeader().getDeviceId());
                AppSession.getInstance().setApiAuthHeader(header);
                return webApi.registerUserDevice(deviceModel[0]);
            }

            @Override
            public void onPostExecute(Object result) {
                if (progressDialog != null && progressDialog[0].isShowing()) {
                    // Dismissal is skipped once the activity is finishing.
                    if (!isFinishing()) {
                        progressDialog[0].dismiss();
                    }
                }

                // Only a DTODevice result counts as success; on anything else preferences stay as
                // they were, so the toolbar arrow later restores the older city selection.
                if (result == null || !(result instanceof DTODevice))
                    return;
                ////////////JSON STRING KAYIT EDİCEZ////////////
                String cityObjectJson = gson.toJson(app.getCityListFullobject());
                // Saved under the key the toolbar arrow reads back, together with both flags as
                // they were sent.
                editor.putString(BaseSettings.CITY_OBJECT_SHARED_KEY, cityObjectJson);
                editor.putBoolean(BaseSettings.PROXIMITY_DEGREE, proximity_degree);
                editor.putBoolean(BaseSettings.INTENSITY_THRESHOLD, tmpThreshold);
                editor.commit();
            }
        }, false, "Cihaz kayıt durumu kontrol ediliyor...");
        genericAsyncTask.execute(AppSession.getInstance().getDevice());

    }

    @Override
    public DTODevice getDevice() {
        dtoDevice = new DTODevice();
        dtoDevice.DeviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        dtoDevice.OSVersion = Build.VERSION.RELEASE;
        dtoDevice.Platform = "Android";
        if (FirebaseInstanceId.getInstance().getToken() != null) {
            dtoDevice.Token = FirebaseInstanceId.getInstance().getToken();
        } else {
            dtoDevice.Token = "";
            Log.e("Firebase_token", "Alınamadı");
        }
        Log.e("DEVICEID", dtoDevice.DeviceId);
        Log.e("FCMTOKEN", dtoDevice.Token.isEmpty() ? "empty" : "received");
        PackageManager manager = getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(getApplicationContext().getPackageName(), 0);
            dtoDevice.ApplicationVersion = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the maker: manufacturer "X" with model "X 10" gives "X 10"; model "Y1"
        // gives "X Y1".
        if (model.startsWith(manufacturer)) {
            dtoDevice.DeviceModel = model;
        } else {
            dtoDevice.DeviceModel = manufacturer + " " + model;
        }
        // Longitude goes to X and latitude to Y; isSetLoacation on the application is cleared once
        // the location is used.
        if (app.getLastKnownGpsLocation() != null) {
            dtoDevice.LastKnownLocationX = app.getLastKnownGpsLocation().getLongitude();
            dtoDevice.LastKnownLocationY = app.getLastKnownGpsLocation().getLatitude();
            app.isSetLoacation = false;
        }

        // CityIds is set only when a selection exists; otherwise it keeps the DTODevice default.
        if (app.getCityListFullobject() != null && app.getCityListFullobject().SelectedCity != null) {
            dtoDevice.CityIds = app.getCityListFullobject().SelectedCity;
        }
        dtoDevice.NotificationThresholdActive = tmpThreshold;

        dtoDevice.LocationNotificationActive = proximity_degree;

        return dtoDevice;
    }

    /**
     * The city row opens CityActivity and the privacy row opens the policy page in an external
     * viewer; any other id does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_city:
                Intent city = new Intent(this, CityActivity.class);
                startActivity(city);
                break;
            case R.id.layout_privacy_policy:
                Intent policy = new Intent(Intent.ACTION_VIEW, Uri.parse("https://eafadmobil.afad.gov.tr/privacy.html"));
                startActivity(policy);
                break;
        }

    }
}
