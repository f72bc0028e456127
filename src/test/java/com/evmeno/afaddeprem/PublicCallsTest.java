/*
 * Robolectric tests that call public entry points directly, as their callers would. The layer
 * picker, settings dialog, battery alert and ring timer run on the map screen reached from the
 * splash. The tile source, web API and JSONHttpClient run against the test server after
 * AppStart.prepareDevice. The checks read visible dialog state, map layers, preferences and what
 * AppStart.server recorded. Several tests share process-wide state: the AppSession singleton's
 * device, auth header and clock offset, and the default ProxySelector, which one test swaps and
 * restores in a finally block. Failure cases use a port with nothing listening and a one-shot
 * socket server that cuts a body short.
 */
package com.evmeno.afaddeprem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.evmeno.afaddeprem.application.AppSession;
import com.evmeno.afaddeprem.async.GenericAsyncTask;
import com.evmeno.afaddeprem.application.MobileAplication;
import com.evmeno.afaddeprem.constants.BaseSettings;
import com.evmeno.afaddeprem.dialogs.AddLayerDialog;
import com.evmeno.afaddeprem.dialogs.Alerts;
import com.evmeno.afaddeprem.dialogs.SettingsDialog;
import com.evmeno.afaddeprem.dto.DTODevice;
import com.evmeno.afaddeprem.dto.DTODeviceLocation;
import com.evmeno.afaddeprem.dto.DTOEarthquake;
import com.evmeno.afaddeprem.dto.DTOSelectCity;
import com.evmeno.afaddeprem.modal.KillingSelfTimer;
import com.evmeno.afaddeprem.modal.MyHttpTileDataSource;
import com.evmeno.afaddeprem.net.JSONHttpClient;
import com.evmeno.afaddeprem.net.MobileWebApi;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvinor.core.MapPos;
import com.renvinor.core.MapTile;
import com.renvinor.core.TileData;
import com.renvinor.datasources.LocalVectorDataSource;
import com.renvinor.layers.Layer;
import com.renvinor.layers.RasterTileLayer;
import com.renvinor.layers.VectorLayer;
import com.renvinor.projections.EPSG3857;
import com.renvinor.ui.MapView;
import com.renvinor.vectorelements.Line;
import com.renvinor.wrappedcommons.MapPosVector;
import com.renvinor.wrappedcommons.UnsignedCharVector;
import com.renvinor.wrappedcommons.VectorElementVector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.zip.GZIPInputStream;

import server.WebApiServer;
import start.AppStart;

