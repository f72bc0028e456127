/*
 * Robolectric tests that open the map screen through EarthquakeMapTest's launcher and check the
 * earthquake rules through what the app shows and stores. One test moves the last GPS fix and the
 * survey radius, clicks the all-events button, and reads the is300km flag it recomputes. Another
 * binds hand-made rows through ListEarthquakeAdapter to check the felt-it button and the magnitude
 * colour. The last two drive the survey dialogs to their end and compare what the test server and
 * preferences hold, then check how a push id extra reorders filteredEartquakes and whether the
 * list sheet opens.
 */
package com.evmeno.afaddeprem;

import static com.evmeno.afaddeprem.EarthquakeMapTest.launcher;
import static com.evmeno.afaddeprem.EarthquakeMapTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evmeno.afaddeprem.adapters.ListEarthquakeAdapter;
import com.evmeno.afaddeprem.constants.BaseSettings;
import com.evmeno.afaddeprem.dto.DTOEarthquake;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import start.AppStart;

/**
 * The rules the earthquake mode rests on: the survey radius, the "felt it" button and magnitude
 * colours, the ends of the survey tree and a refused post, and the push id forms.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EarthquakeRulesTest {

    /**
     * Only latitude and longitude are set on a GPS-provider fix, which is all the radius rule in
     * these tests reads.
     */
    static Location at(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        return location;
    }

    @Test
    public void is300kmIsTheTrueDistanceUnderTheRadiusAndFalseWithoutFix() throws Exception {
        NotificationMapActivity map = open(launcher());
        DTOEarthquake bala = map.app.getEarthquakes().get(0);
        View all = map.findViewById(R.id.btn_All);
        // 280 km due east of the event, then 320 km due north of it.
        map.app.setLastKnownGpsLocation(at(bala.Enlem, bala.Boylam + 280 / (111.195 * Math.cos(Math.toRadians(bala.Enlem)))));
        // Each change to the fix or the radius is followed by a click on btn_All, because the test
        // reads is300km only after that click has re-evaluated it.
        all.performClick();
        assertTrue(bala.is300km);
        // 320 / 111.195 is about 2.88 degrees of latitude, so the fix sits 320 km north on a
        // sphere where one degree spans 111.195 km.
        map.app.setLastKnownGpsLocation(at(bala.Enlem + 320 / 111.195, bala.Boylam));
        all.performClick();
        assertFalse(bala.is300km);
        // Half a degree of longitude spans 55.6·cos(latitude) km, far inside the radius that the
        // 280 and 320 km checks bracket.
        map.app.setLastKnownGpsLocation(at(bala.Enlem, bala.Boylam + 0.5));
        all.performClick();
        assertTrue(bala.is300km);
        // The radius is passed as text in kilometres; at 40 km the same half-degree offset must
        // now fall outside.
        map.app.setANKET_YARI_CAP_KM("40");
        all.performClick();
        assertFalse(bala.is300km);
        // With no fix the flag is false whatever the distance.
        map.app.setLastKnownGpsLocation(null);
        all.performClick();
        assertFalse(bala.is300km);
    }

    /**
     * Date and title are fixed so only magnitude and the three flags vary; notSurveyed goes into
     * isSurvey, which is true while the event still awaits its survey.
     */
    static DTOEarthquake row(double magnitude, boolean near, boolean thisWeek, boolean notSurveyed) {
        DTOEarthquake earthquake = new DTOEarthquake();
        earthquake.Tarih = "01.02.2024 10:20:30";
        earthquake.Baslik = "Yer";
        earthquake.Buyukluk = magnitude;
        earthquake.is300km = near;
        earthquake.ThisWeek = thisWeek;
        earthquake.isSurvey = notSurveyed;
        return earthquake;
    }

    @Test
    public void feltItNeedsRadiusWeekNoSurveyAndFourAndColoursFollowBands() throws Exception {
        NotificationMapActivity map = open(launcher());
        ArrayList<DTOEarthquake> rows = new ArrayList<>();
        rows.add(row(4.0, true, true, true));
        rows.add(row(3.99, true, true, true));
        rows.add(row(5.0, false, true, true));
        rows.add(row(5.0, true, false, true));
        rows.add(row(5.0, true, true, false));
        rows.add(row(0.99, true, true, true));
        rows.add(row(1.0, true, true, true));
        rows.add(row(2.0, true, true, true));
        // Only row 0 meets every condition; row 1 misses only the magnitude of 4, and rows 2 to 4
        // each drop one flag at magnitude 5.
        int[] visible = {View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE};
        // The bands this fixes: 0.99 orange, 1.0 green, 2.0 turquoise, 3.99 purple, 4.0 and 5.0
        // red, so each tested edge belongs to the band above it.
        int[] colours = {R.drawable.earthquake_red, R.drawable.earthquake_purple, R.drawable.earthquake_red, R.drawable.earthquake_red,
                R.drawable.earthquake_red, R.drawable.earthquake_orange, R.drawable.earthquake_green, R.drawable.earthquake_turquoise};
        ListEarthquakeAdapter adapter = new ListEarthquakeAdapter(map, rows, map);
        ListView parent = new ListView(map);
        for (int i = 0; i < rows.size(); i++) {
            View view = adapter.getView(i, null, parent);
            assertEquals("row " + i, visible[i], view.findViewById(R.id.lnHissettin).getVisibility());
            // Constant states are compared because getDrawable returns a new Drawable each time,
            // but one resource shares a single state.
            assertSame("row " + i, map.getDrawable(colours[i]).getConstantState(),
                    view.findViewById(R.id.layoutMagnitude).getBackground().getConstantState());
        }
        // While a push is pending, the first row bound clears it and needs the radius only.
        map.app.setPushEventId("614220");
        // Row 1 fails the magnitude rule, so its button showing here comes from the pending push
        // alone.
        assertEquals(View.VISIBLE, adapter.getView(1, null, parent).findViewById(R.id.lnHissettin).getVisibility());
        assertNull(map.app.getPushEventId());
        // Once the push id is cleared, binding the same row again falls back to the normal rules
        // and hides the button.
        assertEquals(View.GONE, adapter.getView(1, null, parent).findViewById(R.id.lnHissettin).getVisibility());
    }

    @Test
    public void surveyEndsWhereTheTreeEndsAndARefusedPostMarksNothing() throws Exception {
        NotificationMapActivity map = open(launcher());
        // The same flow runs for event 7's id and for 42, which matches no listed event, so each
        // ending is checked for both.
        DTOEarthquake earthquake = map.app.getEarthquakes().get(7);
        for (long eventId : new long[]{earthquake.EventID, 42L}) {
            // askSurvey shows a first dialog; its yes button opens the survey dialog, which then
            // becomes the latest one.
            map.askSurvey(eventId);
            ShadowDialog.getLatestDialog().findViewById(R.id.btnEvet).performClick();
            Dialog survey = ShadowDialog.getLatestDialog();
            TextView no = survey.findViewById(R.id.btnHayir);
            // A no on the first question reaches the end of the tree: the question turns into the
            // thanks text and the no button into finish.
            no.performClick();
            assertEquals(map.getString(R.string.thanks), ((TextView) survey.findViewById(R.id.txtSoru)).getText().toString());
            assertEquals(map.getString(R.string.finish), no.getText().toString());
            no.performClick();
            // The second click posts the answers; 1.5 s lets the post and the dismissal run.
            AppStart.runFor(1500);
            assertFalse(survey.isShowing());
        }
        // The server kept only the single answer for the known event and nothing for 42.
        assertEquals("[{\"Id\":\"Q1\",\"Value\":false}]", AppStart.server.getSurveyAnswers(earthquake.EventID).toString());
        assertNull(AppStart.server.getSurveyAnswers(42L));
        // Only the accepted post is marked in SURVEY_EVENTIDS, and the event's isSurvey is cleared
        // so it no longer offers the survey.
        assertEquals("[" + earthquake.EventID + "]", PreferenceManager.getDefaultSharedPreferences(map).getString(BaseSettings.SURVEY_EVENTIDS, null));
        assertFalse(earthquake.isSurvey);
    }

    @Test
    public void plainPushIdPutsItsEventFirstAndAnUnknownIdOpensNoList() throws Exception {
        // A plain numeric id moves its event to the front, pushing the former first event to
        // second, and opens the list sheet.
        NotificationMapActivity map = open(launcher().putExtra(BaseSettings.PUSH_EVENTID, "613998"));
        assertEquals(613998, map.filteredEartquakes.get(0).EventID);
        assertEquals(614257, map.filteredEartquakes.get(1).EventID);
        assertTrue(map.getSupportFragmentManager().findFragmentByTag("ListBottomSheet") != null);

        // An id in the underscore form that matches no event leaves the order as it was and opens
        // no sheet.
        map = open(launcher().putExtra(BaseSettings.PUSH_EVENTID, "1_999"));
        assertEquals(614257, map.filteredEartquakes.get(0).EventID);
        assertNull(map.getSupportFragmentManager().findFragmentByTag("ListBottomSheet"));
    }
}
