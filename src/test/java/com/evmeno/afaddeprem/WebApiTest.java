/*
 * Exercises EWebApi and the two JSON HTTP clients end to end against the server held in
 * AppStart.server, checking both the decoded DTOs and what that server recorded. Before each test,
 * setUp calls AppStart.prepareDevice and puts a fixed DTODevice in the AppSession singleton before
 * building the EWebApi. Most assertions test properties of the data rather than fixed values:
 * order, magnitude bands, polygon containment and links between survey questions. The last test
 * stops the server and clears AppStart.server, so its null checks come after every call that needs
 * the server.
 */
package com.evmeno.afaddeprem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evmeno.afaddeprem.application.AppSession;
import com.evmeno.afaddeprem.constants.BaseSettings;
import com.evmeno.afaddeprem.dto.DTOCity;
import com.evmeno.afaddeprem.dto.DTODevice;
import com.evmeno.afaddeprem.dto.DTODeviceLocation;
import com.evmeno.afaddeprem.dto.DTOEarthquake;
import com.evmeno.afaddeprem.dto.DTOEmergencyPoint;
import com.evmeno.afaddeprem.dto.DTOLocation;
import com.evmeno.afaddeprem.dto.DTOQuestionsServis;
import com.evmeno.afaddeprem.dto.DTOResult;
import com.evmeno.afaddeprem.dto.DTOSetting;
import com.evmeno.afaddeprem.dto.DTOSurveyQuestion;
import com.evmeno.afaddeprem.dto.DTOSurveyServisObject;
import com.evmeno.afaddeprem.dto.DTOWarning;
import com.evmeno.afaddeprem.entity.EWebApi;
import com.evmeno.afaddeprem.net.BackgroundJsonHttpClient;
import com.evmeno.afaddeprem.net.JSONHttpClient;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.io.WKTReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import start.AppStart;

/** The app's network layer (EWebApi -> MobileWebApi -> JSONHttpClient, and the background client) against the web API. */
@RunWith(RobolectricTestRunner.class)
public class WebApiTest {

    private Context context;
    private EWebApi api;
    private DTODevice device;

    @Before
    public void setUp() throws Exception {
        AppStart.prepareDevice();
        context = RuntimeEnvironment.getApplication();
        device = new DTODevice();
        device.DeviceId = "webapi-test-device";
        device.Platform = "Android";
        // The session holds this device before EWebApi is constructed; registration and the survey
        // post reuse the same object, so its DeviceId is the key looked up on the server.
        AppSession.getInstance().setDevice(device);
        api = new EWebApi(context);
    }

    @Test
    public void earthquakesAreDecodedNewestFirstWithTheirBands() {
        // An empty DTOEarthquake serves as the request for the full list; the request built from
        // the newest EventID further down must return nothing.
        ArrayList<DTOEarthquake> all = api.getAllEarthquakes(new DTOEarthquake());

        assertTrue(all.size() > 50);
        for (DTOEarthquake e : all) {
            // Each magnitude maps to a band through thresholds 1 to 4. For example, 2.7 fails the
            // checks for below 1 and below 2 and passes below 3, giving band 3, and any magnitude
            // of 4 or more gives band 5. Grup must match that band.
            int band = e.Buyukluk < 1 ? 1 : e.Buyukluk < 2 ? 2 : e.Buyukluk < 3 ? 3 : e.Buyukluk < 4 ? 4 : 5;
            assertEquals(band, (int) e.Grup);
            assertFalse(e.YakinYerlesimMerkezleri.isEmpty());
        }
        // Only the first two dates are compared, so this checks the head of the list, not every
        // pair.
        assertTrue(all.get(0).Tarih.compareTo(all.get(1).Tarih) >= 0);
        DTOEarthquake newest = new DTOEarthquake();
        newest.EventID = all.get(0).EventID;
        assertTrue("nothing newer than the newest", api.getAllEarthquakes(newest).isEmpty());
    }

    @Test
    public void warningsAreDecodedWithPointInsideTheirPolygon() throws Exception {
        ArrayList<DTOWarning> warnings = api.getWarnings();

        assertFalse(warnings.isEmpty());
        for (DTOWarning w : warnings) {
            // Coordinate takes x then y, so longitude is x. JTS contains is false for a point
            // lying only on the polygon boundary, so each point must be strictly inside its
            // polygon.
            assertTrue(new WKTReader().read(w.GeoLocWkt).contains(
                    new GeometryFactory().createPoint(new Coordinate(w.LonX, w.LatY))));
        }
    }

    @Test
    public void registrationKeepsTheDevice() {
        DTODevice answer = api.registerUserDevice(device);

        assertEquals("webapi-test-device", answer.DeviceId);
        // Reads what the server stored, not the reply, so this proves the platform was sent as
        // well as the id.
        assertEquals("Android", AppStart.server.getDevice("webapi-test-device").get("Platform").getAsString());
    }

