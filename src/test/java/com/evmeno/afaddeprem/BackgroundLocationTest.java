/*
 * Drives both background location paths under Robolectric: BackgroundService's broadcast leading
 * to Foreground, and LocationWorker started the way WorkManager starts it. Each test first stores
 * the request headers the background code reads from a named preferences file, then places a GPS
 * last-known location with moveTo or setFix. It then checks what the fake server in AppStart
 * received, per device id, and the lastLat and lastLong strings left in default preferences. The
 * distance tests rest on STEP: one step stays under 1 km and two steps pass it, so the two paths
 * can be told apart by where each measures from.
 */
package com.evmeno.afaddeprem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.evmeno.afaddeprem.application.AppSession;
import com.evmeno.afaddeprem.dto.ApiAuthHeader;
import com.evmeno.afaddeprem.service.BackgroundService;
import com.evmeno.afaddeprem.service.Foreground;
import com.evmeno.afaddeprem.service.LocationWorker;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import start.AppStart;

/**
 * Background location: the alarm's broadcast, the foreground service the system then starts, and
 * LocationWorker run as WorkManager runs it. Play services are not installed here, so the fused
 * location request fails (ApiException 17) as on such a device; both read the GPS fix.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundLocationTest {
    /**
     * Key under which the fake server records the headers of the latest location post;
     * getLastHeaders(UPDATE) reads them back.
     */
    private static final String UPDATE = "Device/UpdateDeviceLocation";
    /** About 0.6 km of latitude. */
    private static final double STEP = 0.0054;

    /**
     * The application, its default preferences and the location object that prepareDevice returns.
     * The location object is kept so that moveTo can change the same instance and register it
     * again as the GPS last-known location.
     */
    private Application app;
    private SharedPreferences prefs;
    private Location fix;

    @Before
    public void setUp() throws Exception {
        // prepareDevice runs before anything reads the application, and its returned location is
        // the one every later moveTo edits.
        fix = AppStart.prepareDevice();
        app = RuntimeEnvironment.getApplication();
        // Default preferences hold lastLat and lastLong as String.valueOf(double), which is why
        // the assertions compare strings.
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
    }

    @Test
    public void alarmStartsForegroundWhichPostsTheFixWithTheHeadersTheFirstRunSaved() throws Exception {
        // Going from the splash to the map performs the first run, which stores the background
        // headers; this test uses those instead of saveHeaders.
        AppStart.followToMap(Robolectric.buildActivity(VideoSplash.class).setup().get());
        ApiAuthHeader header = AppSession.getInstance().getApiAuthHeader();

        // No lastLat is saved yet, so this run has no earlier point to measure against and the
        // prepared location is posted.
        startForegroundByAlarm();

        JsonObject posted = AppStart.server.getLastLocation(header.getDeviceId());
        // The post carries longitude as X and latitude as Y, while the preferences keep them under
        // lastLat and lastLong; 32.85 and 39.92 are the two coordinates of the prepared location.
        assertEquals(32.85, posted.get("X").getAsDouble(), 1e-9);
        assertEquals(39.92, posted.get("Y").getAsDouble(), 1e-9);
        Map<String, String> sent = AppStart.server.getLastHeaders(UPDATE);
        assertEquals(header.getIdentity(), sent.get("Identity"));
        assertEquals(header.getDeviceId(), sent.get("DeviceId"));
        // ApplicationId is an int in the header object but goes out as its decimal string.
        assertEquals(String.valueOf(header.getApplicationId()), sent.get("ApplicationId"));
        assertEquals("39.92", prefs.getString("lastLat", null));
        assertEquals("32.85", prefs.getString("lastLong", null));
    }

    /** Foreground keeps the last posted point, so small moves add up until they pass 1 km. */
    @Test
    public void foregroundPostsOnceTheMovesFromTheLastPostedPointPass1Km() throws Exception {
        // A device id used only by this test, so getLastLocation(device) sees only the posts this
        // test caused.
        String device = saveHeaders("fg-steps");
        // Marks 39.92, 32.85 as the last posted point.
        savePoint(39.92, 32.85);
        // One step of 0.0054 degrees is about 0.6 km, under 1 km, so nothing is posted and lastLat
        // keeps its old value, because Foreground saves only when it posts.
        moveTo(39.92 + STEP);
        startForegroundByAlarm();
        assertNull(AppStart.server.getLastLocation(device));
        assertEquals("39.92", prefs.getString("lastLat", null));

        // Two steps from the same saved point: 0.0108 degrees, about 1.2 km, past 1 km, so
        // Foreground posts and saves the new latitude.
        moveTo(39.92 + 2 * STEP);
        startForegroundByAlarm();
        assertEquals(39.92 + 2 * STEP, AppStart.server.getLastLocation(device).get("Y").getAsDouble(), 1e-9);
        // Built with String.valueOf on the same sum so it matches the exact text Foreground
        // stores.
        assertEquals(String.valueOf(39.92 + 2 * STEP), prefs.getString("lastLat", null));
    }

    @Test
    public void workerPostsTheFixSavesItAndReArmsThe15MinuteAlarm() throws Exception {
        String device = saveHeaders("worker");
        // The worker's future completes with success even though this run also re-arms the alarm.
        assertEquals(ListenableWorker.Result.success(), runWorker());

        assertEquals(39.92, AppStart.server.getLastLocation(device).get("Y").getAsDouble(), 1e-9);
        // fg-id is the identity saveHeaders writes, so the worker took its headers from that
        // preferences file.
        assertEquals("fg-id", AppStart.server.getLastHeaders(UPDATE).get("Identity"));
        assertEquals("39.92", prefs.getString("lastLat", null));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        // 15 * 60 * 1000 is 900000 ms, a repeating alarm of 15 minutes.
        assertEquals(15 * 60 * 1000, alarm.interval);
        // The alarm fires: its broadcast reaches BackgroundService, which starts Foreground on O+.
        alarm.operation.send();
        // Lets the main looper deliver the pending broadcast before the started service is read.
        AppStart.runFor(100);
        assertEquals(Foreground.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /** The worker saves every fix, so it measures from its previous run, not from the posted point. */
    @Test
    public void workerMeasuresFromThePreviousFixAndFallsBackToTheNetworkFix() throws Exception {
        String device = saveHeaders("worker-steps");
        savePoint(39.92, 32.85);
        moveTo(39.92 + STEP);
        runWorker();
        // The first step is only about 0.6 km, yet lastLat already moved: the worker saves every
        // location, posted or not.
        assertEquals(String.valueOf(39.92 + STEP), prefs.getString("lastLat", null));
        moveTo(39.92 + 2 * STEP);
        runWorker();
        // The second step is again about 0.6 km from the previous run's point, so no post, even
        // though the total from the start is about 1.2 km, the case where Foreground does post.
        assertNull(AppStart.server.getLastLocation(device));
        assertEquals(String.valueOf(39.92 + 2 * STEP), prefs.getString("lastLat", null));

        Location network = new Location(LocationManager.NETWORK_PROVIDER);
        network.setLatitude(41.01);
        network.setLongitude(28.97);
        // Clearing the GPS last-known location makes the worker use the network provider's
        // location instead.
        setFix(LocationManager.GPS_PROVIDER, null);
        setFix(LocationManager.NETWORK_PROVIDER, network);
        runWorker();
        // 41.01, 28.97 is hundreds of kilometres from the saved point, so it is posted; X equal to
        // 28.97 shows the network longitude was used.
        assertEquals(28.97, AppStart.server.getLastLocation(device).get("X").getAsDouble(), 1e-9);
    }

    /** Foreground goes on with either location permission; the worker needs both. */
    @Test
    public void withCoarsePermissionOnlyForegroundPostsAndTheWorkerDoesNot() throws Exception {
        // Only the fine permission is denied, so coarse stays as it was.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        String device = saveHeaders("coarse");
        runWorker();
        assertNull(AppStart.server.getLastLocation(device));
        // The worker also saved nothing, so it stopped before reading any location.
        assertNull(prefs.getString("lastLat", null));
        startForegroundByAlarm();
        assertNotNull(AppStart.server.getLastLocation(device));
    }

    /** Without any location permission Foreground posts nothing, but still enters and leaves the foreground. */
    @Test
    public void withoutLocationPermissionForegroundStillCallsStartForeground() throws Exception {
        // Both location permissions denied.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        String device = saveHeaders("none");
        Foreground service = startForegroundByAlarm();
        assertNull(AppStart.server.getLastLocation(device));
        // 66 is the notification id Foreground passed to startForeground; the service entered the
        // foreground even with nothing to post.
        assertEquals(66, shadowOf(service).getLastForegroundNotificationId());
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    /** The alarm's broadcast to BackgroundService, then the service start the system makes. */
    private Foreground startForegroundByAlarm() {
        // Calls onReceive directly as the alarm's broadcast would; BackgroundService starts
        // Foreground through the context, and Robolectric records that start instead of running
        // it.
        new BackgroundService().onReceive(app, new Intent(app, BackgroundService.class));
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(Foreground.class.getName(), start.getComponent().getClassName());
        // Builds Foreground from the recorded intent, so the service sees what the system would
        // deliver, then runs onCreate and onStartCommand with flags 0 and start id 1.
        return Robolectric.buildService(Foreground.class, start).create().startCommand(0, 1).get();
    }

    /** LocationWorker created and started as WorkManager's WorkerWrapper does. */
    private ListenableWorker.Result runWorker() throws Exception {
        // One thread serves as both the worker's background executor and the task executor; it is
        // shut down in finally so each call leaves no thread behind.
        ExecutorService background = Executors.newSingleThreadExecutor();
        try {
            // A fresh random id, empty input data, no tags and run attempt 0, as for a first run
            // of this work.
            WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.<String>emptyList(),
                    new WorkerParameters.RuntimeExtras(), 0, background, new WorkManagerTaskExecutor(background),
                    WorkerFactory.getDefaultWorkerFactory(), null, null);
            ListenableWorker worker = WorkerFactory.getDefaultWorkerFactory()
                    .createWorkerWithDefaultFallback(app, LocationWorker.class.getName(), params);
            // Blocks up to 20 seconds for the worker's result; a timeout throws and fails the
            // test.
            return worker.startWork().get(20, TimeUnit.SECONDS);
        } finally {
            background.shutdown();
        }
    }

    /** What NotificationMapActivity.saveHeaders keeps on the first run. */
    private String saveHeaders(String device) {
        // These key names, spelling included, are the ones the background code reads; commit
        // writes at once, so the values are there before the service or worker starts.
        app.getSharedPreferences("com.evmeno.afaddeprem.application", Context.MODE_PRIVATE).edit()
                .putString("background_identitiy", "fg-id").putString("background_deviceid", device)
                .putString("background_applicationid", "3").commit();
        return device;
    }

    private void savePoint(double lat, double lon) {
        // Saved as strings in the same form the app stores, so the distance check starts from
        // exactly this point.
        prefs.edit().putString("lastLat", String.valueOf(lat)).putString("lastLong", String.valueOf(lon)).commit();
    }

    private void setFix(String provider, Location location) {
        // Passing null removes the provider's last-known location.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(provider, location);
    }

    private void moveTo(double lat) {
        // Longitude stays at 32.85, so each move is purely north-south and the distance comes from
        // the latitude difference alone.
        fix.setLatitude(lat);
        fix.setLongitude(32.85);
        setFix(LocationManager.GPS_PROVIDER, fix);
    }
}
