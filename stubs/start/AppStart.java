/*
 * The host's part, not the app's: Android is Robolectric here and this class is the launcher and
 * the device. It starts the web API stand-in, points the settings at it, grants the permissions,
 * gives the device an id and a location (what Play services would hand the app), launches
 * VideoSplash as the launcher would and follows the app to the map. On each screen it prints what
 * the screen shows and saves a PNG of it under target/screens/.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evmeno.afaddeprem.NotificationMapActivity;
import com.evmeno.afaddeprem.VideoSplash;
import com.evmeno.afaddeprem.application.AppSession;
import com.evmeno.afaddeprem.application.MobileAplication;
import com.evmeno.afaddeprem.constants.BaseSettings;
import com.github.javiersantos.appupdater.AppUpdater;
import com.google.firebase.FirebaseApp;
import com.renvinor.datasources.LocalVectorDataSource;
import com.renvinor.layers.Layer;
import com.renvinor.layers.VectorLayer;
import com.renvinor.ui.MapView;
import com.renvinor.wrappedcommons.VectorElementVector;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import server.WebApiServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    public static WebApiServer server;

    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        if (server != null) {
            server.stop();
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        prepareDevice();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        VideoSplash splash = Robolectric.buildActivity(VideoSplash.class, launcher).setup().get();
        show(splash, "splash");
        NotificationMapActivity map = followToMap(splash);
        if (map == null) {
            System.out.println("The splash opened no other screen.");
            return;
        }
        runFor(2000);
        show(map, "map");
    }

    /**
     * The device's part before the app starts: the web API stand-in on a loopback port with the
     * settings pointed at it, the location permissions, an ANDROID_ID, a GPS fix in the location
     * manager and the fused location Play services would hand the app, and Firebase initialised as
     * its init provider does in the app's process.
     */
    public static Location prepareDevice() throws IOException {
        if (server == null) {
            server = WebApiServer.start(0);
        }
        BaseSettings.BASE_WEB_API_URL = server.url();
        BaseSettings.INTERNET_CHECK_HOST = WebApiServer.HOST;
        BaseSettings.INTERNET_CHECK_PORT = server.getPort();
        AppUpdater.storeUrl = server.url() + "store/apps/details?id=";
        // Each run is a new app process: its process-wide session starts empty.
        AppSession.getInstance().setApiAuthHeader(null);
        AppSession.getInstance().setDevice(null);
        Application app = RuntimeEnvironment.getApplication();
        BaseSettings.EXTERNAL_STORAGE_FILE_PATH = app.getCacheDir().getPath() + "/";
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(39.92);
        location.setLongitude(32.85);
        location.setTime(System.currentTimeMillis());
        ShadowLocationManager locationManager = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locationManager.setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        ((MobileAplication) app).setLastKnownGpsLocation(location);
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app);
        }
        return location;
    }

    /** Lets ms of the app's time pass, in steps, while its background requests answer. */
    public static void runFor(long ms) throws InterruptedException {
        for (long passed = 0; passed < ms; passed += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Runs the app until activity starts another screen, for at most ms; the intent, or null. */
    public static Intent waitForNextActivity(Activity activity, long ms) throws InterruptedException {
        for (long passed = 0; passed < ms; passed += 100) {
            runFor(100);
            Intent next = shadowOf(activity).peekNextStartedActivity();
            if (next != null) {
                return shadowOf(activity).getNextStartedActivity();
            }
        }
        return null;
    }

    /** Follows the splash to the map screen it opens (as the system starts it); null if it opens none. */
    public static NotificationMapActivity followToMap(Activity splash) throws InterruptedException {
        Intent next = waitForNextActivity(splash, 10000);
        return next == null ? null : Robolectric.buildActivity(NotificationMapActivity.class, next).setup().get();
    }

    /** Prints the texts the screen shows (and those of an open dialog), the map's layers, and saves a PNG. */
    public static void show(Activity activity, String name) throws IOException {
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("-- dialog");
            printTexts(dialog.getWindow().getDecorView());
        }
        MapView mapView = findMapView(root);
        if (mapView != null) {
            for (int i = 0; i < mapView.getLayers().count(); i++) {
                Layer layer = mapView.getLayers().get(i);
                if (layer instanceof VectorLayer && ((VectorLayer) layer).getDataSource() instanceof LocalVectorDataSource) {
                    VectorElementVector elements = ((LocalVectorDataSource) ((VectorLayer) layer).getDataSource()).getAll();
                    StringBuilder titles = new StringBuilder();
                    for (int j = 0; j < elements.size(); j++) {
                        titles.append(j == 0 ? "" : ", ").append(elements.get(j).getMetaDataElement("Baslik"));
                    }
                    System.out.println("layer " + i + (layer.isVisible() ? "" : " (hidden)") + ": " + elements.size() + " elements " + titles);
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getPath());
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static MapView findMapView(View view) {
        if (view instanceof MapView) {
            return (MapView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MapView found = findMapView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
