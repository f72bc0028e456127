/*
 * Backs a list of cities with a check box per row, keeping the user's choices in the application's
 * shared city list object and re-registering the device after every change. getView binds each row
 * against SelectedCity on that object. A tap on the row flips the check box, and the check box
 * listener adds or removes the city id and then calls RegisterDevice. RegisterDevice stores a
 * blank user and a freshly built DTODevice in AppSession and sends that device from a background
 * task. Only a DTODevice result makes it write the whole city object as JSON to default shared
 * preferences.
 */
package com.evmeno.afaddeprem.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmeno.afaddeprem.R;
import com.evmeno.afaddeprem.SettingsActivity;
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

import java.util.ArrayList;

public class City_Adapter extends BaseAdapter {

    /**
     * Replaced by the constructor's list. getCount and getView read this list, while the check box
     * listener reads the application's CityObjects at the same position.
     */
    private ArrayList<DTOCity> dtoCities = new ArrayList<>();
    private MobileAplication app;
    private LayoutInflater inflater;
    private Context context;
    /**
     * The editor is taken once and reused. RegisterDevice commits through it, and getDevice reads
     * the two notification flags from these preferences.
     */
    private SharedPreferences sharedPrefs;
    private SharedPreferences.Editor editor;
    private Gson gson;
    /**
     * Overwritten with a new object on each getDevice call.
     */
    private DTODevice device;
    private SettingsActivity set;

    public City_Adapter(Context context, ArrayList<DTOCity> dtoCities) {

        this.app = (MobileAplication) (context.getApplicationContext());
        this.dtoCities = dtoCities;
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(app.getApplicationContext());
        editor = sharedPrefs.edit();

        gson = new Gson();

    }

