/*
 * Runs the app from VideoSplash to NotificationMapActivity against AppStart's fake server and
 * checks the earthquake mode of the map screen: the marker layers, the list and detail sheets, the
 * survey, sharing, the GPS and compass buttons, a push launch and the first-run guides. Layers are
 * read by index through layer, so the constants must match the order the screen adds its layers.
 * The map's blink, ring and update timers run in real time, so await polls with short sleeps and
 * drains the main looper between checks. PROJ turns a latitude and longitude into map coordinates
 * so marker positions can be compared with the data.
 */
package com.evmeno.afaddeprem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evmeno.afaddeprem.application.AppSession;
import com.evmeno.afaddeprem.constants.BaseSettings;
import com.evmeno.afaddeprem.dto.ApiAuthHeader;
import com.evmeno.afaddeprem.dto.DTOEarthquake;
import com.evmeno.afaddeprem.dto.DTOSettlement;
import com.evmeno.afaddeprem.fragments.EarthquakeDetailsBottomSheet;
import com.renvinor.core.MapPos;
import com.renvinor.datasources.LocalVectorDataSource;
import com.renvinor.layers.VectorLayer;
import com.renvinor.projections.EPSG3857;
import com.renvinor.styles.MarkerStyle;
import com.renvinor.ui.MapView;
import com.renvinor.vectorelements.Billboard;
import com.renvinor.vectorelements.Line;
import com.renvinor.vectorelements.Marker;
import com.renvinor.vectorelements.VectorElement;
import com.renvinor.wrappedcommons.VectorElementVector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import start.AppStart;

