/*
 * Shows the cities held in the application-wide city object and lets a checkbox select all of them
 * or none. Each toggle rebuilds the list and registers the device with the web API, sending the
 * selected city ids, device details and notification flags. RegisterDevice puts a placeholder user
 * and a freshly built device into AppSession, then runs the call in GenericAsyncTask behind a
 * non-cancelable progress dialog. The city object is shared state: the checkbox changes its
 * SelectedCity list, getDevice reads that list, and a successful registration saves the object as
 * JSON in default shared preferences.
 */
package com.evmeno.afaddeprem;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.evmeno.afaddeprem.adapters.City_Adapter;
import com.evmeno.afaddeprem.application.AppSession;
import com.evmeno.afaddeprem.application.MobileAplication;
import com.evmeno.afaddeprem.async.GenericAsyncTask;
import com.evmeno.afaddeprem.constants.BaseSettings;
import com.evmeno.afaddeprem.dto.ApiAuthHeader;
import com.evmeno.afaddeprem.dto.DTOCity;
import com.evmeno.afaddeprem.dto.DTODevice;
import com.evmeno.afaddeprem.dto.DTOUser;
import com.evmeno.afaddeprem.entity.EWebApi;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

public class CityActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private ListView listView;
    private MobileAplication app;
    private SharedPreferences sharedPrefs;
    /**
     * Created once in onCreate and reused; writes happen only in onPostExecute after a successful
     * registration.
     */
    private SharedPreferences.Editor editor;
    private Gson gson;
    /**
     * Replaced by a new instance on every getDevice call.
     */
    private DTODevice device;
    private CheckBox allCheckBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        app = (MobileAplication) getApplicationContext();
        toolbar =  findViewById(R.id.toolbar);
        listView = findViewById(R.id.listView);
        allCheckBox = findViewById(R.id.checkBox);
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(app.getApplicationContext());
        editor = sharedPrefs.edit();
        gson = new Gson();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setCityList();
        allCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // If the city object or its SelectedCity list is null, toggling does nothing and
                // no registration is sent.
                if(app.getCityListFullobject() != null && app.getCityListFullobject().SelectedCity != null){
                    if(isChecked){
                        // Clearing before adding keeps ids unique: with 3 cities and 1 already
                        // selected, the list ends with exactly 3 ids, not 4.
                        app.getCityListFullobject().SelectedCity.clear();
                        for (DTOCity dto: app.getCityListFullobject().CityObjects) {
                            app.getCityListFullobject().SelectedCity.add(dto.Id);
                        }
                    }
                    else{
                        app.getCityListFullobject().SelectedCity.clear();
                    }
                    // Creates a fresh adapter so the list is rebuilt after the selection changed.
                    setCityList();
                    RegisterDevice();
                }
            }
        });

    }
    private void setCityList(){
        if(app.getCityListFullobject() != null){
            // The adapter is set only when CityNames is non-empty, although it is built from
            // CityObjects; otherwise any earlier adapter stays in place.
            if(app.getCityListFullobject().CityNames != null && app.getCityListFullobject().CityNames.size()>0){
                City_Adapter adapter = new City_Adapter(CityActivity.this, app.getCityListFullobject().CityObjects);
                listView.setAdapter(adapter);
            }
        }
    }

    public void RegisterDevice() {
        // A one-element array lets the anonymous listener assign the dialog, because locals
        // captured by it must be effectively final.
        final ProgressDialog[] progressDialog = new ProgressDialog[1];

        // Placeholder user with empty Identity and id 0; its Identity goes into the auth header
        // built in the background step.
        DTOUser userDummy = new DTOUser();
        userDummy.Identity = "";
        userDummy.Id = 0L;
        AppSession.getInstance().setUser(userDummy);
        // Must run before execute, because the task argument is read back from AppSession.
        AppSession.getInstance().setDevice(getDevice());

        new GenericAsyncTask(getApplicationContext(), new GenericAsyncTask.GenericAsyncTaskListener() {
            @Override
            public Object onPreExecute() {
                progressDialog[0] = ProgressDialog.show( CityActivity.this, "",  CityActivity.this.getResources().getString(R.string.lutfen_bekleyiniz));
                progressDialog[0].setCancelable(false);
                return progressDialog[0];
            }

            @Override
            public Object onDoInBackground(Object... params) {
                DTODevice device = null;
                // Without a device the task returns null, and onPostExecute then saves nothing.
                if (params != null && params[0] != null) {
                    device = (DTODevice) params[0];
                }
                if (device == null) {
                    return null;
                }
                EWebApi eWebApi = new EWebApi(getApplicationContext());
                // Relies on the session already holding a header; its device id is carried over,
                // paired with the placeholder identity.
                ApiAuthHeader apiAuthHeader = new ApiAuthHeader(AppSession.getInstance().getUser().Identity, AppSession.getInstance().getApiAuthHeader().getDeviceId());
                AppSession.getInstance().setApiAuthHeader(apiAuthHeader);
                return eWebApi.registerUserDevice(device);
            }

            @Override
            public void onPostExecute(Object result) {
                // The dialog is dismissed only while it is still showing and the activity is not
                // finishing.
                if (progressDialog != null && progressDialog[0].isShowing() && !isFinishing()) {
                    progressDialog[0].dismiss();
                }
                // Only a DTODevice result counts as success; any other result leaves the
                // preferences unchanged.
                if (result != null && result instanceof DTODevice) {
                    String json = gson.toJson(app.getCityListFullobject());
                    editor.putString(BaseSettings.CITY_OBJECT_SHARED_KEY, json);
                    // Rewriting both flags with their current values (defaults false and true)
                    // stores them explicitly even if they were never set.
                    editor.putBoolean(BaseSettings.PROXIMITY_DEGREE,
                            sharedPrefs.getBoolean(BaseSettings.PROXIMITY_DEGREE, false));
                    editor.putBoolean(BaseSettings.INTENSITY_THRESHOLD,
                            sharedPrefs.getBoolean(BaseSettings.INTENSITY_THRESHOLD, true));
                    // commit writes synchronously on the UI thread.
                    editor.commit();
                }
            }
        }, false, "Cihaz kayıt durumu kontrol ediliyor...").execute(AppSession.getInstance().getDevice());
    }
    public DTODevice getDevice() {
        device = new DTODevice();
        // The ANDROID_ID secure setting is used as the device id.
        device.DeviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        device.OSVersion = android.os.Build.VERSION.RELEASE;
        device.Platform = "Android";
        if (FirebaseInstanceId.getInstance().getToken() != null) {
            device.Token = FirebaseInstanceId.getInstance().getToken();
        } else {
            // With no token, an empty string is sent and an error is logged.
            device.Token = "";
            Log.e("Firebase_token", "Alınamadı");
        }
        Log.e("DEVICEID", device.DeviceId);

        PackageManager manager = getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(
                    getApplicationContext().getPackageName(), 0);
            // If the app's own package lookup fails, the empty catch leaves ApplicationVersion
            // unset.
            device.ApplicationVersion = info.versionName;
        } catch (PackageManager.NameNotFoundException e) { }

        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the maker. Manufacturer "Acme" with model "X1" gives "Acme X1", while
        // model "Acme X1" is kept as is. The check is case-sensitive.
        if (model.startsWith(manufacturer)) {
            device.DeviceModel = model;
        } else {
            device.DeviceModel =  manufacturer + " " + model;
        }
        if (app.getLastKnownGpsLocation() != null) {
            // X holds longitude and Y holds latitude; the application flag is cleared whenever a
            // location is attached.
            device.LastKnownLocationX = app.getLastKnownGpsLocation().getLongitude();
            device.LastKnownLocationY = app.getLastKnownGpsLocation().getLatitude();
            app.isSetLoacation = false;
        }
        if (app.getCityListFullobject() != null) {
            // Assigns the SelectedCity list itself, not a copy, so later selection changes are
            // visible through this device object.
            if (app.getCityListFullobject().SelectedCity != null)
                device.CityIds = app.getCityListFullobject().SelectedCity;
        }
        // When never set, the intensity flag defaults to true and the proximity flag to false.
        device.NotificationThresholdActive = sharedPrefs.getBoolean(BaseSettings.INTENSITY_THRESHOLD, true);
        device.LocationNotificationActive = sharedPrefs.getBoolean(BaseSettings.PROXIMITY_DEGREE, false);
        return device;
    }
}