    @Test
    public void emergencyPointsComeNearestFirstAndNoneFarAway() {
        DTOLocation ankara = new DTOLocation();
        ankara.x = 32.85;
        ankara.y = 39.92;
        ArrayList<DTOEmergencyPoint> near = api.getEmergencyPoints(ankara);

        assertFalse(near.isEmpty());
        for (int i = 1; i < near.size(); i++) {
            // Uses <=, so points at equal distance may come in either order.
            assertTrue(distance(ankara, near.get(i - 1)) <= distance(ankara, near.get(i)));
        }
        DTOLocation sea = new DTOLocation();
        sea.x = 20.0;
        sea.y = 34.0;
        // A point at 20 E, 34 N, far from any expected point, must give an empty list, so the
        // endpoint filters by distance.
        assertTrue(api.getEmergencyPoints(sea).isEmpty());
    }

    private static double distance(DTOLocation l, DTOEmergencyPoint p) {
        // Plain Euclidean distance in degrees, with no earth curvature. For example, from 32.85,
        // 39.92 to 33.85, 39.92 it gives 1.0.
        return Math.hypot(l.x - p.lonX, l.y - p.latY);
    }

    @Test
    public void citiesSettingsAndQuestionTree() {
        ArrayList<DTOCity> cities = api.getCityListRequest();
        assertTrue(cities.size() > 1);
        assertNotNull(cities.get(0).Name);

        Map<String, String> settings = new HashMap<>();
        for (DTOSetting s : api.getAppSettings()) {
            // If two settings share a Key, the later one overwrites the earlier one.
            settings.put(s.Key, s.Value);
        }
        assertEquals("300", settings.get("ANKET_YARI_CAP_KM"));

        Map<String, DTOSurveyQuestion> questions = new HashMap<>();
        for (DTOSurveyQuestion q : api.getSurveyQuestions()) {
            questions.put(q.Id, q);
        }
        DTOSurveyQuestion q = questions.get("Q1");
        int steps = 0;
        // Follows the Yes links from Q1 until one is null. A cycle in those links would loop
        // forever, and a missing Q1 fails with a NullPointerException.
        while (q.Yes != null) {
            assertTrue(questions.containsKey(q.Yes));
            q = questions.get(q.Yes);
            steps++;
        }
        assertTrue(steps > 0);
    }

    @Test
    public void surveyResultFollowsEventAndAnswers() {
        DTOSurveyServisObject survey = new DTOSurveyServisObject();
        survey.Device = device;
        // Takes the newest earthquake's EventID so that the event is one the server knows.
        survey.EarthquakeEventId = api.getAllEarthquakes(new DTOEarthquake()).get(0).EventID;
        // Questions is still empty here, so the post must fail.
        assertFalse("no answers", api.postSurveyQuestions(survey).IsSuccess);

        DTOQuestionsServis answer = new DTOQuestionsServis();
        answer.Id = "Q1";
        answer.Value = true;
        survey.Questions.add(answer);
        assertTrue(api.postSurveyQuestions(survey).IsSuccess);
        // Checks that the server now holds exactly one answer set for this event.
        assertEquals(1, AppStart.server.getSurveyAnswers(survey.EarthquakeEventId).size());

        // Event id 1 is expected to match no known event.
        survey.EarthquakeEventId = 1;
        assertFalse("unknown event", api.postSurveyQuestions(survey).IsSuccess);
    }

    @Test
    public void backgroundClientPostsWithTheSavedHeaders() {
        // commit writes these values synchronously, so they are stored before the client below is
        // built and reads them.
        context.getSharedPreferences("com.evmeno.afaddeprem.application", Context.MODE_PRIVATE).edit()
                .putString("background_identitiy", "")
                .putString("background_deviceid", "background-device")
                .putString("background_applicationid", "2").commit();
        DTODeviceLocation location = new DTODeviceLocation();
        location.D = "background-device";
        location.X = 32.85;
        location.Y = 39.92;

        // Bypasses EWebApi and posts straight through the background client with the headers saved
        // above.
        DTODeviceLocation answer = new BackgroundJsonHttpClient(context)
                .PostObject(BaseSettings.BASE_WEB_API_URL + "Device/UpdateDeviceLocation", location, DTODeviceLocation.class);

        assertEquals(39.92, answer.Y, 0);
        assertEquals(32.85, AppStart.server.getLastLocation("background-device").get("X").getAsDouble(), 0);
    }

    @Test
    public void errorsGiveNullAndServerTimeSetsTheOffset() {
        // Sets a deliberately large offset; after any successful call it must be within 5000 ms,
        // so the server's time resets it.
        AppSession.getInstance().setTimeDifferenceServerWithClient(123456789L);
        assertNotNull(api.getAppSettings());
        assertTrue(Math.abs(AppSession.getInstance().getTimeDifferenceServerWithClient()) < 5000);

        // A null body makes the client return null instead of throwing.
        assertNull("a body that doesn't parse", new JSONHttpClient(context)
                .PostObject(BaseSettings.BASE_WEB_API_URL + "Common/GetCityList", null, DTOResult.class));

        // After this the server is gone, so any call that needs it must come earlier in this test.
        AppStart.server.stop();
        AppStart.server = null;
        // With the server unreachable, the api methods return null rather than an empty list or an
        // exception.
        assertNull("the server down", api.getCityListRequest());
        assertNull(api.getAllEarthquakes(new DTOEarthquake()));
    }
}