/**
 * The earthquake mode of the map screen, reached as the launcher (or a push) opens the app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EarthquakeMapTest {
    // The map's layers in the order initMapSettings adds them.
    static final int GPS = 1, ALL = 2, BANDS = 5, EFFECT = 15, RINGS = 17;
    /**
     * Web Mercator projection; fromWgs84 takes a MapPos with x first, so the longitude field
     * Boylam is passed before Enlem.
     */
    static final EPSG3857 PROJ = new EPSG3857();

    /** Launches VideoSplash with the intent and builds the map screen it opens. */
    static NotificationMapActivity open(Intent launch) throws Exception {
        // Sets up the device before the splash starts, then runs the splash through create, start
        // and resume.
        AppStart.prepareDevice();
        VideoSplash splash = Robolectric.buildActivity(VideoSplash.class, launch).setup().get();
        NotificationMapActivity map = AppStart.followToMap(splash);
        assertNotNull("the splash opens the map", map);
        // Lets the map screen's posted work run before the test reads it.
        AppStart.runFor(300);
        return map;
    }

    static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    static VectorElementVector layer(NotificationMapActivity map, int index) {
        MapView mapView = map.findViewById(R.id.mapView);
        // Each layer at these indices is a VectorLayer over a LocalVectorDataSource; getAll
        // returns the elements held at the moment of the call.
        return ((LocalVectorDataSource) ((VectorLayer) mapView.getLayers().get(index)).getDataSource()).getAll();
    }

    static void touch(View view, float x, float y, long time) {
        // A down and an up at the same point 40 ms apart make a single tap; two such taps close
        // together make a double tap.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 40, MotionEvent.ACTION_UP, x, y, 0));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void assertAt(DTOEarthquake earthquake, MapPos pos) {
        MapPos expected = PROJ.fromWgs84(new MapPos(earthquake.Boylam, earthquake.Enlem));
        // A tolerance of one map unit absorbs rounding in the projection.
        assertEquals(expected.getX(), pos.getX(), 1);
        assertEquals(expected.getY(), pos.getY(), 1);
    }

    /** Opens the list sheet with the list button; its ListView. */
    static ListView openList(NotificationMapActivity map) throws Exception {
        map.findViewById(R.id.btnBottomSheet).performClick();
        AppStart.runFor(300);
        // The list opens as a dialog, so its ListView is taken from the latest dialog.
        return ShadowDialog.getLatestDialog().findViewById(R.id.list_lv_earthquake);
    }

    /** Waits up to ms of real time (the map's timers are real ones) for the condition. */
    static void await(long ms, java.util.function.BooleanSupplier condition) throws Exception {
        // Each pass sleeps 200 ms of real time and then runs the looper for 100; the condition is
        // checked once more after the deadline and the test fails if it is still false.
        long end = System.currentTimeMillis() + ms;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(200);
            AppStart.runFor(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void earthquakeModeDrawsBandsBlinksFiltersAndUpdatesEveryMinute() throws Exception {
        NotificationMapActivity map = open(launcher());
        ArrayList<DTOEarthquake> earthquakes = map.app.getEarthquakes();
        DTOEarthquake newest = earthquakes.get(0);
        VectorElementVector all = layer(map, ALL);
        // Fifty events on the all layer; the newest is first and carries pos and index 0 and its
        // magnitude as text.
        assertEquals(50, all.size());
        VectorElement first = all.get(0);
        assertEquals(newest.Baslik, first.getMetaDataElement("Baslik"));
        assertEquals(newest.Enlem + "," + newest.Boylam, first.getMetaDataElement("LatLong"));
        assertEquals("0", first.getMetaDataElement("pos"));
        assertEquals("0", first.getMetaDataElement("index"));
        assertEquals("4.6", first.getMetaDataElement("Mag"));
        assertAt(newest, ((Marker) first).getPos());
        // Each band layer holds only its band's markers, all in that band's style.
        Set<MarkerStyle> styles = new HashSet<>();
        // The band of a marker is min(4, floor(magnitude)): 4.6 gives 4, 3.0 gives 3, and anything
        // from 4 up stays in band 4, whose layer is BANDS + 4.
        for (int band = 0; band < 5; band++) {
            VectorElementVector inBand = layer(map, BANDS + band);
            for (int i = 0; i < inBand.size(); i++) {
                double magnitude = Double.parseDouble(inBand.get(i).getMetaDataElement("Mag"));
                assertEquals(band, Math.min(4, (int) Math.floor(magnitude)));
                // Every marker in a band shares one style object, and the five bands use five
                // different styles.
                assertSame(((Marker) inBand.get(0)).getStyle(), ((Marker) inBand.get(i)).getStyle());
            }
            styles.add(((Marker) inBand.get(0)).getStyle());
        }
        assertEquals(5, styles.size());
        assertTrue(styles.contains(((Marker) first).getStyle()));
        // Within ANKET_YARI_CAP_KM (300) of Ankara: Bala yes, Van no.
        assertTrue(newest.is300km);
        assertEquals("Van-Tuşba", earthquakes.get(2).Baslik);
        assertFalse(earthquakes.get(2).is300km);

        // The newest earthquake blinks on the effect layer.
        await(3000, () -> layer(map, EFFECT).size() == 1);
        // The blinking marker sits on the newest event, and the effect layer empties again within
        // three seconds.
        assertAt(newest, ((Marker) layer(map, EFFECT).get(0)).getPos());
        await(3000, () -> layer(map, EFFECT).size() == 0);

        // The group 5 button leaves only events whose Grup is 5 on the all layer; the band 4 layer
        // holds the same count and band 2 is empty.
        map.findViewById(R.id.btn_5).performClick();
        int group5 = 0;
        for (DTOEarthquake earthquake : earthquakes) {
            group5 += earthquake.Grup == 5 ? 1 : 0;
        }
        assertEquals(group5, layer(map, ALL).size());
        assertEquals(group5, layer(map, BANDS + 4).size());
        assertEquals(0, layer(map, BANDS + 2).size());

        // The API knows an event newer than the app's latest: the minute update fetches it and
        // redraws the group the user is on.
        earthquakes.remove(0);
        // Redrawing the all group after removing the newest puts the former second event,
        // magnitude 3.0, first.
        map.findViewById(R.id.btn_All).performClick();
        assertEquals("3.0", layer(map, ALL).get(0).getMetaDataElement("Mag"));
        // Waits up to 80 seconds because the update runs once a minute; the newest EventID back in
        // front shows the update fetched it.
        await(80000, () -> map.app.getEarthquakes().get(0).EventID == newest.EventID);
        assertEquals(50, layer(map, ALL).size());
        assertEquals("4.6", layer(map, ALL).get(0).getMetaDataElement("Mag"));
    }

    @Test
    public void listRowOpensDetailWithSettlementsZoomsAndDrawsRings() throws Exception {
        NotificationMapActivity map = open(launcher());
        DTOEarthquake newest = map.app.getEarthquakes().get(0);
        ListView rows = openList(map);
        Dialog list = ShadowDialog.getLatestDialog();
        assertEquals(50, rows.getAdapter().getCount());
        View row = rows.getChildAt(0);
        // The row splits Tarih at the space into a date and a clock text, and shows the depth with
        // a km suffix.
        assertEquals(newest.Tarih, text(row, R.id.txtDate) + " " + text(row, R.id.txtClock));
        assertEquals(newest.Derinlik + " km", text(row, R.id.txtDeep));
        assertEquals(newest.Baslik, text(row, R.id.txtPlace));
        assertEquals("4.6", text(row, R.id.txtMagnitude));
        // A magnitude of 4.6 gets the red background, compared through the drawable's constant
        // state.
        assertSame(map.getDrawable(R.drawable.earthquake_red).getConstantState(),
                row.findViewById(R.id.layoutMagnitude).getBackground().getConstantState());
        // Only the first row offers the survey.
        assertEquals(View.VISIBLE, row.findViewById(R.id.lnHissettin).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.lnHissettin).getVisibility());

        // Choosing a row closes the list sheet and opens the detail sheet for that event.
        rows.performItemClick(row, 0, 0);
        AppStart.runFor(300);
        assertFalse(list.isShowing());
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals(newest.Baslik, text(detail.getWindow().getDecorView(), R.id.tvBaslik));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnSurvey).getVisibility());
        ListView places = detail.findViewById(R.id.listView);
        // The detail lists three settlements; the first shows city, town, village and the nearest
        // settlement's distance.
        assertEquals(3, places.getAdapter().getCount());
        View place = places.getAdapter().getView(0, null, places);
        DTOSettlement nearest = newest.YakinYerlesimMerkezleri.get(0);
        assertEquals("Ankara Bala Kesikköprü " + nearest.Mesafe, text(place, R.id.txt_city) + " " + text(place, R.id.txt_town)
                + " " + text(place, R.id.txt_village) + " " + text(place, R.id.txt_distance));

        MapView mapView = map.findViewById(R.id.mapView);
        // The map zooms to 16 and centres on the event.
        assertEquals(16, mapView.getZoom(), 0);
        assertAt(newest, mapView.getFocusPos());
        // The rings are drawn later on a timer, so the test waits for at least two elements; the
        // first is a Line.
        await(3000, () -> layer(map, RINGS).size() >= 2);
        assertTrue(layer(map, RINGS).get(0) instanceof Line);

        // A nearby, recent, unsurveyed event without a magnitude offers no survey.
        detail.findViewById(R.id.list_btn_close).performClick();
        AppStart.runFor(300);
        // Without a magnitude the row shows empty magnitude text and hides the survey.
        newest.Buyukluk = null;
        row = openList(map).getChildAt(0);
        assertEquals("", text(row, R.id.txtMagnitude));
        assertEquals(View.GONE, row.findViewById(R.id.lnHissettin).getVisibility());
    }

    @Test
    public void switchingTabsKeepsOneMinuteUpdateWhichSkipsAnEmptyList() throws Exception {
        NotificationMapActivity map = open(launcher());
        // Counts threads named the way java.util.Timer names its threads; three tab round trips
        // must not leave more timers than before.
        long timers = timerThreads();
        for (int i = 0; i < 3; i++) {
            map.findViewById(R.id.btnWarning).performClick();
            map.findViewById(R.id.btnEarthquake).performClick();
        }
        // Gives cancelled timers' threads time to end before counting.
        Thread.sleep(500);
        assertTrue(timerThreads() <= timers);

        // With the event list emptied, waiting past one minute lets one update run, and it leaves
        // the list empty.
        map.app.getEarthquakes().clear();
        long minute = System.currentTimeMillis() + 62000;
        await(65000, () -> System.currentTimeMillis() > minute);
        assertTrue(map.app.getEarthquakes().isEmpty());
    }

    private static long timerThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    @Test
    public void detailSheetFromTheNoArgumentFactoryOutlivesRecreation() throws Exception {
        NotificationMapActivity map = open(launcher());
        // The sheet is created with no arguments; the test passes if showing it and recreating the
        // activity throw nothing.
        EarthquakeDetailsBottomSheet.newInstance().show(map.getSupportFragmentManager(), "empty");
        AppStart.runFor(300);
        map.recreate();
        AppStart.runFor(300);
    }

    @Test
    public void tapOnMarkerOpensItsDetailAndDoubleTapZoomsIn() throws Exception {
        NotificationMapActivity map = open(launcher());
        MapView mapView = map.findViewById(R.id.mapView);
        DTOEarthquake van = map.app.getEarthquakes().get(2);
        // Centres the map on the third event, so a tap at the view's centre lands on its marker.
        mapView.setFocusPos(PROJ.fromWgs84(new MapPos(van.Boylam, van.Enlem)), 0);
        touch(mapView, mapView.getWidth() / 2f, mapView.getHeight() / 2f, SystemClock.uptimeMillis());
        AppStart.runFor(300);
        // The tapped marker selects that very event object and opens its detail.
        assertSame(van, map.selectedEarthquake);
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals(van.Baslik, text(detail.getWindow().getDecorView(), R.id.tvBaslik));
        detail.findViewById(R.id.list_btn_close).performClick();
        AppStart.runFor(300);

        // Two taps 150 ms apart at the same point make a double tap, which raises the zoom by
        // exactly one, from 6 to 7.
        mapView.setZoom(6, 0);
        long time = SystemClock.uptimeMillis();
        touch(mapView, 5, 5, time);
        touch(mapView, 5, 5, time + 150);
        assertEquals(7, mapView.getZoom(), 0);
    }

    @Test
    public void surveyWalksTheTreePostsAndTheEventNoLongerOffersIt() throws Exception {
        NotificationMapActivity map = open(launcher());
        DTOEarthquake newest = map.app.getEarthquakes().get(0);
        // The survey link on the first row first asks whether to take part, with surveyDescription
        // as its text.
        openList(map).getChildAt(0).findViewById(R.id.lnHissettin).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(BaseSettings.surveyDescription, text(ask.getWindow().getDecorView(), R.id.txtSoru));
        ask.findViewById(R.id.btnEvet).performClick();
        Dialog survey = ShadowDialog.getLatestDialog();
        TextView question = survey.findViewById(R.id.txtSoru);
        assertEquals("Depremi hissettiniz mi?", question.getText().toString());
        // Yes to the first question, then no twice; the answers posted are Q1, Q2 and Q4, so a no
        // to the second question skips Q3.
        survey.findViewById(R.id.btnEvet).performClick();
        assertEquals("Eşyalar sallandı mı?", question.getText().toString());
        survey.findViewById(R.id.btnHayir).performClick();
        assertEquals("Kapı ve pencereler titredi mi?", question.getText().toString());
        survey.findViewById(R.id.btnHayir).performClick();
        // After the last answer the thanks text shows with only the no button left, and that
        // button closes the survey.
        assertEquals(map.getString(R.string.thanks), question.getText().toString());
        assertEquals(View.GONE, survey.findViewById(R.id.btnEvet).getVisibility());
        survey.findViewById(R.id.btnHayir).performClick();
        AppStart.runFor(1500);
        assertFalse(survey.isShowing());

        assertEquals("[{\"Id\":\"Q1\",\"Value\":true},{\"Id\":\"Q2\",\"Value\":false},{\"Id\":\"Q4\",\"Value\":false}]",
                AppStart.server.getSurveyAnswers(newest.EventID).toString());
        // The answered EventID is kept under EVENTIDS as a JSON array, the event's isSurvey is
        // cleared and its row no longer offers the survey.
        assertEquals("[" + newest.EventID + "]", PreferenceManager.getDefaultSharedPreferences(map).getString("EVENTIDS", null));
        assertFalse(newest.isSurvey);
        assertEquals(View.GONE, openList(map).getChildAt(0).findViewById(R.id.lnHissettin).getVisibility());
    }

    @Test
    public void shareSendsTextAndTheLogoThroughTheFileProvider() throws Exception {
        NotificationMapActivity map = open(launcher());
        ListView rows = openList(map);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        AppStart.runFor(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnShare).performClick();

        // Sharing starts a chooser that wraps a send intent of type image/png with the place,
        // magnitude and detail link as text.
        Intent chooser = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        assertEquals("Ankara-Bala-Kesikköprü -4.6 Büyüklüğünde deprem oldu. Detay Link : https://deprem.afad.gov.tr/depremdetay?eventID=614257",
                send.getStringExtra(Intent.EXTRA_TEXT));
        Uri logo = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The logo goes through the file provider from the cache directory with read permission
        // granted, and its decoded pixels equal the asset app_icon1.png.
        assertEquals("content://com.evmeno.afaddeprem.fileprovider/cache/app_logo.png", logo.toString());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Bitmap shared = BitmapFactory.decodeStream(map.getContentResolver().openInputStream(logo));
        Bitmap asset = BitmapFactory.decodeStream(map.getAssets().open("app_icon1.png"));
        assertTrue(shared.sameAs(asset));
    }

    @Test
    public void gpsButtonShowsAndRemovesOwnMarkerOrExplainsAndCompassResetsRotation() throws Exception {
        NotificationMapActivity map = open(launcher());
        MapView mapView = map.findViewById(R.id.mapView);
        View gps = map.findViewById(R.id.fabGps);
        // The location the application holds is where the own marker must appear.
        Location fix = map.getMobileApplication().getLastKnownGpsLocation();
        // The first click adds the own marker, centres on it and zooms to 14; the second removes
        // it and returns to zoom 4.5.
        gps.performClick();
        assertEquals(1, layer(map, GPS).size());
        MapPos own = PROJ.fromWgs84(new MapPos(fix.getLongitude(), fix.getLatitude()));
        assertEquals(own.getX(), ((Billboard) layer(map, GPS).get(0)).getPos().getX(), 1);
        assertEquals(own.getY(), mapView.getFocusPos().getY(), 1);
        assertEquals(14, mapView.getZoom(), 0);
        gps.performClick();
        assertEquals(0, layer(map, GPS).size());
        assertEquals(4.5, mapView.getZoom(), 0);

        // With no known location the button shows the konumbilgi toast and adds no marker.
        map.getMobileApplication().setLastKnownGpsLocation(null);
        gps.performClick();
        assertTrue(ShadowToast.showedToast(map.getString(R.string.konumbilgi)));
        assertEquals(0, layer(map, GPS).size());

        // With the GPS provider off, the button shows the settings alert instead, and its positive
        // button opens the location source settings.
        shadowOf((LocationManager) map.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        gps.performClick();
        AlertDialog settings = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(map.getString(R.string.gps_settings_menu), shadowOf(settings).getMessage().toString());
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.runFor(100);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(map).getNextStartedActivity().getAction());

        // The compass button turns the map back to rotation 0.
        mapView.setMapRotation(40, 0);
        map.findViewById(R.id.fBtnCompass).performClick();
        assertEquals(0, mapView.getMapRotation(), 0);
    }

    @Test
    public void pushOpensTheMapWithThePushedEarthquakeFirstInTheList() throws Exception {
        // The push extra names event 614220, which becomes first in filteredEartquakes.
        NotificationMapActivity map = open(launcher().putExtra(BaseSettings.PUSH_EVENTID, "1_614220"));
        assertEquals(614220, map.filteredEartquakes.get(0).EventID);
        // The push opens the list sheet by itself, tagged ListBottomSheet, with the pushed 3.0
        // event above the newest 4.6 one.
        ListView rows = ShadowDialog.getLatestDialog().findViewById(R.id.list_lv_earthquake);
        assertNotNull(map.getSupportFragmentManager().findFragmentByTag("ListBottomSheet"));
        assertEquals("3.0", text(rows.getChildAt(0), R.id.txtMagnitude));
        assertEquals("4.6", text(rows.getChildAt(1), R.id.txtMagnitude));
        // The push id is consumed after use.
        assertNull(map.app.getPushEventId());
    }

    @Test
    public void firstRunGuidesOneByOneThenGpsAlertAndHeadersSecondRunNone() throws Exception {
        NotificationMapActivity map = open(launcher());
        ViewGroup content = map.findViewById(android.R.id.content);
        // The four guides appear in this order, each as the last child of the content view, and a
        // touch dismisses one to show the next.
        int[] titles = {R.string.bildirim_ayarlarıtitle, R.string.mevcut_konumtitle, R.string.listtitle, R.string.kırılımtitle};
        for (int i = 0; i < titles.length; i++) {
            ViewGroup guide = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
            assertTrue(guide instanceof GuideView);
            assertEquals(map.getString(titles[i]), ((TextView) ((ViewGroup) guide.getChildAt(0)).getChildAt(0)).getText().toString());
            // GPS is switched off before the last guide is dismissed, so the GPS alert follows the
            // guides.
            if (i == titles.length - 1) {
                shadowOf((LocationManager) map.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
            }
            touch(guide, 10, 10, SystemClock.uptimeMillis());
        }
        // Only the screen's own layout is left under content.
        assertEquals(1, content.getChildCount());
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals(map.getString(R.string.gps_settings_menu), shadowOf(alert).getMessage().toString());
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // The first run stored the request headers in the named preferences file that the
        // background code reads.
        SharedPreferences background = map.getSharedPreferences("com.evmeno.afaddeprem.application", Context.MODE_PRIVATE);
        ApiAuthHeader header = AppSession.getInstance().getApiAuthHeader();
        assertEquals(header.getIdentity(), background.getString("background_identitiy", null));
        assertEquals("a1b2c3d4e5f60718", background.getString("background_deviceid", null));
        assertEquals(String.valueOf(header.getApplicationId()), background.getString("background_applicationid", null));

        // Second run; the update check finds no store and shows nothing.
        NotificationMapActivity again = open(launcher());
        // Waits for the update check to finish, then checks that no guide was added and the latest
        // alert is still the first run's.
        Thread.sleep(1000);
        AppStart.runFor(500);
        assertEquals(1, ((ViewGroup) again.findViewById(android.R.id.content)).getChildCount());
        assertSame(alert, ShadowAlertDialog.getLatestAlertDialog());
    }
}
