/*
 * Base activity whose subclasses share the app's device registration and data loading: it builds a
 * device record and calls a web API in background tasks for earthquakes, warnings, cities, survey
 * questions, settings and emergency points. checkUserDevice tests the connection, registers the
 * device, and on success starts the earthquake and warning requests, plus emergency points when a
 * last known location exists. On the splash screen the earthquake result goes on to load cached or
 * remote cities and survey questions, then settings, and the settings result opens the map once
 * the video flag is set. Results go into the shared MobileAplication object and some are cached as
 * JSON in default SharedPreferences. Each request first resets the session user and device in
 * AppSession.
 */
package com.evmeno.afaddeprem;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.evmeno.afaddeprem.application.AppSession;
import com.evmeno.afaddeprem.application.MobileAplication;
import com.evmeno.afaddeprem.async.GenericAsyncTask;
import com.evmeno.afaddeprem.constants.BaseSettings;
import com.evmeno.afaddeprem.dto.ApiAuthHeader;
import com.evmeno.afaddeprem.dto.DTOCity;
import com.evmeno.afaddeprem.dto.DTODevice;
import com.evmeno.afaddeprem.dto.DTOEarthquake;
import com.evmeno.afaddeprem.dto.DTOLocation;
import com.evmeno.afaddeprem.dto.DTOResult;
import com.evmeno.afaddeprem.dto.DTOSelectCity;
import com.evmeno.afaddeprem.dto.DTOSetting;
import com.evmeno.afaddeprem.dto.DTOSurveyQuestion;
import com.evmeno.afaddeprem.dto.DTOSurveyServisObject;
import com.evmeno.afaddeprem.dto.DTOUser;
import com.evmeno.afaddeprem.dto.DTOWarning;
import com.evmeno.afaddeprem.entity.EWebApi;
import com.evmeno.afaddeprem.utils.PermissionUtils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvinor.core.MapPos;

