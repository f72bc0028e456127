/*
 * Animates expanding rings around an earthquake's epicentre on a map, then removes them. The
 * constructor adds a dedicated vector layer with an orange, round-jointed line style, starts a
 * fixed-rate timer and moves the camera to the epicentre. Each tick builds a ring with
 * createLocationCircle, sized from the ring index and the current map zoom, and adds it to the
 * layer's data source. Once the index passes a limit derived from earthquake.Buyukluk, the rings
 * are cleared and start over. When the tick budget runs out, killingSelf cancels the timer and
 * detaches the layer; callers may also invoke it earlier.
 */
package com.evmeno.afaddeprem.modal;

import android.app.Activity;
import android.location.Location;

import com.evmeno.afaddeprem.R;
import com.evmeno.afaddeprem.dto.DTOEarthquake;
import com.renvinor.core.MapPos;
import com.renvinor.core.MapRange;
import com.renvinor.datasources.LocalVectorDataSource;
import com.renvinor.graphics.Color;
import com.renvinor.layers.VectorLayer;
import com.renvinor.projections.EPSG3857;
import com.renvinor.styles.LineJointType;
import com.renvinor.styles.LineStyleBuilder;
import com.renvinor.ui.MapView;
import com.renvinor.vectorelements.Line;
import com.renvinor.wrappedcommons.MapPosVector;

import java.util.Timer;
import java.util.TimerTask;

public class KillingSelfTimer {
    private EPSG3857 proj = new EPSG3857();
    private VectorLayer vectorLayer;
    private LocalVectorDataSource vectorDataSource;
    private int state = 0;
    private Line line;
    private LineStyleBuilder lineStyleBuilder;
    private Activity activity;
    private MapView mapView;
    private DTOEarthquake earthquake;
    private Timer timer;
    /**
     * Counts timer ticks, not seconds: at one tick per 400 ms, 90 ticks last 36 s.
     */
    private int seconds = 90;
    public KillingSelfTimer(Activity activity, MapView mapView, DTOEarthquake earthquake) {
        this.activity = activity;
        this.mapView = mapView;
        this.earthquake = earthquake;
        // initMap has to run first because the timer's first tick fires with no delay and uses the
        // data source and the style builder.
        initMap();
        initTimer();
    }
    private void initMap() {
        vectorDataSource = new LocalVectorDataSource(proj);
        vectorLayer = new VectorLayer(vectorDataSource);
        vectorLayer.setVisible(true);
        vectorLayer.setVisibleZoomRange(new MapRange(1, 24));
        mapView.getLayers().add(vectorLayer);

        lineStyleBuilder = new LineStyleBuilder();
        lineStyleBuilder.setColor(new Color(activity.getResources().getColor(R.color.md_orange_A700)));
        lineStyleBuilder.setLineJointType(LineJointType.LINE_JOINT_TYPE_ROUND);
        lineStyleBuilder.setStretchFactor(4);
        lineStyleBuilder.setWidth(10);
    }

    private void initTimer() {
        double range = earthquake.Buyukluk;
        Location locationA = new Location("point A");
        locationA.setLatitude(earthquake.Enlem);
        locationA.setLongitude(earthquake.Boylam);
        MapPos point = proj.fromWgs84(new MapPos(earthquake.Boylam, earthquake.Enlem));
        // One-element arrays let the anonymous TimerTask change these captured locals; this state
        // shadows the field of the same name.
        int[] state = {0};
        // With earthquake.Buyukluk of 5.0 the limit is 7.0, so rings 0 to 7 are drawn, and the
        // layer is cleared when the index reaches 8.
        double stateLimit = range + 2;
        float[] zoom = {mapView.getZoom()};

        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {

            @Override
            public void run() {
                float dist = 0;
                if (state[0] > stateLimit) {
                    state[0] = 0;
                    vectorDataSource.removeAll();
                }

                // Grows as the map zooms out: at map zoom 8 this is 16, which both sizes the ring
                // and scales the earth radius in createLocationCircle.
                zoom[0] = 24 - mapView.getZoom();
                if (state[0] == 0) {
                    // Ring 0 is a near-point dot whose width follows the raw map zoom.
                    dist = zoom[0] / 9;
                    lineStyleBuilder.setWidth(mapView.getZoom());
                } else {
                    // At map zoom 8, ring 3 gives 3 × 500 × 16/7 ≈ 3428.6 and a width of 1.6.
                    dist = state[0] * 500 * (zoom[0] / 7);
                    lineStyleBuilder.setWidth(zoom[0] / 10);
                }
                line = new Line(createLocationCircle(locationA, proj, dist, zoom[0]), lineStyleBuilder.buildStyle());
                // Rings accumulate in the data source, so earlier rings stay visible until the
                // reset.
                vectorDataSource.add(line);

                state[0]++;
                seconds--;
                // Runs on the timer thread; cancelling from inside the running task lets this run
                // finish and stops the later ones.
                if (seconds == 0) {
                    killingSelf();
                }
            }
        }, 0, 400);


        // Runs after the first tick is already scheduled, so that tick may still see the zoom from
        // before this move.
        mapView.setFocusPos(point, 1);
        mapView.setZoom(8, 1f);
    }

    public void killingSelf() {
        timer.cancel();
        vectorDataSource.removeAll();
        mapView.getLayers().remove(vectorLayer);
    }

    /**
     * Approximates a circle on a flat local tangent. Each offset is divided by the scaled radius
     * and treated as an angle in radians, then converted to degrees, added to the centre and
     * projected to EPSG3857.
     */
    public MapPosVector createLocationCircle(Location location, EPSG3857 proj, float radius, float zoom) {
        MapPosVector circle = new MapPosVector();
        int CIRCLE_SEGMENTS = 50;
        float EARTH_RADIUS = 6378137;
        // earth radius scaled down by the zoom value
        float radiusCircle = EARTH_RADIUS / zoom;
        double lat = location.getLatitude();
        double lng = location.getLongitude();
        for (int i = 0; i <= CIRCLE_SEGMENTS; i++) {
            // i % CIRCLE_SEGMENTS maps i = 50 back to angle 0, repeating the first vertex so the
            // 51-point line closes.
            double ang = 2 * Math.PI * (i % CIRCLE_SEGMENTS) / CIRCLE_SEGMENTS;

            double dx = radius * Math.cos(ang);
            double dy = radius * Math.sin(ang);
            // Dividing by cos(latitude) widens longitude steps toward the poles; at 40° that
            // factor is about 1.31.
            double lng2 = lng + dx / radiusCircle * (180 / Math.PI) / Math.cos(Math.PI * lat / 180);
            double lat2 = lat + dy / radiusCircle * (180 / Math.PI);
            circle.add(proj.fromWgs84(new MapPos(lng2, lat2)));
        }
        return circle;
    }
}
