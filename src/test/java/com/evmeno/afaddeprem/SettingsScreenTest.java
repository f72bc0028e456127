/*
 * Exercises SettingsActivity as reached from the map. The static helpers seed boolean preferences,
 * walk VideoSplash through to NotificationMapActivity with AppStart, click the map's EarhquakeMenu
 * button, and build the activity that click started. Each test toggles switches or rows and checks
 * three places: the default SharedPreferences, the device record AppStart.server holds under
 * DEVICE, and the shadow alarm and dialog state. The helpers share the static field map, so
 * openMap must run before openSettings in every test. device() sets the battery-optimisation
 * exemption and the GPS provider, which decide whether the proximity and shelter switches may turn
 * on.
 */
package com.evmeno.afaddeprem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;

import com.evmeno.afaddeprem.application.MobileAplication;
import com.evmeno.afaddeprem.constants.BaseSettings;
import com.evmeno.afaddeprem.dto.DTOSelectCity;
import com.evmeno.afaddeprem.service.BackgroundService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;

import start.AppStart;

/** Settings screen (job 12), opened from the map's EarhquakeMenu button. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    /**
     * Device id used to fetch this device's record from the test server. SplashTest expects the
     * same id to be registered after AppStart.prepareDevice.
     */
    static final String DEVICE = "a1b2c3d4e5f60718";
    /**
     * Set by openMap and read by openSettings. It is static so the static helpers can reach it,
     * and each test overwrites it.
     */
    static NotificationMapActivity map;

    /** The device, then the splash to the map; prefs seeded before the app starts. */
    static NotificationMapActivity openMap(Object... prefs) throws Exception {
        AppStart.prepareDevice();
        SharedPreferences.Editor editor = prefs().edit();
        for (int i = 0; i < prefs.length; i += 2) {
            editor.putBoolean((String) prefs[i], (Boolean) prefs[i + 1]);
        }
        // commit writes synchronously before the splash launches, so the app sees the seeded
        // values from its first read.
        editor.commit();
        VideoSplash splash = Robolectric.buildActivity(VideoSplash.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // followToMap leaves the map activity in the static field map for openSettings;
        // runFor(1000) then lets the map's startup work finish.
        map = AppStart.followToMap(splash);
        AppStart.runFor(1000);
        return map;
    }

    /** The user taps the map's settings button. */
    static SettingsActivity openSettings() throws Exception {
        // The click only records the started Intent on the shadow. getNextStartedActivity consumes
        // it, and the screen is built from it by hand, so each call opens exactly one new
        // SettingsActivity.
        map.findViewById(R.id.EarhquakeMenu).performClick();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(map).getNextStartedActivity()).setup().get();
        AppStart.runFor(500);
        return settings;
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static MobileAplication app() {
        return (MobileAplication) RuntimeEnvironment.getApplication();
    }

    static JsonObject registered() {
        // Returns the JSON record the server last stored for DEVICE. Its
        // NotificationThresholdActive, LocationNotificationActive and CityIds fields show what the
        // app sent.
        return AppStart.server.getDevice(DEVICE);
    }

    static DTOSelectCity savedCities() {
        // Gson returns null for a null string, so this is null until the app has saved a city
        // object.
        return new Gson().fromJson(prefs().getString(BaseSettings.CITY_OBJECT_SHARED_KEY, null), DTOSelectCity.class);
    }

    static void clickToolbarBack(android.app.Activity screen) {
        ViewGroup toolbar = screen.findViewById(R.id.toolbar);
        // Every ImageButton child of the toolbar is clicked; the navigation (back) button is
        // expected to be one of them.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    /** Whether an alert (not a progress dialog) with this message was shown. */
    static boolean alertShown(String message) {
        // getShownDialogs keeps every dialog shown since the last ShadowDialog.reset.
        // ProgressDialog is a subclass of AlertDialog, so it is excluded explicitly.
        // String.valueOf turns a missing message into "null", which never equals a real string.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && !(d instanceof ProgressDialog)
                    && message.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))) {
                return true;
            }
        }
        return false;
    }

    static void device(boolean ignoringBattery, boolean gps) {
        Context app = RuntimeEnvironment.getApplication();
        // The exemption is set for this package only; together with the GPS provider it forms the
        // two conditions the switches check.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), ignoringBattery);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
    }

    static CompoundButton view(SettingsActivity s, int id) {
        return s.findViewById(id);
    }

    @Test
    public void intensitySwitchFromMapSavesAndReRegistersAndRowsOpenTheirPages() throws Exception {
        openMap();
        SettingsActivity settings = openSettings();
        // With no seeded preferences the defaults are: intensity on, proximity off, shelter on.
        assertTrue(view(settings, R.id.swtch_earthquakeThreshold).isChecked());
        assertFalse(view(settings, R.id.compatSwitch).isChecked());
        assertTrue(view(settings, R.id.emergencypoint).isChecked());

        view(settings, R.id.swtch_earthquakeThreshold).performClick();
        // Time passes so the re-registration can reach the server before its record is read.
        AppStart.runFor(1000);
        assertFalse(prefs().getBoolean(BaseSettings.INTENSITY_THRESHOLD, true));
        assertFalse(registered().get("NotificationThresholdActive").getAsBoolean());

        settings.findViewById(R.id.layout_city).performClick();
        assertEquals(CityActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.layout_privacy_policy).performClick();
        // The privacy row opens an ACTION_VIEW intent for a web page instead of another activity.
        Intent privacy = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://eafadmobil.afad.gov.tr/privacy.html", privacy.getDataString());
    }

    @Test
    public void switchesStartFromSavedValuesAndSavedProximityNeedsExemptionAndGps() throws Exception {
        openMap(BaseSettings.INTENSITY_THRESHOLD, false, BaseSettings.PROXIMITY_DEGREE, true);
        // Exemption and GPS are both granted, so the saved proximity flag survives opening the
        // screen.
        device(true, true);
        SettingsActivity settings = openSettings();
        assertFalse(view(settings, R.id.swtch_earthquakeThreshold).isChecked());
        assertTrue(view(settings, R.id.emergencypoint).isChecked());
        assertTrue(view(settings, R.id.compatSwitch).isChecked());

        // Without the exemption the saved flag is dropped, saved and sent.
        device(false, true);
        settings = openSettings();
        AppStart.runFor(1000);
        assertFalse(view(settings, R.id.compatSwitch).isChecked());
        assertFalse(prefs().getBoolean(BaseSettings.PROXIMITY_DEGREE, true));
        assertFalse(registered().get("LocationNotificationActive").getAsBoolean());
        // The shelter switch (on) does not stand for the intensity flag (off).
        assertFalse(registered().get("NotificationThresholdActive").getAsBoolean());
        assertFalse(prefs().getBoolean(BaseSettings.INTENSITY_THRESHOLD, true));
    }

    @Test
    public void proximityOnWithoutExemptionOrGpsShowsItsDialogAndFallsBackOff() throws Exception {
        openMap();
        SettingsActivity settings = openSettings();
        // The shadow AlarmManager is captured before the clicks so any alarm they schedule can be
        // checked at the end.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) settings.getSystemService(Context.ALARM_SERVICE));
        // Without the exemption but with GPS on, only the exemption dialog is expected, and the
        // switch falls back off.
        device(false, true);
        view(settings, R.id.compatSwitch).performClick();
        assertTrue(alertShown(settings.getString(R.string.toast_yakınımdaki_afetler)));
        assertFalse(alertShown(settings.getString(R.string.goto_settings_menu)));
        assertFalse(view(settings, R.id.compatSwitch).isChecked());

        // This clears the dialogs from the first click so alertShown looks only at the second.
        ShadowDialog.reset();
        // The exemption is granted but GPS is off: now only the location-settings dialog is
        // expected.
        device(true, false);
        view(settings, R.id.compatSwitch).performClick();
        assertTrue(alertShown(settings.getString(R.string.goto_settings_menu)));
        assertFalse(alertShown(settings.getString(R.string.toast_yakınımdaki_afetler)));
        assertFalse(view(settings, R.id.compatSwitch).isChecked());
        AppStart.runFor(1000);
        assertFalse(prefs().getBoolean(BaseSettings.PROXIMITY_DEGREE, true));
        // Neither refused attempt leaves an alarm behind.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertFalse(registered().get("LocationNotificationActive").getAsBoolean());
    }

    @Test
    public void proximityOnSetsTheQuarterHourAlarmAndOffCancelsIt() throws Exception {
        openMap();
        SettingsActivity settings = openSettings();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) settings.getSystemService(Context.ALARM_SERVICE));
        device(true, true);
        view(settings, R.id.compatSwitch).performClick();
        AppStart.runFor(1000);
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // The repeating alarm uses RTC_WAKEUP with a 15-minute interval: 15 × 60 × 1000 = 900,000
        // ms. Its PendingIntent targets BackgroundService.
        assertEquals(15 * 60 * 1000L, alarm.getIntervalMs());
        assertEquals(BackgroundService.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertTrue(prefs().getBoolean(BaseSettings.PROXIMITY_DEGREE, false));
        assertTrue(registered().get("LocationNotificationActive").getAsBoolean());

        // A second click turns proximity off; the alarm is cancelled and false is saved and sent.
        view(settings, R.id.compatSwitch).performClick();
        AppStart.runFor(1000);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertFalse(prefs().getBoolean(BaseSettings.PROXIMITY_DEGREE, true));
        assertFalse(registered().get("LocationNotificationActive").getAsBoolean());
    }

    @Test
    public void shelterSwitchNeedsGpsFetchesPointsAndBackRemovesOrRedrawsThem() throws Exception {
        openMap();
        map.findViewById(R.id.btnWarning).performClick();
        AppStart.runFor(500);
        // The map draws one shelter marker per entry in the application's area list.
        int shelters = app().getArea().size();
        assertEquals(shelters, map.vectorDataSourceShelterAll.getAll().size());

        SettingsActivity settings = openSettings();
        view(settings, R.id.emergencypoint).performClick();
        // The preference changes on the click itself, before any time passes. The map layer is
        // only emptied once the back button finishes the screen.
        assertFalse(prefs().getBoolean(BaseSettings.SHELTER_THRESHOLD, true));
        clickToolbarBack(settings);
        assertTrue(settings.isFinishing());
        assertEquals(0, map.vectorDataSourceShelterAll.getAll().size());

        settings = openSettings();
        assertFalse(view(settings, R.id.emergencypoint).isChecked());
        // With GPS off the shelter switch is refused with its dialog, and nothing is saved.
        device(true, false);
        view(settings, R.id.emergencypoint).performClick();
        assertTrue(alertShown(settings.getString(R.string.shelter)));
        assertFalse(view(settings, R.id.emergencypoint).isChecked());
        assertFalse(prefs().getBoolean(BaseSettings.SHELTER_THRESHOLD, true));

        device(true, true);
        // Clearing the area list forces a new fetch. Getting back the same count proves the switch
        // reloaded it.
        app().setArea(null);
        view(settings, R.id.emergencypoint).performClick();
        AppStart.runFor(1000);
        assertTrue(prefs().getBoolean(BaseSettings.SHELTER_THRESHOLD, false));
        assertEquals(shelters, app().getArea().size());
        clickToolbarBack(settings);
        // Back from settings redraws every shelter on the map.
        assertEquals(shelters, map.vectorDataSourceShelterAll.getAll().size());
    }

    @Test
    public void recordLinkRegistersWhatAFailedRegistrationLeftAndBackDropsUnsavedCities() throws Exception {
        openMap();
        SettingsActivity settings = openSettings();
        // The id of the second city object is the one ticked through the city screen below.
        int city = app().getCityListFullobject().CityObjects.get(1).Id;
        String api = BaseSettings.BASE_WEB_API_URL;
        // Registration is pointed at a failing path. BASE_WEB_API_URL is static, so it is set back
        // before the record link is tapped.
        BaseSettings.BASE_WEB_API_URL = api + "down/";
        CityScreenTest.tickCityOnCityScreen(settings, 1);
        assertTrue(app().getCityListFullobject().SelectedCity.contains(city));
        // The failed registration leaves the city ticked in memory but never saves it.
        assertTrue(savedCities().SelectedCity.isEmpty());

        clickToolbarBack(settings);
        // Back without a saved registration drops the unsaved selection from memory.
        assertTrue(app().getCityListFullobject().SelectedCity.isEmpty());

        settings = openSettings();
        CityScreenTest.tickCityOnCityScreen(settings, 1);
        BaseSettings.BASE_WEB_API_URL = api;
        // Binding port 0 picks a free port. Closing it right away leaves a port nothing listens
        // on, so the connectivity probe fails.
        try (ServerSocket closed = new ServerSocket(0)) {
            BaseSettings.INTERNET_CHECK_PORT = closed.getLocalPort();
        }
        settings.findViewById(R.id.txt_record).performClick();
        // A failed probe shows the internet alert, and the server record never gets the city.
        assertTrue(alertShown(settings.getString(R.string.internet)));
        AppStart.runFor(500);
        assertFalse(String.valueOf(registered().get("CityIds")).contains(String.valueOf(city)));

        // The probe is now pointed at the test server's own port, so it succeeds.
        BaseSettings.INTERNET_CHECK_PORT = AppStart.server.getPort();
        settings.findViewById(R.id.txt_record).performClick();
        AppStart.runFor(1000);
        // The tap sends exactly the one city, saves it, and keeps the default proximity (off) and
        // intensity (on) flags.
        assertEquals("[" + city + "]", registered().get("CityIds").toString());
        assertEquals(city, (int) savedCities().SelectedCity.get(0));
        assertFalse(prefs().getBoolean(BaseSettings.PROXIMITY_DEGREE, true));
        assertTrue(prefs().getBoolean(BaseSettings.INTENSITY_THRESHOLD, false));
        clickToolbarBack(settings);
        // Once the city is saved, back keeps it in memory.
        assertTrue(app().getCityListFullobject().SelectedCity.contains(city));
    }
}