import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Callbacks test or cast the activity against VideoSplash and NotificationMapActivity, so the
 * splash-only and map-only steps run only when those subclasses make the calls.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Refreshed by getMobileApplication in onCreate; every result handler writes into this shared
     * object.
     */
    private MobileAplication application;
    /**
     * Both are set in onCreate. The single editor is reused by all request handlers, and each
     * write is followed by commit, which saves at once.
     */
    public SharedPreferences sharedPrefs;
    public SharedPreferences.Editor editor;
    private Context context;
    private DTODevice device;
    /**
     * Set to true only by getSettings after it receives a non-empty settings list.
     */
    public Boolean isSplashGetData = false;
    public Gson gson = new Gson();
    /**
     * A working list that postSurveyQuestionRequest keeps in step with the application's
     * earthquake list when it clears isSurvey.
     */
    public ArrayList<DTOEarthquake> filteredEartquakes = new ArrayList<>();
    public ArrayList<DTOWarning> filteredWarning = new ArrayList<>();
    /**
     * Read by the settings handler: the map screen opens from there only if this is already true
     * when the settings arrive.
     */
    public Boolean isCompletedVideo =false;
    /**
     * Retry counters for the registration and full earthquake requests. They belong to the
     * activity instance, and this class only increments them, so each instance gets at most 3
     * retries.
     */
    private int countReTryRegisterDevice = 0;
    private int countReTryEarthquake = 0;
    private int countReTryWarning = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept as the activity itself so that background callbacks can reach system services and
        // run the instanceof checks against the concrete screen.
        context =this;
        getMobileApplication();
        // The default preferences file holds the city, survey question, survey event-id and
        // setting flags read across this class.
        this.sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        this.editor = sharedPrefs.edit();
    }

    /**
     * Re-reads getApplication() on each call. If it were null, a new MobileAplication would be
     * created, and that object shares no state with the running one.
     */
    public MobileAplication getMobileApplication() {
        this.application = (MobileAplication) getApplication();
        if(application==null){
            this.application = new MobileAplication();
        }
        return application;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onLowMemory() {
        // Asks the runtime for a garbage collection before the framework's own low-memory
        // handling.
        Runtime.getRuntime().gc();
        super.onLowMemory();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // An empty permissions array, as delivered for a cancelled request, triggers no recheck.
        if(requestCode == PermissionUtils.REQUEST_CODE) {
            if(permissions.length>0){
                PermissionUtils.checkRequiredPermissions(BaseActivity.this);
            }
        }
    }

    /**
     * Loads the app settings in the background. On a non-empty result it stores them, records the
     * survey radius and marks the splash data as loaded. A null or empty result changes nothing
     * and is not retried.
     */
    public void getSettings(final Context context) {

        new GenericAsyncTask(getApplicationContext(), new GenericAsyncTask.GenericAsyncTaskListener() {
            @Override
            public Object onDoInBackground(Object... params) {
                EWebApi entityBase = new EWebApi(getApplicationContext());
                return entityBase.getAppSettings();
            }

            @Override
            public void onPostExecute(Object result) {
                ArrayList<DTOSetting> settings = (ArrayList<DTOSetting>) result;
                if( result != null && settings.size() > 0 ) {
                    application.setSettings(settings);
                    // Each entry with the survey radius key overwrites the stored value, so if the
                    // key appears more than once, the last one wins.
                    for (int i = 0; i < settings.size();i++){
                        if (settings.get(i).Key.equals("ANKET_YARI_CAP_KM"))
                            application.setANKET_YARI_CAP_KM(settings.get(i).Value);
                    }

                    isSplashGetData = true;

                    Log.e("GET_DATA","COMPLETED");

                    // Data and video run in parallel. When the video has already finished, this is
                    // the last step, so it opens the map and closes the splash so that Back does
                    // not return to it.
                    if (isCompletedVideo){
                        Log.e("ENTRY","ASYNC_TASK");
                        Intent intent = new Intent(context, NotificationMapActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }

            }

            @Override
            public Object onPreExecute() {
                return null;
            }
        },false,"Ayarlar bilgileri alınıyor...").execute(AppSession.getInstance().getDevice());

    }

    /**
     * Builds a new DTODevice on each call, using the secure Android ID, OS release, push token,
     * app version, readable model name, last GPS position, selected cities and three notification
     * flags. The result is also stored in the device field.
     */
    public DTODevice getDevice(){

        device = new DTODevice();

        device.DeviceId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        device.OSVersion = Build.VERSION.RELEASE;
        device.Platform = "Android";

        // When no push token is available yet, an empty string is sent, so the device still
        // registers but without a token.
        if (FirebaseInstanceId.getInstance().getToken()!= null) {
            device.Token = FirebaseInstanceId.getInstance().getToken();
        }else {

            device.Token = "";
            Log.e("Firebase_token","Alınamadı");
        }

        Log.e("DEVICEID",device.DeviceId);
        Log.e("Firebase_Token",device.Token);

        PackageManager packageManager = this.getPackageManager();

        // If the package cannot be found, ApplicationVersion is left at its default and the rest
        // of the record is still built.
        try {
            PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), 0);
            device.ApplicationVersion = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The manufacturer is not repeated: manufacturer "Acme" with model "Acme X1" gives "Acme
        // X1", while model "X1" gives "Acme X1".
        if (model.startsWith(manufacturer)) {
            device.DeviceModel = model;
        } else {
            device.DeviceModel =  manufacturer + " " + model;
        }

        // X carries longitude and Y latitude, the same order used for DTOLocation and MapPos
        // elsewhere in this class.
        if (application.getLastKnownGpsLocation() != null ){
            device.LastKnownLocationX = application.getLastKnownGpsLocation().getLongitude();
            device.LastKnownLocationY = application.getLastKnownGpsLocation().getLatitude();
            application.isSetLoacation = false;
        }


        // When the application holds no city object yet, the cached JSON is loaded into it first.
        // In both branches, CityIds is sent only when SelectedCity has at least one entry and is
        // otherwise left at its default.
        if (application.getCityListFullobject() == null ){
            String citiObejctJson = sharedPrefs.getString(BaseSettings.CITY_OBJECT_SHARED_KEY, null);
            if (citiObejctJson != null ) {
                java.lang.reflect.Type citiObejctJsonType = new TypeToken<DTOSelectCity>() {}.getType();
                DTOSelectCity citiObejctJsonTypeObjects = gson.fromJson(citiObejctJson, citiObejctJsonType);
                application.setCityListFullobject(citiObejctJsonTypeObjects);
            }
            if (application.getCityListFullobject() != null){
                if (application.getCityListFullobject() != null && application.getCityListFullobject().SelectedCity != null) {
                    if (application.getCityListFullobject().SelectedCity.size() > 0)
                        device.CityIds = application.getCityListFullobject().SelectedCity;
                }
            }
        }else {
            if (application.getCityListFullobject() != null ) {
                if (application.getCityListFullobject() != null && application.getCityListFullobject().SelectedCity != null) {
                    if (application.getCityListFullobject().SelectedCity.size() > 0)
                        device.CityIds = application.getCityListFullobject().SelectedCity;
                }
            }
        }

        // Missing keys default to threshold alerts on, proximity alerts off and select status on.
        device.NotificationThresholdActive =  sharedPrefs.getBoolean(BaseSettings.INTENSITY_THRESHOLD,true);
        device.LocationNotificationActive =  sharedPrefs.getBoolean(BaseSettings.PROXIMITY_DEGREE,false);
        device.selectStatus =  sharedPrefs.getBoolean(BaseSettings.SELECT_STATUS,true);
        return device;
    }

    /**
     * Converts dp to whole pixels by screen density and rounds. At density 1.5, 3 dp is 4.5 and
     * becomes 5 px. At density 2.0, 16 dp becomes 32 px.
     */
    public int px(int dp){
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Fetches the survey questions, stores them in the application and caches them as JSON so that
     * later splash runs read them from preferences instead.
     */
    public void  getSurveyQuestionRequest(){
        final DTOUser user = new DTOUser();
        user.Identity = "";
        user.Id = 0L;
        AppSession.getInstance().setUser(user);
        AppSession.getInstance().setDevice(getDevice());

        new GenericAsyncTask(getApplicationContext(), new GenericAsyncTask.GenericAsyncTaskListener() {
            @Override
            public Object onDoInBackground(Object... params) {
                EWebApi entityBase = new EWebApi(getApplicationContext());
                // Rebuilds the auth header with the blank user identity while keeping the device
                // id of the header already in the session, so the session must already hold a
                // header when this runs.
                ApiAuthHeader apiAuthHeader = new ApiAuthHeader(AppSession.getInstance().getUser().Identity, AppSession.getInstance().getApiAuthHeader().getDeviceId());
                AppSession.getInstance().setApiAuthHeader(apiAuthHeader);
                return entityBase.getSurveyQuestions();
            }

            @Override
            public void onPostExecute(Object result) {
                ArrayList<DTOSurveyQuestion> questions = (ArrayList<DTOSurveyQuestion>) result;
                if( result != null && questions.size() > 0 ) {

                    application.setSurveyQuestions(questions);

                    String questionsJson = gson.toJson(questions);
                    editor.putString(BaseSettings.SURVEYQESTİONS_SHARED_KEY, questionsJson);
                    editor.commit();
                }
            }

            @Override
            public Object onPreExecute() {
                return null;
            }
        },false,"Şehir bilgileri alınıyor...").execute(AppSession.getInstance().getDevice());

    }

    /**
     * Sends a survey answer with the current device attached. On success it records the event id
     * as answered and clears isSurvey for that event in both earthquake lists. The handler casts
     * the activity to NotificationMapActivity and clears its pending survey object, so only that
     * screen may call this.
     */
    public void  postSurveyQuestionRequest(final DTOSurveyServisObject dtoSurveyServisObject){
        final DTOUser user = new DTOUser();
        user.Identity = "";
        user.Id = 0L;
        AppSession.getInstance().setUser(user);
        AppSession.getInstance().setDevice(getDevice());
        dtoSurveyServisObject.Device = getDevice();

        new GenericAsyncTask(getApplicationContext(), new GenericAsyncTask.GenericAsyncTaskListener() {
            @Override
            public Object onDoInBackground(Object... params) {

                DTOSurveyServisObject surveyObject = null;

                // A missing survey object ends the task with null, and the handler then does
                // nothing beyond clearing the pending object.
                if (params != null && params[0] != null)
                    surveyObject = (DTOSurveyServisObject) params[0];

                if (surveyObject == null)
                    return null;

                EWebApi entityBase = new EWebApi(getApplicationContext());
                ApiAuthHeader apiAuthHeader = new ApiAuthHeader(AppSession.getInstance().getUser().Identity, AppSession.getInstance().getApiAuthHeader().getDeviceId());
                AppSession.getInstance().setApiAuthHeader(apiAuthHeader);
                return entityBase.postSurveyQuestions(surveyObject);
            }

            @Override
            public void onPostExecute(Object result) {

                ((NotificationMapActivity)context).dtoSurveyServisObject = null;
                if (result != null){
                    if (result instanceof DTOResult){
                        if ( ((DTOResult) result).IsSuccess){
                           // Answered event ids are stored as a JSON list of longs. The id is
                           // appended to the existing list, or a new one-element list is created.
                           // The same id can be added twice if it is sent twice.
                           String object =  sharedPrefs.getString(BaseSettings.SURVEY_EVENTIDS,null);
                           if (object != null){
                               Type type = new TypeToken<ArrayList<Long>>(){}.getType();
                               ArrayList<Long> myList = gson.fromJson(object, type);
                               myList.add(dtoSurveyServisObject.EarthquakeEventId);
                               String eventIdsJson = gson.toJson(myList);
                               editor.putString(BaseSettings.SURVEY_EVENTIDS, eventIdsJson);
                               editor.commit();
                           }else {
                               ArrayList<Long> filterEventIdList =  new ArrayList<>();
                               filterEventIdList.add(dtoSurveyServisObject.EarthquakeEventId);
                               String eventIdsJson = gson.toJson(filterEventIdList);
                               editor.putString(BaseSettings.SURVEY_EVENTIDS, eventIdsJson);
                               editor.commit();
                           }

                            // Clearing isSurvey here matches what getAllEarthquakesRequest does on
                            // its next load when an event id is in the answered list.
                            for (int i= 0; i< application.getEarthquakes().size();i++) {
                                if ( dtoSurveyServisObject.EarthquakeEventId == application.getEarthquakes().get(i).EventID){
                                    application.getEarthquakes().get(i).isSurvey= false;
                                }
                            }

                            for (int i= 0; i< filteredEartquakes.size();i++) {
                                if (dtoSurveyServisObject.EarthquakeEventId == filteredEartquakes.get(i).EventID) {
                                    filteredEartquakes.get(i).isSurvey = false;
                                }
                            }


                        }
                    }
                }
            }

            @Override
            public Object onPreExecute() {
                return null;
            }
        },false,"Anket gönderiliyor...").execute(dtoSurveyServisObject);

    }


    /**
     * Registers the device with the server. Only a DTODevice result counts as success. On success
     * it starts the earthquake and warning loads, and it starts emergency points when shelter
     * alerts are on and a last known location exists.
     */
    public void  checkUserDeviceRequest(){

        final DTOUser user = new DTOUser();
        user.Identity = "";
        user.Id = 0L;
        AppSession.getInstance().setUser(user);
        AppSession.getInstance().setDevice(getDevice());
        Log.e("CHECKUSERDEVICEREQUEST","START");
        new GenericAsyncTask(getApplicationContext(), new GenericAsyncTask.GenericAsyncTaskListener() {
            @Override
            public Object onDoInBackground(Object... params) {
                Log.e("CHECK_USER_DEVICE","ON_DO_IN_BACKGROUND");
                DTODevice device = null;
                if (params != null && params[0] != null)
                    device = (DTODevice) params[0];

                if (device == null)
                    return null;

                EWebApi entityBase = new EWebApi(getApplicationContext());
                ApiAuthHeader apiAuthHeader = new ApiAuthHeader(AppSession.getInstance().getUser().Identity, AppSession.getInstance().getApiAuthHeader().getDeviceId());
                AppSession.getInstance().setApiAuthHeader(apiAuthHeader);
                return entityBase.registerUserDevice(device);
            }

            @Override
            public void onPostExecute(Object result) {
                if( result != null){
                    if (result instanceof DTODevice){

                        getAllEarthquakesRequest(0L);
                        getAllWarningRequest();

                        // The shelter setting defaults to on. Emergency points are requested only
                        // if either the GPS or the network provider has a last known location,
                        // because that request sends the position.
                        if (sharedPrefs.getBoolean(BaseSettings.SHELTER_THRESHOLD,true)){
                            LocationManager locationManager = (LocationManager) context.getSystemService(LOCATION_SERVICE);
                            Location locationGps = locationManager
                                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            Location   locationNetwork  = locationManager
                                    .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);


                        if (locationGps != null || locationNetwork != null)
                            getAllEmergencyPoints();
                        }

                    }
                }else {
                    // On failure with a working connection, the whole request is repeated, up to 3
                    // times per instance, and then an alert is shown. If checkInternet fails,
                    // nothing is retried or shown.
                    if (checkInternet()){
                        if (countReTryRegisterDevice < 3){
                            countReTryRegisterDevice++;
                            checkUserDeviceRequest();
                        }else {
                            showAlert("Bağlantı sağlanamadı.Lütfen tekrar deneyiniz.");

                        }
                    }
                }
            }

            @Override
            public Object onPreExecute() {
                return null;
            }
        },false,"Cihaz kayıt durumu kontrol ediliyor...").execute(AppSession.getInstance().getDevice());

    }

    /**
     * Fetches earthquakes for the given event id and normalises each record. It sets the display
     * date, a recent flag, a survey flag and a title, then replaces the application's list. On the
     * splash screen it then chains the city, survey question and settings loads. On the map screen
     * a non-zero id triggers a refresh.
     */
    public void getAllEarthquakesRequest(final long eventID){
       final DTOUser user = new DTOUser();
        user.Identity = "";
        user.Id = 0L;
        AppSession.getInstance().setUser(user);
        AppSession.getInstance().setDevice(getDevice());
        Log.e("GET_ALL_EARTHQUAKES","START");
        new GenericAsyncTask(getApplicationContext(), new GenericAsyncTask.GenericAsyncTaskListener() {
            @Override
            public Object onDoInBackground(Object... params) {
                Log.e("GET_ALL_EARTHQUAKES","ON_DO_IN_BACKGROUND");
                DTODevice device = null;
                if (params != null && params[0] != null)
                    device = (DTODevice) params[0];

                if (device == null)
                    return null;

                EWebApi entityBase = new EWebApi(getApplicationContext());
                ApiAuthHeader apiAuthHeader = new ApiAuthHeader(AppSession.getInstance().getUser().Identity, AppSession.getInstance().getApiAuthHeader().getDeviceId());
                AppSession.getInstance().setApiAuthHeader(apiAuthHeader);

                DTOEarthquake dtoEarthquake = new DTOEarthquake();
                dtoEarthquake.EventID = eventID;
                return entityBase.getAllEarthquakes(dtoEarthquake);
            }

            @Override
            public void onPostExecute(Object result) {
                // An eventID of 0 requests the full list. Only that request is retried, at most 3
                // times per activity instance. While it keeps returning null, none of the splash
                // steps below run; once the retries are used up, an alert says so.
                if (eventID == 0L && result == null){
                    if (countReTryEarthquake < 3){
                        countReTryEarthquake++;
                        getAllEarthquakesRequest(0L);
                    }else {
                        showAlert("Bağlantı sağlanamadı.Lütfen tekrar deneyiniz.");
                    }
                }else {
                    // Reached on success, or on a null result for a non-zero id. In the second
                    // case the loop is skipped, but the splash and map steps below still run.
                    ArrayList<DTOEarthquake> dtoEarthquakes = (ArrayList<DTOEarthquake>) result;
                   String survey =  sharedPrefs.getString(BaseSettings.SURVEY_EVENTIDS,null);
                    ArrayList<Long> surveyList;
                    // Without a stored answered-event list, every earthquake is offered for
                    // survey.
                    if (survey == null){
                        surveyList = null;
                    }else {
                        Type type = new TypeToken<ArrayList<Long>>(){}.getType();
                        surveyList = gson.fromJson(survey, type);
                    }
                    if( result != null && dtoEarthquakes != null && dtoEarthquakes.size() > 0 ) {

                        for (int t=0; t<dtoEarthquakes.size();t++) {
                            // Parsing and formatting both use the default time zone, so the clock
                            // time stays the same and only the layout changes, from year-month-day
                            // with a T separator to day.month.year.
                            SimpleDateFormat inDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                            SimpleDateFormat sdfs = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
                            java.util.Date date = new java.util.Date();
                            // If Tarih cannot be parsed, date keeps the current time, so the
                            // record shows now and counts as recent.
                            try {
                                date = inDate.parse(dtoEarthquakes.get(t).Tarih);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            String output = sdf.format(date);
                            dtoEarthquakes.get(t).Tarih = output;
                            dtoEarthquakes.get(t).ThisWeek = getDiffWeek(date);

                            // isSurvey is true unless the event id is in the answered list, so
                            // each event offers a survey until one is posted for it.
                            if (surveyList != null){
                                if (surveyList.contains(dtoEarthquakes.get(t).EventID)){
                                    dtoEarthquakes.get(t).isSurvey = false;
                                }else {
                                    dtoEarthquakes.get(t).isSurvey = true;
                                }
                            }else {
                                dtoEarthquakes.get(t).isSurvey = true;
                            }

                            // A "-" marks an empty part. The country is prefixed only when it is
                            // not Türkiye. Il "A", Ilce "B", Koy "-" in Türkiye gives "A-B", and
                            // country "X" with Il "A" gives "X-A".
                            String address ="";
                            if (!dtoEarthquakes.get(t).Il.equals("-")){
                                String ulke ="";
                                if (!dtoEarthquakes.get(t).Ulke.equals("Türkiye")) {
                                    ulke = ulke + dtoEarthquakes.get(t).Ulke;
                                }
                                if (!ulke.equals("")) {
                                    address = ulke + "-" + dtoEarthquakes.get(t).Il;
                                }
                                else {
                                    address = ulke + dtoEarthquakes.get(t).Il;
                                }


                                if (!dtoEarthquakes.get(t).Ilce.equals("-"))
                                    address =  address + "-" + dtoEarthquakes.get(t).Ilce;

                                if (!dtoEarthquakes.get(t).Koy.equals("-"))
                                    address = address + "-" + dtoEarthquakes.get(t).Koy;
                            }else {
                                // With no province, the title is Diger, or stays empty when Diger
                                // is also "-".
                                if (!dtoEarthquakes.get(t).Diger.equals("-"))
                                    address = dtoEarthquakes.get(t).Diger;
                            }

                            dtoEarthquakes.get(t).Baslik = address;

                        }

                        // Replaces the whole list, whatever the event id was. A null or empty
                        // result leaves the previous list in place.
                        application.setEarthquakes(dtoEarthquakes);
                    }

                    // Cached cities are read from preferences when present. Otherwise they are
                    // fetched and cached by getAllCityRequest.
                    if(context instanceof VideoSplash) {
                        String selectCityObjectJson = sharedPrefs.getString(BaseSettings.CITY_OBJECT_SHARED_KEY, null);
                        if (selectCityObjectJson != null) {
                            Type selectCityObjectJsonType = new TypeToken<DTOSelectCity>() {
                            }.getType();
                            DTOSelectCity selectCityObjectJsonTypeObjects = gson.fromJson(selectCityObjectJson, selectCityObjectJsonType);
                            application.setCityListFullobject(selectCityObjectJsonTypeObjects);
                        }else{
                            getAllCityRequest();
                        }
                    }

                    if(context instanceof VideoSplash) {
                        String surveyQuestionsObjectJson = sharedPrefs.getString(BaseSettings.SURVEYQESTİONS_SHARED_KEY, null);
                        if (surveyQuestionsObjectJson != null){
                            Type selectSurveyQuestionsJsonType = new TypeToken<ArrayList<DTOSurveyQuestion>>(){}.getType();
                            ArrayList<DTOSurveyQuestion> surveyQuestionsJsonTypeObjects = gson.fromJson(surveyQuestionsObjectJson, selectSurveyQuestionsJsonType);
                            application.setSurveyQuestions(surveyQuestionsJsonTypeObjects);
                        }else {
                            getSurveyQuestionRequest();
                        }
                    }

                  // Settings are loaded last on the splash screen. Their handler is what may open
                  // the map.
                  if (context instanceof VideoSplash)
                      getSettings(context);


                    // A list requested for one event id, not the full load, tells the map screen
                    // to redraw.
                    if (context instanceof NotificationMapActivity){
                        if( result != null && dtoEarthquakes != null && eventID != 0L && dtoEarthquakes.size() > 0 ) {
                            ((NotificationMapActivity)context).refreshEarthquake();
                        }
                   }
                }
            }

            @Override
            public Object onPreExecute() {
                return null;
            }
        },false,"Deprem bilgileri alınıyor...").execute(AppSession.getInstance().getDevice());

    }

    /**
     * Loads warnings into the application. A null or empty result keeps the previous warnings.
     */
    public void getAllWarningRequest(){

        final DTOUser user = new DTOUser();
        user.Identity = "";
        user.Id = 0L;
        AppSession.getInstance().setUser(user);
        AppSession.getInstance().setDevice(getDevice());

        new GenericAsyncTask(getApplicationContext(), new GenericAsyncTask.GenericAsyncTaskListener() {
            @Override
            public Object onDoInBackground(Object... params) {

                DTODevice device = null;
                if (params != null && params[0] != null)
                    device = (DTODevice) params[0];

                if (device == null)
                    return null;

                EWebApi entityBase = new EWebApi(getApplicationContext());
                ApiAuthHeader apiAuthHeader = new ApiAuthHeader(AppSession.getInstance().getUser().Identity, AppSession.getInstance().getApiAuthHeader().getDeviceId());
                AppSession.getInstance().setApiAuthHeader(apiAuthHeader);
                return entityBase.getWarnings();
            }

            @Override
            public void onPostExecute(Object result) {
                ArrayList<DTOWarning> warnings = (ArrayList<DTOWarning>) result;
                if( result != null && warnings != null && warnings.size() > 0 ) {
                    application.setWarnings(warnings);

                }
            }

            @Override
            public Object onPreExecute() {
                return null;
            }
        },false,"Uyarı bilgileri alınıyor...").execute(AppSession.getInstance().getDevice());

    }

    /**
     * Fetches cities and wraps them with a parallel list of names in a DTOSelectCity. The object
     * is cached as JSON in preferences and set on the application. A null or empty result leaves
     * both unchanged.
     */
    public void getAllCityRequest() {

        final DTOUser user = new DTOUser();
        user.Identity = "";
        user.Id = 0L;
        AppSession.getInstance().setUser(user);
        AppSession.getInstance().setDevice(getDevice());

        new GenericAsyncTask(getApplicationContext(), new GenericAsyncTask.GenericAsyncTaskListener() {
            @Override
            public Object onDoInBackground(Object... params) {
                EWebApi entityBase = new EWebApi(getApplicationContext());
                ApiAuthHeader apiAuthHeader = new ApiAuthHeader(AppSession.getInstance().getUser().Identity, AppSession.getInstance().getApiAuthHeader().getDeviceId());
                AppSession.getInstance().setApiAuthHeader(apiAuthHeader);
                return entityBase.getCityListRequest();
            }

            @Override
            public void onPostExecute(Object result) {
                ArrayList<DTOCity> cities = (ArrayList<DTOCity>) result;
                if( result != null && cities.size() > 0 ) {
                    ArrayList<String> cityNames = new ArrayList<>();

                    for (int i=0;i<cities.size();i++){
                        cityNames.add(cities.get(i).Name);
                    }

                    // CityNames and CityObjects share indexes, so position i in the name list
                    // refers to position i in the object list.
                    DTOSelectCity dtoSelectCity = new DTOSelectCity();
                    dtoSelectCity.CityNames = cityNames;
                    dtoSelectCity.CityObjects = cities;

                    String selectCityObjectJson = gson.toJson(dtoSelectCity);
                    editor.putString(BaseSettings.CITY_OBJECT_SHARED_KEY, selectCityObjectJson);
                    editor.commit();

                    application.setCityListFullobject(dtoSelectCity);
                }
            }

            @Override
            public Object onPreExecute() {
                return null;
            }
        },false,"Şehir bilgileri alınıyor...").execute(AppSession.getInstance().getDevice());

    }

    /**
     * Requests emergency points near the last known location and stores a non-empty result in the
     * application.
     */
    public void getAllEmergencyPoints() {

        final DTOUser user = new DTOUser();
        user.Identity = "";
        user.Id = 0L;
        AppSession.getInstance().setUser(user);
        AppSession.getInstance().setDevice(getDevice());

        new GenericAsyncTask(getApplicationContext(), new GenericAsyncTask.GenericAsyncTaskListener() {
            @Override
            public Object onDoInBackground(Object... params) {
                EWebApi entityBase = new EWebApi(getApplicationContext());
                ApiAuthHeader apiAuthHeader = new ApiAuthHeader(AppSession.getInstance().getUser().Identity, AppSession.getInstance().getApiAuthHeader().getDeviceId());
                AppSession.getInstance().setApiAuthHeader(apiAuthHeader);
                DTOLocation dtoLocation = new DTOLocation();
                // GPS is preferred. The network provider is consulted only when GPS has no last
                // known location.
                LocationManager locationManager = (LocationManager) context.getSystemService(LOCATION_SERVICE);
                Location locationGps = locationManager
                        .getLastKnownLocation(LocationManager.GPS_PROVIDER);

                if (locationGps != null) {
                    lat = locationGps.getLatitude();
                    longi = locationGps.getLongitude();
                } else {
                    Location   locationNetwork  = locationManager
                            .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    if (locationNetwork != null) {
                        lat = locationNetwork.getLatitude();
                        longi = locationNetwork.getLongitude();
                    }
                }



                // When neither provider has a location, lat and longi keep whatever an earlier
                // call stored. Only if no call ever found one is the DTOLocation sent without
                // coordinates.
                if( lat != null && longi != null) {
                    dtoLocation.x = longi;
                    dtoLocation.y = lat;
                }

                return entityBase.getEmergencyPoints(dtoLocation);
            }

            @Override
            public void onPostExecute(Object result) {
                ArrayList areas = (ArrayList) result;
                if( result != null && areas != null && areas.size() > 0 ) {
                    application.setArea(areas);
                }
            }

            @Override
            public Object onPreExecute() {
                return null;
            }
        },false,"Şehir bilgileri alınıyor...").execute(AppSession.getInstance().getDevice());

    }

    /**
     * Last coordinates found by getAllEmergencyPoints. They are written from its background work
     * and kept between calls.
     */
    Double lat;
    Double longi;

    /**
     * Returns true when the date is less than 4 whole days ago. A date in the future gives a
     * negative difference and also counts as recent.
     */
    public Boolean getDiffWeek(Date date){
        Date nowTime =  Calendar.getInstance().getTime();
      long diff = nowTime.getTime() - date.getTime();
        long diffDay = diff / DateUtils.DAY_IN_MILLIS;
        // Trace: 3 days gives 3/2 = 1, which is below 2, so true. 4 days gives 2, so false. 5 days
        // also gives 2, so false.
        long diffWeek = diffDay / 2;
        if (diffWeek < 2)
            return true;
        else
            return false;
    }

    /**
     * Haversine distance on a sphere of radius 6371 km between two WGS84 positions, x longitude and
     * y latitude. The result is true only when the distance
     * is strictly below ANKET_YARI_CAP_KM. That setting must be an integer string, or parseInt
     * throws NumberFormatException.
     */
    public Boolean calculateDistance(MapPos lastKnownLocationMapPos,MapPos earthquakeMapPos){
        if (lastKnownLocationMapPos != null ){
            double Radius = 6371;  // radius of earth in Km
            double lat1 = earthquakeMapPos.getY();
            double lat2 = lastKnownLocationMapPos.getY();
            double dLat = Math.toRadians(lat2 - lat1);
            double dLon = Math.toRadians(lastKnownLocationMapPos.getX() - earthquakeMapPos.getX());
            double A = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                    Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
                            Math.sin(dLon / 2) * Math.sin(dLon / 2);
            double C = 2 * Math.atan2(Math.sqrt(A), Math.sqrt(1 - A));
            // Worked number: two points one degree of latitude apart on the same meridian give C
            // of about 0.01745 rad, so D is about 111.2 km. That is inside a radius of "150" but
            // not "100".
            double D = Radius * C;
            int d = Integer.parseInt(application.getANKET_YARI_CAP_KM());
            if (D < d)
                return true;
        }else{
            Log.e("LOCATION","null");
        }

        return false;
    }

    /**
     * Returns true if any network reports CONNECTED. Otherwise it shows the network dialog and
     * returns false. A missing ConnectivityManager or network list counts as offline.
     */
    public boolean isNetworkAvailable(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            if (netInfo != null) {
                for (NetworkInfo ni : netInfo) {
                    if (ni.getState() == NetworkInfo.State.CONNECTED){
                        return true;
                    }
                }
            }
        }

        showNetworkDialog();

        return false;
    }

    /**
     * The exit button ends the process only on the splash screen. On other screens it just closes
     * the dialog.
     */
    private void showNetworkDialog(){
        AlertDialog.Builder alertDialog=new AlertDialog.Builder(this);
        alertDialog.setTitle("Hata !!");
        alertDialog.setMessage("Uygulama çalışması için bir ağa bağlı olmanız gerekmektedir..");
        alertDialog.setPositiveButton("Çıkış",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                if(context instanceof VideoSplash){
                    finish();
                    System.exit(0);
                }
            }
        });

        AlertDialog dialog=alertDialog.create();
        dialog.show();
    }

    public boolean checkInternet(){
        boolean connected = false;

        try {
            // Lifts StrictMode limits on the calling thread so that the socket connect below is
            // not rejected when it runs on the main thread. The relaxed policy stays in effect for
            // that thread afterwards.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            InetSocketAddress sockaddr = new InetSocketAddress(BaseSettings.INTERNET_CHECK_HOST, BaseSettings.INTERNET_CHECK_PORT);
            Socket sock = new Socket();
            int timeoutMs = 2000;
            // This blocks the calling thread for up to 2000 ms. Any exception, including a
            // timeout, is reported as no connection. The socket is closed either way.
            try {
                sock.connect(sockaddr, timeoutMs);
                connected = true;
            } finally {
                sock.close();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return connected;
    }

    /**
     * Starts the registration chain only after a live socket check. Otherwise it asks the user to
     * check the connection and stops.
     */
    public void checkUserDevice() {
        if (checkInternet()){
          checkUserDeviceRequest();
        }else {
            showAlert("Lütfen internet bağlantınızı kontrol ediniz.");
        }

    }

    /**
     * Does nothing while the activity is finishing, so a late request result cannot open a dialog
     * on a window that is going away.
     */
    public void showAlert(String message){
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Deprem Bilgi Sistemi");
            builder.setMessage(message);
            builder.setPositiveButton("Tamam", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            builder.show();
        }
    }


}
