/*
 * Checks the city selection screen reached from the settings screen's city row, using
 * SettingsScreenTest's static helpers for the app, its preferences, the opened screens, the JSON
 * the app last registered with and the saved city list. Each click on a row or box is followed by
 * AppStart.runFor so the re-registration finishes before the body is read. Expected CityIds are
 * built with id, which maps a row index to the city's Id in the full city list. The tests cover
 * one selection, click order and removal, the all box, and how the notification flags survive a
 * bulk selection.
 */
package com.evmeno.afaddeprem;

import static com.evmeno.afaddeprem.SettingsScreenTest.app;
import static com.evmeno.afaddeprem.SettingsScreenTest.openMap;
import static com.evmeno.afaddeprem.SettingsScreenTest.openSettings;
import static com.evmeno.afaddeprem.SettingsScreenTest.prefs;
import static com.evmeno.afaddeprem.SettingsScreenTest.registered;
import static com.evmeno.afaddeprem.SettingsScreenTest.savedCities;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.evmeno.afaddeprem.constants.BaseSettings;
import com.evmeno.afaddeprem.dto.DTOCity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import start.AppStart;

/** City screen (job 13), opened from the settings screen's city row. */
@RunWith(RobolectricTestRunner.class)
public class CityScreenTest {
    /**
     * Clicking the city row only records the intended start; the activity is then built from that
     * intent and taken through setup.
     */
    static CityActivity openCities(SettingsActivity settings) {
        settings.findViewById(R.id.layout_city).performClick();
        return Robolectric.buildActivity(CityActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
    }

    static CheckBox box(CityActivity city, int row) {
        // Uses getChildAt, so only rows already laid out in the ListView can be reached by index.
        return ((ListView) city.findViewById(R.id.listView)).getChildAt(row).findViewById(R.id.checkBox);
    }

    /** From the settings screen's city row, the user ticks one row and goes back. */
    static void tickCityOnCityScreen(SettingsActivity settings, int row) throws Exception {
        CityActivity city = openCities(settings);
        ((ListView) city.findViewById(R.id.listView)).getChildAt(row).findViewById(R.id.layout).performClick();
        // Gives the re-registration time to finish before going back to the settings screen.
        AppStart.runFor(1000);
        SettingsScreenTest.clickToolbarBack(city);
    }

    static int id(int row) {
        // Maps a row index to the city's Id; row order is the order of CityObjects.
        return app().getCityListFullobject().CityObjects.get(row).Id;
    }

    @Test
    public void tickingACityRowReRegistersWithTheSelection() throws Exception {
        openMap();
        // Starting with no threshold flag stored makes the later check of its default meaningful.
        assertFalse(prefs().contains(BaseSettings.INTENSITY_THRESHOLD));
        CityActivity city = openCities(openSettings());
        ListView list = city.findViewById(R.id.listView);
        // One row per city in the full list, and row 0 shows the first city's name.
        assertEquals(app().getCityListFullobject().CityObjects.size(), list.getAdapter().getCount());
        assertEquals(app().getCityListFullobject().CityObjects.get(0).Name,
                ((TextView) list.getChildAt(0).findViewById(R.id.txt_city_name)).getText().toString());
        assertFalse(box(city, 0).isChecked());

        app().getCityListFullobject().SelectedCity = null; // the rows' state for nothing selected yet
        // Clicking the row's layout, not its box, also ticks the city.
        list.getChildAt(0).findViewById(R.id.layout).performClick();
        AppStart.runFor(1000);
        assertTrue(box(city, 0).isChecked());
        // CityIds and the saved selection are both a one-element array holding the first city's
        // Id.
        assertEquals("[" + id(0) + "]", registered().get("CityIds").toString());
        assertEquals("[" + id(0) + "]", savedCities().SelectedCity.toString());
        // No threshold flag was ever saved: it counts as on, for the server and when the all box saves it.
        assertTrue(registered().get("NotificationThresholdActive").getAsBoolean());
        // The screen-level checkBox is the all box; clicking it here also saves the threshold
        // flag.
        city.findViewById(R.id.checkBox).performClick();
        AppStart.runFor(1000);
        assertTrue(registered().get("NotificationThresholdActive").getAsBoolean());
        assertTrue(prefs().getBoolean(BaseSettings.INTENSITY_THRESHOLD, false));
    }

    @Test
    public void boxesFollowTheSelectionAndTheAllBoxSelectsOrClearsEveryCity() throws Exception {
        openMap();
        SettingsActivity settings = openSettings();
        CityActivity city = openCities(settings);
        box(city, 2).performClick();
        box(city, 1).performClick();
        AppStart.runFor(1000);
        // CityIds keep the order of the clicks, row 2 before row 1, and are not sorted.
        assertEquals("[" + id(2) + "," + id(1) + "]", registered().get("CityIds").toString());
        // Unticking drops the city's id, not the id at the row's index.
        box(city, 2).performClick();
        AppStart.runFor(1000);
        assertEquals("[" + id(1) + "]", registered().get("CityIds").toString());

        // Reopening the screen rebuilds the boxes from the saved selection, so only row 1 stays
        // ticked.
        city = openCities(settings);
        // Gives the list time to lay out before its rows are read.
        AppStart.runFor(200);
        assertFalse(box(city, 0).isChecked());
        assertTrue(box(city, 1).isChecked());
        assertFalse(box(city, 2).isChecked());

        // With only one city ticked, the all box selects every city, in the order of the full
        // list.
        city.findViewById(R.id.checkBox).performClick();
        AppStart.runFor(1000);
        List<Integer> all = new ArrayList<>();
        for (DTOCity c : app().getCityListFullobject().CityObjects) {
            all.add(c.Id);
        }
        assertEquals(all, app().getCityListFullobject().SelectedCity);
        // List.toString puts a space after each comma while the JSON has none, so spaces are
        // removed before comparing.
        assertEquals(all.toString().replace(" ", ""), registered().get("CityIds").toString());
        assertTrue(box(city, 0).isChecked());
        assertEquals(all, savedCities().SelectedCity);

        // A second click on the all box clears the selection, sending an empty array.
        city.findViewById(R.id.checkBox).performClick();
        AppStart.runFor(1000);
        assertEquals("[]", registered().get("CityIds").toString());
        assertFalse(box(city, 1).isChecked());
    }

    @Test
    public void selectingAllCitiesKeepsEachNotificationFlag() throws Exception {
        // Stores the threshold flag off and the proximity flag on before the map opens.
        openMap(BaseSettings.INTENSITY_THRESHOLD, false, BaseSettings.PROXIMITY_DEGREE, true);
        SettingsScreenTest.device(true, true);
        CityActivity city = openCities(openSettings());
        city.findViewById(R.id.checkBox).performClick();
        AppStart.runFor(1000);
        // Every city is selected and saved.
        assertEquals(app().getCityListFullobject().CityObjects.size(), savedCities().SelectedCity.size());
        assertFalse(prefs().getBoolean(BaseSettings.INTENSITY_THRESHOLD, true));
        assertTrue(prefs().getBoolean(BaseSettings.PROXIMITY_DEGREE, false));
        // The registration sends the stored flags unchanged: threshold still off, location
        // notification still on.
        assertFalse(registered().get("NotificationThresholdActive").getAsBoolean());
        assertTrue(registered().get("LocationNotificationActive").getAsBoolean());
    }
}
