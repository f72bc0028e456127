/*
 * Drives NotificationMapActivity in warning mode through clicks and touches and inspects its map
 * layers. It reads the LocalVectorDataSource fields directly, and the per-level warning layers
 * through reflection. openMap reuses EarthquakeMapTest's launcher and open, optionally adding a
 * push event id, and openWarningMode then clicks the btnWarning segment. Elements are identified
 * by their "Baslik" metadata, and marker styles are checked by colour and by pixel comparison with
 * the drawable, which needs native graphics. tap moves the map so a position lies at the view
 * centre and touches there; sheets are found by fragment tag.
 */
package com.evmeno.afaddeprem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.evmeno.afaddeprem.constants.BaseSettings;
import com.evmeno.afaddeprem.dto.DTOWarning;
import com.evmeno.afaddeprem.fragments.EmergencyPointsBottomSheet;
import com.evmeno.afaddeprem.fragments.WarningDetailsBottomSheet;
import com.renvinor.core.MapPos;
import com.renvinor.datasources.LocalVectorDataSource;
import com.renvinor.projections.EPSG3857;
import com.renvinor.styles.MarkerStyle;
import com.renvinor.ui.MapView;
import com.renvinor.utils.BitmapUtils;
import com.renvinor.vectorelements.Marker;
import com.renvinor.vectorelements.Polygon;
import com.renvinor.vectorelements.VectorElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import start.AppStart;

