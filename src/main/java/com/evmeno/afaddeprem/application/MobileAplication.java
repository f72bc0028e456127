/*
 * Application subclass that records itself in a static field on process start and installs a
 * default HTTPS socket factory. From then on it serves as an in-memory store for lists loaded
 * elsewhere (earthquakes, warnings, emergency points, cities, settings, survey questions) and for
 * location and push event values. Besides the getters and setters, it offers helpers for the
 * device's natural orientation, runtime permission checks and a seven-week age test on dates. The
 * platform calls attachBaseContext before onCreate, so MultiDex is installed before any other
 * setup runs.
 */
package com.evmeno.afaddeprem.application;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Build;
import android.text.format.DateUtils;
import android.view.Surface;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.multidex.MultiDex;

import com.evmeno.afaddeprem.dto.DTOCity;
import com.evmeno.afaddeprem.dto.DTODevice;
import com.evmeno.afaddeprem.dto.DTOEarthquake;
import com.evmeno.afaddeprem.dto.DTOEmergencyPoint;
import com.evmeno.afaddeprem.dto.DTOSelectCity;
import com.evmeno.afaddeprem.dto.DTOSetting;
import com.evmeno.afaddeprem.dto.DTOSurveyQuestion;
import com.evmeno.afaddeprem.dto.DTOWarning;
import com.evmeno.afaddeprem.listener.ShelterListener;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class MobileAplication extends Application {

    public static MobileAplication instance = null;

    private String ANKET_YARI_CAP_KM;
    private boolean selectStatus;
    private ArrayList<DTOEmergencyPoint> AlanList;
    private ArrayList<DTOCity> CityList;
    private ArrayList<String> CityListStr;
    private DTOSelectCity CityListFullObject;
    private ArrayList<DTOEarthquake> EarthquakeList;
    /**
     * getWarnings returns this field, which stays null until setWarnings is called. The public
     * dtoWarnings list is a separate field that starts empty.
     */
    private ArrayList<DTOWarning> WarningList;
    private Location lastKnownGpsLocation;
    private Location lastKnownLocation;
    private ArrayList<DTOSetting> settings;
    private ShelterListener shelterListener;
    private DTODevice dtoDevice;
    private AlertDialog gpsSettingsDialog;
    private String pushEventId;
    private String pushEventId2;

    public Boolean isSetLoacation = true;
    public ArrayList<DTOSurveyQuestion> surveyQuestionList;
    public ArrayList<DTOWarning> dtoWarnings = new ArrayList<DTOWarning>();

    /**
     * Builds an SSLContext with null key and trust managers, so the platform defaults apply, and
     * makes its socket factory the default for every later HttpsURLConnection. Any exception is
     * swallowed, and the previous default factory stays in place.
     */
    public static void handleSSLHandshake() {
        try {
            // Default trust managers: server certificates are validated by the platform
            SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Only the first onCreate sets the static instance and installs the socket factory.
        if (instance == null) {
            instance = this;
            handleSSLHandshake();
        }
    }

    public static synchronized MobileAplication getInstance() {
        if (instance == null)
            instance = new MobileAplication();

        return instance;
    }

    public Location getLastKnownGpsLocation() {
        return this.lastKnownGpsLocation;
    }

    public void setLastKnownGpsLocation(Location value) {
        this.lastKnownGpsLocation = value;
    }

    /**
     * Derives the natural orientation from the current rotation and configuration. A landscape
     * screen at 0 or 180 degrees, or a portrait screen at 90 or 270 degrees, means the device is
     * naturally landscape. For example, rotation 90 with a portrait configuration gives
     * ORIENTATION_LANDSCAPE, while rotation 0 with a portrait configuration gives
     * ORIENTATION_PORTRAIT.
     */
    public int getDeviceDefaultOrientation() {
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Configuration config = getResources().getConfiguration();
        int rotation = windowManager.getDefaultDisplay().getRotation();
        return ((rotation == Surface.ROTATION_0
                || rotation == Surface.ROTATION_180) && config.orientation == Configuration.ORIENTATION_LANDSCAPE
                || (rotation == Surface.ROTATION_90
                || rotation == Surface.ROTATION_270) && config.orientation == Configuration.ORIENTATION_PORTRAIT) ?
                Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Returns false at the first permission that is not granted. Below API 23, with a null context
     * or null list, or with an empty list, it returns true without checking, since before API 23
     * permissions are granted at install time.
     */
    public boolean hasPermissions(Context context, String... permissionList) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissionList != null) {
            for (String permission : permissionList) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public ArrayList<DTOSurveyQuestion> getSurveyQuestions() {
        return surveyQuestionList;
    }

    public void setSurveyQuestions(ArrayList<DTOSurveyQuestion> value) {
        surveyQuestionList = value;
    }

    public ArrayList<DTOEarthquake> getEarthquakes() {
        return EarthquakeList;
    }

    public void setEarthquakes(ArrayList<DTOEarthquake> value) {
        EarthquakeList = value;
    }

    public ArrayList<DTOWarning> getWarnings() {
        return WarningList;
    }

    public void setWarnings(ArrayList<DTOWarning> value) {
        WarningList = value;
    }

    public ArrayList<DTOEmergencyPoint> getArea() {
        return AlanList;
    }

    public void setArea(ArrayList<DTOEmergencyPoint> value) {
        AlanList = value;
    }

    public DTOSelectCity getCityListFullobject() {
        return CityListFullObject;
    }

    public void setCityListFullobject(DTOSelectCity value) {
        CityListFullObject = value;
    }

    public boolean getSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(boolean value) {
        selectStatus = value;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public ArrayList<DTOSetting> getSettings() {
        return this.settings;
    }

    public void setSettings(ArrayList<DTOSetting> settings) {
        this.settings = settings;
    }

    public String getANKET_YARI_CAP_KM() {
        return this.ANKET_YARI_CAP_KM;
    }

    public void setANKET_YARI_CAP_KM(String value) {
        this.ANKET_YARI_CAP_KM = value;
    }

    /**
     * True while the send time is less than 7 weeks old (and for a send time ahead of the device
     * clock).
     */
    public Boolean getDiffWeek(Date ServerTime) {
        Date s = Calendar.getInstance().getTime();
        // diff is positive when ServerTime is in the past. The integer division drops partial
        // days, so 48 days and 23 hours counts as 48.
        long diff = s.getTime() - ServerTime.getTime();
        long days = diff / DateUtils.DAY_IN_MILLIS;
        // days / 7 < 7 is the same as days < 49. For example, 48 days gives 6.86 and returns true,
        // while 49 days gives 7.0 and returns false.
        if ((double) days / 7 < 7) {
            return true;
        } else {
            return false;
        }
    }

    public String getPushEventId() {
        return pushEventId;
    }

    public void setPushEventId(String pushEventId) {
        this.pushEventId = pushEventId;
    }

    public ShelterListener getShelterListener() {
        return shelterListener;
    }

    public void setShelterListener(ShelterListener shelterListener) {
        this.shelterListener = shelterListener;
    }
}