/**
 * Public calls that no screen reaches yet, each called as its caller would: on the map screen
 * reached from the splash as the start does, or with the app prepared as the start prepares it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublicCallsTest {

    /**
     * The id the server is queried by: the session device and location bodies carry it, and the
     * settings test expects the device registered under it.
     */
    private static final String DEVICE_ID = "a1b2c3d4e5f60718";

    /**
     * After the screen opens, 1.7 s of run time lets start-up work finish before a test acts on
     * the map.
     */
    private static NotificationMapActivity openMap() throws Exception {
        NotificationMapActivity map = EarthquakeMapTest.open(EarthquakeMapTest.launcher());
        AppStart.runFor(1700);
        return map;
    }

    /**
     * The socket binds an ephemeral port and is closed on leaving the try, so the returned port
     * normally refuses connections.
     */
    private static int closedPort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /**
     * Dialogs show and dismiss through posted main-thread work, so tests drain the main looper
     * before checking them.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Layers are copied into a List so that whole layer sets can be compared with equals.
     */
    private static List<Layer> layers(MapView mapView) {
        List<Layer> layers = new ArrayList<>();
        for (int i = 0; i < mapView.getLayers().count(); i++) {
            layers.add(mapView.getLayers().get(i));
        }
        return layers;
    }

    /**
     * Fails if the map holds more than one raster layer; returns null when it holds none.
     */
    private static RasterTileLayer rasterLayer(MapView mapView) {
        RasterTileLayer found = null;
        for (Layer layer : layers(mapView)) {
            if (layer instanceof RasterTileLayer) {
                assertNull("one raster layer", found);
                found = (RasterTileLayer) layer;
            }
        }
        return found;
    }

    @Test
    public void addLayerDialogListsLayersAndPickingOneChangesTheTileLayer() throws Exception {
        NotificationMapActivity map = openMap();
        MapView mapView = map.findViewById(R.id.mapView);
        RasterTileLayer before = rasterLayer(mapView);
        String[] layers = {"Google Uydu Görüntüsü", "Google Harita Görüntüsü", "Ornekyazilim Harita Görüntüsü"};

        // The names are only labels for the rows; 2 is the index checked when the dialog opens.
        new AddLayerDialog().showDialog(map, layers, 2);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListView list = dialog.findViewById(R.id.lwLayersMap);
        assertEquals(3, list.getCount());
        assertEquals(2, list.getCheckedItemPosition());
        for (int i = 0; i < 3; i++) {
            CheckedTextView row = (CheckedTextView) list.getChildAt(i);
            assertEquals(layers[i], row.getText().toString());
            assertEquals(i == 2, row.isChecked());
        }
        // The only layer URL the map has is at index 0.
        list.performItemClick(list.getChildAt(0), 0, 0);
        idle();
        assertFalse(dialog.isShowing());
        RasterTileLayer after = rasterLayer(mapView);
        assertNotNull(after);
        assertNotSame(before, after);

        new AddLayerDialog().showDialog(map, layers, 0);
        idle();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Closing with the button keeps the current layer object unchanged.
        dialog.findViewById(R.id.info_btn_close).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertSame(after, rasterLayer(mapView));

        new AddLayerDialog().showDialog(map, layers, 0);
        idle();
        dialog = ShadowDialog.getLatestDialog();
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertFalse("back closes it, though it is not cancelable", dialog.isShowing());
    }

    @Test
    public void settingsDialogSavesChosenCitiesAndRegistersThemAndSavesTheThreshold() throws Exception {
        NotificationMapActivity map = openMap();
        MobileAplication app = (MobileAplication) map.getApplication();
        DTOSelectCity cities = app.getCityListFullobject();
        // Index 1 must exist and differ from index 0 for the two-city check below.
        assertTrue(cities.CityNames.size() > 2);
        boolean[] saved = new boolean[cities.CityNames.size()];
        // The saved selection marks only index 1, so the spinner's text starts as that single
        // name.
        saved[1] = true;
        cities.SelectedItems = saved;

        new SettingsDialog().showDialog(map, app);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        com.thomashaertel.widget.MultiSpinner spinner = dialog.findViewById(R.id.spinnerMulti);
        assertEquals(cities.CityNames.get(1), spinner.getText().toString());

        spinner.performClick();
        idle();
        AlertDialog choices = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = choices.getListView();
        assertEquals(cities.CityNames.size(), list.getCount());
        // Checking row 0 adds it to the saved row 1; the positive button confirms, and 2 s lets
        // the save and the server registration complete.
        list.performItemClick(list.getChildAt(0), 0, 0);
        choices.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.runFor(2000);

        // Ids are listed in index order as a JSON array, the same form in the preference's
        // SelectedCity and the server's CityIds; the spinner joins names with ", ".
        String expected = "[" + cities.CityObjects.get(0).Id + "," + cities.CityObjects.get(1).Id + "]";
        assertEquals(cities.CityNames.get(0) + ", " + cities.CityNames.get(1), spinner.getText().toString());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        JsonObject stored = new JsonParser().parse(prefs.getString(BaseSettings.CITY_OBJECT_SHARED_KEY, null)).getAsJsonObject();
        assertEquals(expected, stored.get("SelectedCity").toString());
        assertEquals(expected, AppStart.server.getDevice(DEVICE_ID).get("CityIds").toString());

        CheckBox threshold = dialog.findViewById(R.id.chk_threshold);
        // Each click toggles the box and writes INTENSITY_THRESHOLD at once, with no confirm step.
        threshold.performClick();
        assertTrue(prefs.getBoolean(BaseSettings.INTENSITY_THRESHOLD, false));
        threshold.performClick();
        assertFalse(prefs.getBoolean(BaseSettings.INTENSITY_THRESHOLD, true));

        ((ImageButton) dialog.findViewById(R.id.info_btn_close)).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void applicationInstanceIsTheRunningApplication() {
        // getInstance must return the running application for the call to answer; Robolectric's
        // default configuration is portrait.
        assertEquals(Configuration.ORIENTATION_PORTRAIT, MobileAplication.getInstance().getDeviceDefaultOrientation());
    }

    @Test
    public void progressTaskWithoutMessageClosesItsDialog() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With progress on and a null message, the dialog shows during execute; 0.5 s lets the
        // background result reach post-execute, which dismisses it.
        new GenericAsyncTask(activity, new GenericAsyncTask.GenericAsyncTaskListener() {
            public Object onPreExecute() { return null; }
            public Object onDoInBackground(Object... params) { return "done"; }
            public void onPostExecute(Object result) { }
        }, true, null).execute();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        AppStart.runFor(500);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void batteryOptimizationAlertOpensItsSettings() throws Exception {
        NotificationMapActivity map = openMap();
        while (shadowOf(map).getNextStartedActivity() != null) ;
        Alerts.alertBatteryOptimizationEnable(map);
        idle();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals(map.getString(R.string.toast_yakınımdaki_afetler), shadowOf(alert).getMessage().toString());
        // The positive button both starts the battery optimisation settings screen and dismisses
        // the alert.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(map).getNextStartedActivity();
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, settings.getAction());
        assertFalse(alert.isShowing());
    }

    @Test
    public void killingSelfTimerDrawsRingsAroundTheEventUntilKilled() throws Exception {
        NotificationMapActivity map = openMap();
        MapView mapView = map.findViewById(R.id.mapView);
        // The strongest event: its cycle (magnitude + 3 rings, 400 ms apart) outlasts the wait below.
        DTOEarthquake quake = Collections.max(((MobileAplication) map.getApplication()).getEarthquakes(), (a, b) -> Double.compare(a.Buyukluk, b.Buyukluk));
        // A magnitude below 3 would give fewer rings than the three checked below.
        assertTrue(quake.Buyukluk >= 3);
        List<Layer> before = layers(mapView);

        // The constructor adds the ring layer on top at once; rings and zoom change on the timer's
        // own thread, hence real sleeps.
        KillingSelfTimer timer = new KillingSelfTimer(map, mapView, quake);
        List<Layer> during = layers(mapView);
        assertEquals(before.size() + 1, during.size());
        VectorLayer ringLayer = (VectorLayer) during.get(during.size() - 1);
        LocalVectorDataSource rings = (LocalVectorDataSource) ringLayer.getDataSource();
        Thread.sleep(1500);
        assertEquals(8, mapView.getZoom(), 0);

        // Rings are in EPSG:3857 metres, so the event's longitude and latitude are projected
        // before the centres are compared.
        MapPos centre = new EPSG3857().fromWgs84(new MapPos(quake.Boylam, quake.Enlem));
        VectorElementVector drawn = rings.getAll();
        assertTrue(drawn.size() >= 3);
        double lastRadius = -1;
        for (int i = 0; i < drawn.size(); i++) {
            MapPosVector ring = ((Line) drawn.get(i)).getPoses();
            assertEquals(51, ring.size());
            double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
            for (int j = 0; j < ring.size(); j++) {
                minX = Math.min(minX, ring.get(j).getX());
                maxX = Math.max(maxX, ring.get(j).getX());
                minY = Math.min(minY, ring.get(j).getY());
                maxY = Math.max(maxY, ring.get(j).getY());
            }
            // Radius comes from the x extent; x must centre on the event almost exactly, while y
            // may drift by 2 percent of the radius.
            double radius = (maxX - minX) / 2;
            assertEquals(centre.getX(), (minX + maxX) / 2, 1e-6 * radius + 1e-6);
            assertEquals(centre.getY(), (minY + maxY) / 2, 0.02 * radius + 1e-6);
            // Rings are stored in drawing order, each strictly wider than the one before.
            assertTrue("rings grow", radius > lastRadius);
            lastRadius = radius;
        }

        // Killing removes the layer at once; 500 ms lets a tick in flight land, and the next 1000
        // ms, over two 400 ms intervals, must add no ring.
        timer.killingSelf();
        assertEquals(before, layers(mapView));
        Thread.sleep(500);
        long left = rings.getAll().size();
        Thread.sleep(1000);
        assertEquals("no ring after the kill", left, rings.getAll().size());
    }

    /**
     * The tile's unsigned bytes are narrowed to Java bytes, decoded as an image, and width, height
     * and the centre pixel's RGB without alpha are returned.
     */
    private static int[] pixelOf(TileData tile) {
        UnsignedCharVector data = tile.getData();
        byte[] png = new byte[(int) data.size()];
        for (int i = 0; i < png.length; i++) {
            png[i] = (byte) data.get(i);
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
        return new int[]{bitmap.getWidth(), bitmap.getHeight(), bitmap.getPixel(128, 128) & 0xffffff};
    }

    /**
     * The tiles come from the stand-in's tile route; the fixed hosts of the rotation are never
     * contacted: a proxy selector sees the URL the source asks for and refuses the connection.
     */
    @Test
    public void httpTileSourceLoadsTilesFromItsTemplateAndRotatesItsKnownHost() throws Exception {
        AppStart.prepareDevice();
        // The template carries {x}, {y} and {zoom} for a source serving zooms 0 to 24; the tile
        // below is x 5, y 3, zoom 4, as the URL check later confirms.
        MyHttpTileDataSource source = new MyHttpTileDataSource(0, 24, AppStart.server.url() + "wms/tile21.ashx?x={x}&y={y}&z={zoom}");
        TileData tile = source.loadTile(new MapTile(5, 3, 4, 0));
        assertNotNull(tile);
        // The expected centre colour is HSB hue 4/25, saturation 0.4, brightness 0.95, with alpha
        // masked off as in pixelOf.
        int[] expected = {256, 256, java.awt.Color.getHSBColor(4 / 25f, 0.4f, 0.95f).getRGB() & 0xffffff};
        assertEquals(Arrays.toString(expected), Arrays.toString(pixelOf(tile)));
        // Zoom 4 has 2^4 = 16 columns, 0 to 15, so x 16 is off the grid and loadTile returns null.
        assertNull("x beyond the zoom: the route answers 404", source.loadTile(new MapTile(16, 3, 4, 0)));

        List<String> asked = Collections.synchronizedList(new ArrayList<>());
        // Every URL the source asks for is recorded, then sent to a proxy on a closed port, so no
        // connection succeeds.
        Proxy refused = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(WebApiServer.HOST, closedPort()));
        ProxySelector original = ProxySelector.getDefault();
        // The selector is JVM-wide, so it is put back in the finally block whatever the assertions
        // do.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                asked.add(uri.toString());
                return Collections.singletonList(refused);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
        Set<String> hosts = new TreeSet<>();
        try {
            MyHttpTileDataSource known = new MyHttpTileDataSource(0, 24, "https://maps.tiles.example/wmsBlue/tile21.ashx?x={x}&y={y}&z={zoom}");
            // Up to 200 loads, stopping at three distinct bases; each load fails through the
            // proxy, but every asked URL must keep the tile query, and the part before "?" is
            // collected.
            for (int i = 0; i < 200 && hosts.size() < 3; i++) {
                asked.clear();
                assertNull(known.loadTile(new MapTile(5, 3, 4, 0)));
                assertFalse(asked.isEmpty());
                for (String url : asked) {
                    assertTrue(url, url.endsWith("/tile21.ashx?x=5&y=3&z=4"));
                    hosts.add(url.substring(0, url.indexOf("?")));
                }
            }
        } finally {
            ProxySelector.setDefault(original);
        }
        // A TreeSet keeps the hosts sorted, so the check does not depend on the rotation's order;
        // the template's own host is one of the three.
        assertEquals("[https://203.0.113.10:8080/wmstiles/tile21.ashx, https://maps.tiles.example/wmsBlue/tile21.ashx, "
                + "https://www.traffictiles.example/wmstiles/tile21.ashx]", hosts.toString());
    }

    /** The session's device, as BaseActivity puts it there before its requests. */
    private static DTODevice sessionDevice() throws IOException {
        // The device is prepared on the test server first; the auth header is cleared so requests
        // start without one.
        AppStart.prepareDevice();
        DTODevice device = new DTODevice();
        device.DeviceId = DEVICE_ID;
        AppSession.getInstance().setDevice(device);
        AppSession.getInstance().setApiAuthHeader(null);
        return device;
    }

    /**
     * X and Y are set exactly as given; the tests pass a longitude-like X and a latitude-like Y
     * and read both back from the server.
     */
    private static DTODeviceLocation location(double x, double y) {
        DTODeviceLocation location = new DTODeviceLocation();
        location.D = DEVICE_ID;
        location.X = x;
        location.Y = y;
        return location;
    }

    @Test
    public void netLayerCallsReachTheApiAndDownloadObjectWritesTheDecodedBody() throws Exception {
        DTODevice device = sessionDevice();
        MobileWebApi api = new MobileWebApi(RuntimeEnvironment.getApplication());

        DTODeviceLocation location = location(32.85, 39.92);
        // The answer echoes the sent Y, and the server records X as the device's last location;
        // the next call then replaces it.
        DTODeviceLocation answer = api.deviceLocation(location);
        assertEquals(39.92, answer.Y, 0);
        assertEquals(32.85, AppStart.server.getLastLocation(DEVICE_ID).get("X").getAsDouble(), 0);
        api.allLocationRequest(location(27.14, 38.42));
        assertEquals(38.42, AppStart.server.getLastLocation(DEVICE_ID).get("Y").getAsDouble(), 0);

        ArrayList<DTOEarthquake> plain = api.allEarthquakeRequest(device);
        DTOEarthquake none = new DTOEarthquake();
        none.EventID = 0L;
        // A body with EventID 0 must return the same list, by size and first id, as the device
        // body.
        ArrayList<DTOEarthquake> raw = api.allEarthquakeRequest(none);
        assertTrue(plain.size() > 0);
        assertEquals(raw.size(), plain.size());
        assertEquals(raw.get(0).EventID, plain.get(0).EventID);

        String path = RuntimeEnvironment.getApplication().getCacheDir() + "/downloads/earthquakes.gz";
        // A large offset is set so the test can see DownloadObject reset it from the server's
        // clock to within 5 s.
        AppSession.getInstance().setTimeDifferenceServerWithClient(123456789L);
        assertTrue(new JSONHttpClient(RuntimeEnvironment.getApplication()).DownloadObject(BaseSettings.BASE_WEB_API_URL + "Earthquake/GetRawEarthquakes", none, path));
        assertTrue("server time with its clock", Math.abs(AppSession.getInstance().getTimeDifferenceServerWithClient()) < 5000);
        JsonArray written;
        // The file holds the gzip-compressed JSON array, with the same count and first EventID as
        // the plain request.
        try (InputStreamReader in = new InputStreamReader(new GZIPInputStream(new FileInputStream(new File(path))), StandardCharsets.UTF_8)) {
            written = new JsonParser().parse(in).getAsJsonArray();
        }
        assertEquals(plain.size(), written.size());
        assertEquals(plain.get(0).EventID, written.get(0).getAsJsonObject().get("EventID").getAsLong());
    }

    @Test
    public void downloadObjectWritesNothingWhenTheApiIsUnreachable() throws Exception {
        sessionDevice();
        String path = RuntimeEnvironment.getApplication().getCacheDir() + "/failed/earthquakes.gz";
        String url = "http://" + WebApiServer.HOST + ":" + closedPort() + "/Earthquake/GetRawEarthquakes";
        // With nothing listening on the port, the call returns false and leaves no file, not even
        // an empty one.
        assertFalse(new JSONHttpClient(RuntimeEnvironment.getApplication()).DownloadObject(url, null, path));
        assertFalse(new File(path).exists());
    }

    /** One answer whose body is cut off after part: the connection closes before Content-Length is met. */
    private static String cutOffServer(String part) throws IOException {
        // Backlog 1 on the server host serves exactly one connection: read the request headers to
        // the blank line, send a header declaring 100 bytes plus part, then close.
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName(WebApiServer.HOST));
        new Thread(() -> {
            try (ServerSocket s = server; Socket socket = s.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
                while (!in.readLine().isEmpty()) ;
                socket.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\n" + part).getBytes(StandardCharsets.ISO_8859_1));
            } catch (IOException ignored) {
            }
        }).start();
        return "http://" + WebApiServer.HOST + ":" + server.getLocalPort() + "/";
    }

    @Test
    public void downloadObjectWritesNothingWhenTheBodyIsCutOffMidway() throws Exception {
        sessionDevice();
        String path = RuntimeEnvironment.getApplication().getCacheDir() + "/cut/file.bin";
        // Four characters arrive against 100 declared, so the call returns false and no partial
        // file is left at the path.
        assertFalse(new JSONHttpClient(RuntimeEnvironment.getApplication()).DownloadObject(cutOffServer("QUJD"), null, path));
        assertFalse(new File(path).exists());
    }
}