/** Issue 8: the map in warning mode, its list and detail sheets, marker taps, directions, a warning push. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WarningMapTest {

    /** Splash (with a push id, if any) to the map, as the launcher or a push opens it. */
    private static NotificationMapActivity openMap(String pushEventId) throws Exception {
        // The push id goes in under BaseSettings.PUSH_EVENTID, the key the splash is expected to
        // pass on to the map.
        Intent launch = EarthquakeMapTest.launcher();
        if (pushEventId != null) {
            launch.putExtra(BaseSettings.PUSH_EVENTID, pushEventId);
        }
        NotificationMapActivity map = EarthquakeMapTest.open(launch);
        // A short run lets work posted while the map opens complete before the caller inspects it.
        AppStart.runFor(200);
        return map;
    }

    /** The map opens in earthquake mode; the user picks the "Uyarılar" segment. */
    private static NotificationMapActivity openWarningMode() throws Exception {
        NotificationMapActivity map = openMap(null);
        map.findViewById(R.id.btnWarning).performClick();
        AppStart.runFor(200);
        return map;
    }

    private static List<VectorElement> elements(LocalVectorDataSource source) {
        List<VectorElement> list = new ArrayList<>();
        // Elements are copied index by index into a java.util.List so callers can use for-each and
        // streams.
        for (int i = 0; i < source.getAll().size(); i++) {
            list.add(source.getAll().get(i));
        }
        return list;
    }

    private static List<String> titles(LocalVectorDataSource source) {
        List<String> titles = new ArrayList<>();
        for (VectorElement e : elements(source)) {
            // An element without "Baslik" contributes null.
            titles.add(e.getMetaDataElement("Baslik"));
        }
        return titles;
    }

    /** The per-level warning layers have no accessor. */
    private static List<String> levelLayer(NotificationMapActivity map, int level) throws Exception {
        // The field name is built from the level, for example level 3 reads
        // vectorDataSourceWarnings3. setAccessible lets reflection read it.
        java.lang.reflect.Field f = NotificationMapActivity.class.getDeclaredField("vectorDataSourceWarnings" + level);
        f.setAccessible(true);
        return titles((LocalVectorDataSource) f.get(map));
    }

    private static Marker marker(LocalVectorDataSource source, String title) {
        for (VectorElement e : elements(source)) {
            if (title.equals(e.getMetaDataElement("Baslik"))) {
                return (Marker) e;
            }
        }
        // The failure message lists the titles that are present, to show what was drawn instead.
        throw new AssertionError("no marker " + title + " in " + titles(source));
    }

    private static void assertStyle(NotificationMapActivity map, Marker marker, int drawable, String color) {
        MarkerStyle style = marker.getStyle();
        // The style colour is compared as an ARGB int with the parsed hex string.
        assertEquals(Color.parseColor(color), style.getColor().getARGB());
        Bitmap icon = BitmapFactory.decodeResource(map.getResources(), drawable);
        // sameAs requires equal size, config and pixels. This relies on the native graphics mode
        // decoding real bitmaps.
        assertTrue(BitmapUtils.createAndroidBitmapFromBitmap(style.getBitmap()).sameAs(icon));
    }

    /** The user pans the map to pos, zooms to 14 and taps the centre of the map. */
    private static void tap(NotificationMapActivity map, MapPos pos) throws Exception {
        MapView mapView = map.findViewById(R.id.mapView);
        // Zero durations move and zoom at once, so the view centre lies over pos before the touch.
        mapView.setFocusPos(pos, 0);
        mapView.setZoom(14, 0);
        float x = mapView.getWidth() / 2f, y = mapView.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down/up pair 50 ms apart at the same point is a tap, not a drag.
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppStart.runFor(1000);
    }

    /** The shown dialog of the sheet under tag, or null. */
    private static View sheet(NotificationMapActivity map, String tag) {
        DialogFragment f = (DialogFragment) map.getSupportFragmentManager().findFragmentByTag(tag);
        // Null if the fragment is missing, has no dialog yet, or its dialog is hidden. Otherwise
        // the decor view, so findViewById reaches the sheet's content.
        return f == null || f.getDialog() == null || !f.getDialog().isShowing() ? null : f.getDialog().getWindow().getDecorView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int polygons(NotificationMapActivity map) {
        // Counts only Polygon elements in the layer that also holds the warning markers.
        return (int) elements(map.vectorDataSourceWarningsAll).stream().filter(e -> e instanceof Polygon).count();
    }

    @Test
    public void warningSegmentDrawsStyledWarningsLevelLayersSheltersThenEarthquakesAgain() throws Exception {
        NotificationMapActivity map = openWarningMode();
        LocalVectorDataSource warnings = map.vectorDataSourceWarningsAll;
        // Buzlanma has no level and is left out until a level filter has run.
        assertEquals(List.of("Sağanak yağış", "Yoğun kar", "Kuvvetli yağış", "Fırtına", "Yangın riski"), titles(warnings));
        // Colours and icons differ by warning type: rain and snow have their own icons, other
        // types share ic_warning in their own colours.
        assertStyle(map, marker(warnings, "Sağanak yağış"), R.drawable.rainpt, "#1e88e5");
        assertStyle(map, marker(warnings, "Yoğun kar"), R.drawable.snowpt, "#90caf9");
        assertStyle(map, marker(warnings, "Fırtına"), R.drawable.ic_warning, "#d0080f");
        assertStyle(map, marker(warnings, "Yangın riski"), R.drawable.ic_warning, "#ff6f00");
        // Each of levels 1 to 5 holds exactly one of the five levelled warnings.
        assertEquals(List.of("Yangın riski"), levelLayer(map, 1));
        assertEquals(List.of("Yoğun kar"), levelLayer(map, 2));
        assertEquals(List.of("Sağanak yağış"), levelLayer(map, 3));
        assertEquals(List.of("Kuvvetli yağış"), levelLayer(map, 4));
        assertEquals(List.of("Fırtına"), levelLayer(map, 5));
        // The stand-in answers the Ankara points within 50 km of the device.
        LocalVectorDataSource shelters = map.vectorDataSourceShelterAll;
        assertEquals(List.of("Kızılay Sığınağı", "Gençlik Parkı", "Kuğulu Park", "Balgat Sığınağı"), titles(shelters));
        Bitmap shelterIcon = BitmapFactory.decodeResource(map.getResources(), R.drawable.siginak);
        Bitmap areaIcon = BitmapFactory.decodeResource(map.getResources(), R.drawable.toplanmaalani2);
        // Shelters and assembly areas get different icons.
        assertTrue(BitmapUtils.createAndroidBitmapFromBitmap(marker(shelters, "Kızılay Sığınağı").getStyle().getBitmap()).sameAs(shelterIcon));
        assertTrue(BitmapUtils.createAndroidBitmapFromBitmap(marker(shelters, "Kuğulu Park").getStyle().getBitmap()).sameAs(areaIcon));

        map.findViewById(R.id.btnEarthquake).performClick();
        AppStart.runFor(200);
        // Switching back to earthquake mode draws 50 earthquakes and empties both the warning and
        // the shelter layers.
        assertEquals(50, elements(map.vectorDataSourceEarthquakeAll).size());
        assertEquals(0, elements(warnings).size());
        assertEquals(0, elements(shelters).size());
    }

    @Test
    public void levelButtonsRefilterLevellessWarningJoinsAllLayerSheltersFollowSetting() throws Exception {
        NotificationMapActivity map = openWarningMode();
        LocalVectorDataSource warnings = map.vectorDataSourceWarningsAll;
        // A level button keeps only that level: level 3 stays, the level 4 layer is emptied, and
        // all four shelters remain.
        map.findViewById(R.id.btn_33).performClick();
        assertEquals(List.of("Sağanak yağış"), titles(warnings));
        assertEquals(List.of("Sağanak yağış"), levelLayer(map, 3));
        assertEquals(List.of(), levelLayer(map, 4));
        assertEquals(4, elements(map.vectorDataSourceShelterAll).size());
        map.findViewById(R.id.btn_55).performClick();
        assertEquals(List.of("Fırtına"), titles(warnings));
        map.findViewById(R.id.btn_All2).performClick();
        // btn_All2 shows all six warnings, with the levelless Buzlanma last and styled like snow.
        assertEquals(List.of("Sağanak yağış", "Yoğun kar", "Kuvvetli yağış", "Fırtına", "Yangın riski", "Buzlanma"), titles(warnings));
        assertEquals(List.of("Yoğun kar"), levelLayer(map, 2));
        assertStyle(map, marker(warnings, "Buzlanma"), R.drawable.snowpt, "#90caf9");
        // No shelter near the device: the level buttons draw none.
        map.app.setArea(new ArrayList<>());
        // With an empty area list, a level button draws no shelters.
        map.findViewById(R.id.btn_22).performClick();
        assertEquals(0, elements(map.vectorDataSourceShelterAll).size());

        // With the shelter setting off, the level filter still works but no shelters are drawn.
        PreferenceManager.getDefaultSharedPreferences(map).edit().putBoolean(BaseSettings.SHELTER_THRESHOLD, false).commit();
        map.findViewById(R.id.btn_11).performClick();
        assertEquals(List.of("Yangın riski"), titles(warnings));
        assertEquals(0, elements(map.vectorDataSourceShelterAll).size());
    }

    @Test
    public void warningListRowOpensDetailWhosePolygonShowsForFiveSeconds() throws Exception {
        NotificationMapActivity map = openWarningMode();
        map.findViewById(R.id.btnBottomSheet).performClick();
        AppStart.runFor(300);
        View list = sheet(map, "ListBottomSheet");
        ListView rows = list.findViewById(R.id.list_lv_earthquake);
        assertEquals(6, rows.getCount()); // the list keeps Buzlanma, which has no level
        // filteredWarning index 1 is the warning behind list row 1.
        DTOWarning snow = map.filteredWarning.get(1);
        // Splits "dd.MM.yyyy HH:mm" into the date and time the row shows in separate fields.
        String[] when = new SimpleDateFormat("dd.MM.yyyy HH:mm").format(snow.RecordDate).split(" ");
        View row = rows.getChildAt(1);
        assertEquals("Yoğun kar", text(row, R.id.txtDeep));
        assertEquals("Erzurum - Palandöken", text(row, R.id.txtPlace));
        assertEquals(when[0], text(row, R.id.txtDate));
        assertEquals(when[1], text(row, R.id.txtClock));
        // The white snow icon is tinted with the warning's Style, #90caf9 (the filter adds 1 to blue).
        Bitmap icon = ((BitmapDrawable) ((ImageView) row.findViewById(R.id.imageView)).getDrawable()).getBitmap();
        // The centre pixel is used because the icon's edges may be transparent.
        int pixel = icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2);
        assertEquals(0xff90cafa, pixel);

        // Clicks position 1 with id 1, the same row checked above.
        rows.performItemClick(row, 1, 1);
        AppStart.runFor(300);
        // Opening the detail closes the list sheet.
        assertNull(sheet(map, "ListBottomSheet"));
        View detail = sheet(map, "detail");
        assertEquals("Yoğun kar", text(detail, R.id.tvDerinlik));
        assertEquals("Erzurum - Palandöken", text(detail, R.id.tvBaslik));
        assertEquals("Yüksek kesimlerde yoğun kar yağışı bekleniyor.", text(detail, R.id.txtDetail));
        assertEquals(when[1], text(detail, R.id.tvSaat));

        // Showing the polygon closes the detail and adds a single polygon to the warnings layer.
        detail.findViewById(R.id.ivShowPolygon).performClick();
        AppStart.runFor(300);
        assertNull(sheet(map, "detail"));
        assertEquals(1, polygons(map));
        Polygon area = (Polygon) elements(map.vectorDataSourceWarningsAll).stream().filter(e -> e instanceof Polygon).findFirst().get();
        EPSG3857 proj = new EPSG3857();
        // The 40 km circle around Palandöken (39.87 N, 41.25 E), read as longitude, latitude.
        assertNotNull(area.getClickPos(proj.fromWgs84(new MapPos(41.25, 39.87)), 1));
        // At 39.87° latitude, 0.30° of longitude is about 0.30 × 111.3 × cos 39.87° ≈ 25.6 km,
        // which is inside the circle. The swapped pair on the next check is far away and outside.
        assertNotNull(area.getClickPos(proj.fromWgs84(new MapPos(41.55, 39.87)), 1));
        assertNull(area.getClickPos(proj.fromWgs84(new MapPos(39.87, 41.25)), 1));
        MapView mapView = map.findViewById(R.id.mapView);
        // Showing the polygon zooms the map to 8.
        assertEquals(8, mapView.getZoom(), 0);
        // Removal needs about 5 s of real time, so the test sleeps 5300 ms and then idles the main
        // looper so queued work runs. Afterwards only the five markers remain.
        Thread.sleep(5300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, polygons(map));
        assertEquals(5, elements(map.vectorDataSourceWarningsAll).size());
    }

    @Test
    public void markerTapsOpenWarningAndShelterDetailsAndDirectionsLeadToThePoint() throws Exception {
        NotificationMapActivity map = openWarningMode();
        MapPos rain = marker(map.vectorDataSourceWarningsAll, "Kuvvetli yağış").getPos();
        tap(map, rain);
        View detail = sheet(map, "detail");
        assertTrue(map.getSupportFragmentManager().findFragmentByTag("detail") instanceof WarningDetailsBottomSheet);
        assertEquals("Kuvvetli yağış", text(detail, R.id.tvDerinlik));
        assertEquals("İstanbul - Kadıköy", text(detail, R.id.tvBaslik));
        // A tap inside the shown warning polygon, away from the marker, opens nothing.
        detail.findViewById(R.id.ivShowPolygon).performClick();
        AppStart.runFor(300);
        assertEquals(1, polygons(map));
        // 20,000 EPSG:3857 units east of the marker is still inside the shown polygon, and the tap
        // opens no sheet.
        tap(map, new MapPos(rain.getX() + 20000, rain.getY()));
        assertNull(map.getSupportFragmentManager().findFragmentByTag("detail"));

        // Tapping a shelter marker opens an EmergencyPointsBottomSheet under the same "detail"
        // tag.
        tap(map, marker(map.vectorDataSourceShelterAll, "Kuğulu Park").getPos());
        assertTrue(map.getSupportFragmentManager().findFragmentByTag("detail") instanceof EmergencyPointsBottomSheet);
        View point = sheet(map, "detail");
        assertEquals("Kuğulu Park", text(point, R.id.tvBaslik));
        assertEquals("Ankara", text(point, R.id.il));
        assertEquals("Çankaya", text(point, R.id.ilce));
        assertEquals("Kavaklıdere", text(point, R.id.mahalle));
        assertEquals("Toplanma Alanı", text(point, R.id.tip));
        point.findViewById(R.id.details_btn_getDirection).performClick();
        AppStart.runFor(300);
        Intent directions = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        // saddr is the device's last known position and daddr the point. The intent is targeted at
        // the maps app's package, and the sheet closes.
        assertEquals("https://maps.google.com/maps?saddr=39.92,32.85&daddr=39.902,32.861", directions.getDataString());
        assertEquals("com.google.android.apps.maps", directions.getComponent().getPackageName());
        assertNull(sheet(map, "detail"));

        // Without a fix of the device the maps app gets the destination only.
        map.getMobileApplication().setLastKnownGpsLocation(null);
        tap(map, marker(map.vectorDataSourceShelterAll, "Balgat Sığınağı").getPos());
        assertEquals("Sığınak", text(sheet(map, "detail"), R.id.tip));
        sheet(map, "detail").findViewById(R.id.details_btn_getDirection).performClick();
        assertEquals("https://maps.google.com/maps?daddr=39.898,32.823", shadowOf(map).getNextStartedActivity().getDataString());
    }

    @Test
    public void warningPushOpensWarningModeWithThatWarningsDetail() throws Exception {
        // The test expects this push id to open the map in warning mode, select the warning with
        // EventId 3103 and show its detail.
        NotificationMapActivity map = openMap("2_3103");
        assertTrue(((RadioButton) map.findViewById(R.id.btnWarning)).isChecked());
        assertEquals(5, elements(map.vectorDataSourceWarningsAll).size());
        assertEquals(3103, map.selectedWarning.EventId);
        assertEquals("Kuvvetli yağış", text(sheet(map, "detail"), R.id.tvDerinlik));
    }

    @Test
    public void warningPushOfAnUnknownWarningOpensWarningModeWithoutDetail() throws Exception {
        // For an id that matches no warning, warning mode still opens, no detail is shown, and
        // isActive stays false.
        NotificationMapActivity map = openMap("2_9999");
        assertTrue(((RadioButton) map.findViewById(R.id.btnWarning)).isChecked());
        assertEquals(5, elements(map.vectorDataSourceWarningsAll).size());
        assertNull(map.getSupportFragmentManager().findFragmentByTag("detail"));
        assertFalse(map.isActive);
    }
}