    @Override
    public int getCount() {
        return dtoCities.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Each position is its own view type, so a view handed back for reuse was built for that same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return getCount();
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        if (view != null) {
        } else {
            view = inflater.inflate(R.layout.listitem_city, null);
        }

        LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout);
        TextView txtName = (TextView) view.findViewById(R.id.txt_city_name);
        final CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);

        final DTOCity city = dtoCities.get(position);

        // A null SelectedCity means no city has been chosen, so the row starts unchecked;
        // isSelectedCity is only called when the list exists, because it iterates it.
        if (app.getCityListFullobject().SelectedCity != null) {
            if (isSelectedCity(city.Id)) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        } else {
            checkBox.setChecked(false);

        }

        // Tapping anywhere on the row only flips the check box; the check box listener does the
        // list update and the registration.
        layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                } else {

                    checkBox.setChecked(true);
                }

            }
        });


        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton v, boolean isChecked) {

                // The id comes from the application's CityObjects at this row's position, not from
                // the adapter's own list, so both lists must share the same order.
                DTOCity listCity = app.getCityListFullobject().CityObjects.get(position);

                if (isChecked) {

                    // Setting the state the box already has fires no further change event, so this
                    // does not recurse.
                    checkBox.setChecked(true);

                    // A null list means nothing was selected yet.
                    if (app.getCityListFullobject().SelectedCity == null)
                        app.getCityListFullobject().SelectedCity = new ArrayList<>();
                    app.getCityListFullobject().SelectedCity.add(listCity.Id);
                } else {
                    checkBox.setChecked(false);
                    // Integer.valueOf makes this remove the id value; a bare int would pick the
                    // remove-by-index overload instead.
                    app.getCityListFullobject().SelectedCity.remove(Integer.valueOf(listCity.Id));
                }
                // Every toggle, in either direction, sends a full registration carrying the
                // current selection.
                RegisterDevice();
            }
        });
        txtName.setText(city.Name);

        return view;
    }

    /**
     * Compares each Integer with the int id by unboxing, so equal values match at any size; for
     * selected ids [3, 7] and Id 7 it returns true on the second element.
     */
    private boolean isSelectedCity(int Id) {
        ArrayList<Integer> selectedCities = app.getCityListFullobject().SelectedCity;
        boolean isSelected = false;
        for (Integer selectedCity : selectedCities) {
            if (selectedCity == Id) {
                isSelected = true;
                break;
            }
        }

        return isSelected;
    }

    public void RegisterDevice() {

        // A one-element array lets the anonymous listener assign the dialog it creates in one
        // callback and read it in another.
        final ProgressDialog[] progressDialog = new ProgressDialog[1];

        // The registration always goes out with an empty identity and id 0.
        DTOUser dtoUser = new DTOUser();
        dtoUser.Identity = "";
        dtoUser.Id = 0L;

        AppSession.getInstance().setUser(dtoUser);
        AppSession.getInstance().setDevice(getDevice());

        new GenericAsyncTask(app.getApplicationContext(), new GenericAsyncTask.GenericAsyncTaskListener() {
            @Override
            public Object onPreExecute() {
                // The dialog is shown on the adapter's context, not the application context, and
                // cannot be cancelled, so it stays up until onPostExecute dismisses it.
                progressDialog[0] = ProgressDialog.show(context, "", "Lütfen bekleyiniz.");
                progressDialog[0].setCancelable(false);
                return progressDialog[0];
            }

            @Override
            public Object onDoInBackground(Object... arguments) {

                DTODevice device = null;

                // The device arrives as the execute argument, which is the DTODevice stored in
                // AppSession just above.
                if (arguments != null && arguments[0] != null)
                    device = (DTODevice) arguments[0];

                if (device == null)
                    return null;

                EWebApi ws = new EWebApi(app.getApplicationContext());

                // Rebuilds the auth header from the session user's identity and the device id
                // already in the current header, and stores it back before the call.
                ApiAuthHeader apiAuthHeader = new ApiAuthHeader(AppSession.getInstance().getUser().Identity, AppSession.getInstance().getApiAuthHeader().getDeviceId());

                AppSession.getInstance().setApiAuthHeader(apiAuthHeader);

                return ws.registerUserDevice(device);
            }

            @Override
            public void onPostExecute(Object result) {

                if (progressDialog != null && progressDialog[0].isShowing())
                    progressDialog[0].dismiss();

                // Only a DTODevice result persists the selection; on any other result the
                // in-memory list is changed but preferences keep their previous JSON.
                if (result != null && result instanceof DTODevice) {

                    String cityObjectJson = gson.toJson(app.getCityListFullobject());
                    editor.putString(BaseSettings.CITY_OBJECT_SHARED_KEY, cityObjectJson);
                    editor.commit();

                }

            }
        }, false, "Cihaz kayıt durumu kontrol ediliyor...").execute(AppSession.getInstance().getDevice());
    }

    /**
     * Fills a fresh DTODevice from system settings, the package info and the application object,
     * and also keeps it in the device field.
     */
    public DTODevice getDevice() {
        device = new DTODevice();

        String android_id = Settings.Secure.getString(app.getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        device.DeviceId = android_id;
        device.OSVersion = Build.VERSION.RELEASE;
        device.Platform = "Android";

        // Without a Firebase token the device is still built, with an empty Token.
        if (FirebaseInstanceId.getInstance().getToken() != null) {
            device.Token = FirebaseInstanceId.getInstance().getToken();
        } else {
            device.Token = "";
            Log.e("Firebase_token", "Alınamadı");
        }

        Log.e("DEVICEID", device.DeviceId);

        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            // If the package lookup fails, ApplicationVersion keeps its default value.
            info = manager.getPackageInfo(context.getPackageName(), 0);
            device.ApplicationVersion = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the maker: manufacturer "Maker" with model "Maker Z2" gives "Maker Z2",
        // and with model "Z2" also gives "Maker Z2". The check is case-sensitive.
        if (model.startsWith(manufacturer)) {
            device.DeviceModel = model;
        } else {
            device.DeviceModel = manufacturer + " " + model;
        }

        if (app.getLastKnownGpsLocation() != null) {
            // X holds longitude and Y latitude.
            device.LastKnownLocationX = app.getLastKnownGpsLocation().getLongitude();
            device.LastKnownLocationY = app.getLastKnownGpsLocation().getLatitude();
            // Sending a location clears the application's isSetLoacation flag.
            app.isSetLoacation = false;
        }

        if (app.getCityListFullobject() != null && app.getCityListFullobject().SelectedCity != null) {
            // Assigns the same list object rather than a copy, so later changes to SelectedCity
            // show through this device.
            device.CityIds = app.getCityListFullobject().SelectedCity;
        }

        // Until the preference has been written, the intensity flag defaults to true and the proximity flag to false.
        device.NotificationThresholdActive = sharedPrefs.getBoolean(BaseSettings.INTENSITY_THRESHOLD, true);
        device.LocationNotificationActive = sharedPrefs.getBoolean(BaseSettings.PROXIMITY_DEGREE, false);

        return device;
    }
}
