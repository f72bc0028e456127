/*
 * Launches VideoSplash with a main intent after AppStart.prepareDevice and checks what it fetched
 * and stored, through AppStart's test server and the MobileAplication instance, and which activity
 * it opened. One test compares the earthquakes the app keeps with the raw list fetched directly
 * through EWebApi, fixing how titles, dates, ThisWeek and isSurvey are derived. The failure tests
 * break the connectivity-probe port, the API base URL or one endpoint, and expect an alert instead
 * of the map.
 */
package com.evmeno.afaddeprem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.TextView;

import com.evmeno.afaddeprem.application.AppSession;
import com.evmeno.afaddeprem.application.MobileAplication;
import com.evmeno.afaddeprem.constants.BaseSettings;
import com.evmeno.afaddeprem.dto.DTODevice;
import com.evmeno.afaddeprem.dto.DTOEarthquake;
import com.evmeno.afaddeprem.entity.EWebApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import start.AppStart;

/** The splash job: VideoSplash registers the device, loads the data and opens the map after 3 s. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private MobileAplication app;

    @Before
    public void setUp() throws Exception {
        AppStart.prepareDevice();
        app = (MobileAplication) RuntimeEnvironment.getApplication();
    }

    private VideoSplash launch() {
        // setup() runs create, start and resume. No time is advanced here, so each caller moves
        // the clock with AppStart.
        return Robolectric.buildActivity(VideoSplash.class, new Intent(Intent.ACTION_MAIN)).setup().get();
    }

    private String alertMessage() {
        // This fails the test when no alert has been shown. Otherwise it returns the text of the
        // latest alert.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("an alert is shown", dialog);
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void splashRegistersLoadsDataAndOpensMap() throws Exception {
        // Waits up to 10,000 ms of run time for the splash to start its next activity.
        Intent next = AppStart.waitForNextActivity(launch(), 10000);

        assertNotNull(next);
        assertEquals(NotificationMapActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(AppStart.server.getDevice("a1b2c3d4e5f60718"));
        assertTrue(app.getEarthquakes().size() > 50);
        assertTrue(app.getWarnings().size() > 0);
        assertEquals("300", app.getANKET_YARI_CAP_KM());
        assertNotNull(app.getCityListFullobject().CityObjects);
        assertTrue(app.getSurveyQuestions().size() > 0);
        // The survey questions are expected to be cached in preferences as well as held in memory.
        String cached = PreferenceManager.getDefaultSharedPreferences(app).getString(BaseSettings.SURVEYQESTİONS_SHARED_KEY, null);
        assertNotNull("the questions are cached", cached);
    }

    @Test
    public void earthquakesGetDateTitleWeekAndSurveyRules() throws Exception {
        DTODevice device = new DTODevice();
        device.DeviceId = "a1b2c3d4e5f60718";
        // The session gets a device before EWebApi is called directly for the raw list.
        AppSession.getInstance().setDevice(device);
        ArrayList<DTOEarthquake> raw = new EWebApi(app).getAllEarthquakes(new DTOEarthquake());
        // The second raw earthquake is marked as already surveyed, so it alone should end with
        // isSurvey false.
        long surveyed = raw.get(1).EventID;
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(BaseSettings.SURVEY_EVENTIDS, "[" + surveyed + "]").commit();

        AppStart.waitForNextActivity(launch(), 10000);

        Map<Long, DTOEarthquake> byId = new HashMap<>();
        for (DTOEarthquake e : app.getEarthquakes()) {
            byId.put(e.EventID, e);
        }
        boolean foreign = false, sea = false, recent = false, old = false;
        for (DTOEarthquake r : raw) {
            DTOEarthquake e = byId.get(r.EventID);
            // yyyy-MM-ddTHH:mm:ss becomes dd.MM.yyyy HH:mm:ss (the stand-in keeps times relative to now)
            long shown = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").parse(e.Tarih).getTime();
            // Shown and raw times may differ by less than 120,000 ms (two minutes).
            assertTrue(Math.abs(shown - new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(r.Tarih).getTime()) < 120000);
            // Title rules: with Il "-" the title is Diger, or "" when Diger is also "-". A foreign
            // event's title starts with Ulke + "-" + Il. For Türkiye, parts equal to "-" are
            // skipped: Il "A", Ilce "B", Koy "-" gives "A-B".
            if (r.Il.equals("-")) {
                assertEquals(r.Diger.equals("-") ? "" : r.Diger, e.Baslik);
                sea = true;
            } else if (!r.Ulke.equals("Türkiye")) {
                assertTrue(e.Baslik.startsWith(r.Ulke + "-" + r.Il));
                foreign = true;
            } else {
                String title = r.Il + (r.Ilce.equals("-") ? "" : "-" + r.Ilce) + (r.Koy.equals("-") ? "" : "-" + r.Koy);
                assertEquals(title, e.Baslik);
            }
            // Whole days by integer division: 3.9 days old gives 3, so ThisWeek is true; 4.0 days
            // gives 4, so it is false.
            long days = (System.currentTimeMillis() - shown) / 86400000L;
            assertEquals("ThisWeek for " + days + " days", days < 4, e.ThisWeek);
            recent |= days < 4;
            old |= days >= 4;
            assertEquals(r.EventID != surveyed, e.isSurvey);
        }
        // The raw data must reach every branch, or some title and ThisWeek rules would go
        // untested.
        assertTrue(foreign && sea && recent && old);
    }

    @Test
    public void failingProbeShowsInternetAlertAndRegistersNothing() throws Exception {
        // The probe port is changed to 1, on which the test expects the connectivity probe to
        // fail.
        BaseSettings.INTERNET_CHECK_PORT = 1;
        // A new ANDROID_ID, so finding no server record under it shows nothing was registered.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0f0f0f0f0f0f0f0f");

        VideoSplash splash = launch();
        AppStart.runFor(5000);

        assertEquals(splash.getString(R.string.internet), alertMessage());
        assertNull(AppStart.server.getDevice("0f0f0f0f0f0f0f0f"));
        // No activity is started after the failed probe.
        assertNull(shadowNext(splash));
    }

    @Test
    public void registrationAnsweringNothingIsRetriedThreeTimesThenAlerts() throws Exception {
        BaseSettings.BASE_WEB_API_URL = AppStart.server.url() + "gone/";
        // Clearing the log first means the count below covers only this launch.
        ShadowLog.clear();

        VideoSplash splash = launch();
        AppStart.runFor(8000);

        // Four request logs: the first attempt plus three retries.
        assertEquals(4, ShadowLog.getLogsForTag("CHECKUSERDEVICEREQUEST").size());
        assertEquals("Bağlantı sağlanamadı.Lütfen tekrar deneyiniz.", alertMessage());
        assertFalse(splash.isSplashGetData);
    }

    @Test
    public void earthquakesAnsweringNothingAreRetriedThreeTimesThenAlert() throws Exception {
        // The server fails this endpoint until the list is cleared. The finally block clears it
        // because AppStart.server is shared.
        AppStart.server.failing.add("Earthquake/GetRawEarthquakes");
        try {
            VideoSplash splash = launch();
            AppStart.runFor(8000);

            // Registration succeeded; only the earthquake fetch failed.
            assertNotNull(AppStart.server.getDevice("a1b2c3d4e5f60718"));
            assertEquals("Bağlantı sağlanamadı.Lütfen tekrar deneyiniz.", alertMessage());
            assertFalse(splash.isSplashGetData);
        } finally {
            AppStart.server.failing.clear();
        }
    }

    private static Intent shadowNext(VideoSplash splash) {
        return org.robolectric.Shadows.shadowOf(splash).getNextStartedActivity();
    }
}
