// Stand-in for the map SDK's missing Java side: the map view. It keeps the view state, the options,
// the layers and the event listener, and turns taps into click events; it draws no map and loads
// no tiles (the renderer is missing).
package com.renvinor.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.renvinor.components.Layers;
import com.renvinor.components.Options;
import com.renvinor.core.MapPos;
import com.renvinor.core.ScreenPos;
import com.renvinor.datasources.LocalVectorDataSource;
import com.renvinor.datasources.VectorDataSource;
import com.renvinor.layers.Layer;
import com.renvinor.layers.VectorLayer;
import com.renvinor.shadows.Native;
import com.renvinor.utils.BitmapUtils;
import com.renvinor.vectorelements.Billboard;
import com.renvinor.vectorelements.VectorElement;
import com.renvinor.wrappedcommons.VectorElementVector;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MapView extends View {
    /**
     * Width of the Web Mercator world in map units, shown on 256 pixel tiles.
     */
    private static final double WORLD_SIZE = 2 * Math.PI * 6378137;
    private final long optionsPtr = Native.create("Options");
    private final Layers layers = new Layers();
    private volatile MapPos focusPos = new MapPos(0, 0);
    private volatile float zoom;
    private volatile float rotation;
    private volatile float tilt = 90;
    private volatile MapEventListener mapEventListener;
    private float downX;
    private float downY;
    private long lastTapTime = -1;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * No licence can be checked without the SDK's native core: every key is refused.
     */
    public static boolean registerLicense(String licenseKey, Context context) {
        return false;
    }

    public Options getOptions() {
        return new Options(Native.ptr(Native.of(optionsPtr)), true);
    }

    public Layers getLayers() {
        return layers;
    }

    public void setMapEventListener(MapEventListener mapEventListener) {
        this.mapEventListener = mapEventListener;
    }

    public MapPos getFocusPos() {
        return focusPos;
    }

    /**
     * Takes effect at once; no animation is shown for the duration.
     */
    public void setFocusPos(MapPos pos, float durationSeconds) {
        focusPos = new MapPos(pos.getX(), pos.getY(), pos.getZ());
    }

    public float getZoom() {
        return zoom;
    }

    public void setZoom(float zoom, float durationSeconds) {
        this.zoom = zoom;
    }

    public void zoom(float deltaZoom, float durationSeconds) {
        zoom += deltaZoom;
    }

    public float getMapRotation() {
        return rotation;
    }

    public void setMapRotation(float rotation, float durationSeconds) {
        this.rotation = rotation;
    }

    public float getTilt() {
        return tilt;
    }

    public void setTilt(float tilt, float durationSeconds) {
        this.tilt = tilt;
    }

    /**
     * The map position at a screen position: the focus position is at the view's centre, north up.
     */
    public MapPos screenToMap(ScreenPos screenPos) {
        double units = unitsPerPixel();
        MapPos focus = focusPos;
        return new MapPos(focus.getX() + (screenPos.getX() - getWidth() / 2.0) * units,
                focus.getY() - (screenPos.getY() - getHeight() / 2.0) * units);
    }

    /**
     * Hands the listener a bitmap of the view's size, with what the view draws (no map).
     */
    public void captureRendering(MapRenderListener listener, boolean waitWhileUpdating) {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(Math.max(getWidth(), 1),
                Math.max(getHeight(), 1), android.graphics.Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        listener.onMapRendered(BitmapUtils.createBitmapFromAndroidBitmap(bitmap));
    }

    /**
     * A touch down and up without moving is a click; a second one within the double tap timeout
     * is a double click.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && Math.hypot(event.getX() - downX, event.getY() - downY) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            long time = event.getEventTime();
            boolean isDouble = lastTapTime >= 0 && time - lastTapTime <= ViewConfiguration.getDoubleTapTimeout();
            lastTapTime = isDouble ? -1 : time;
            click(event.getX(), event.getY(), isDouble ? ClickType.CLICK_TYPE_DOUBLE : ClickType.CLICK_TYPE_SINGLE);
        }
        return true;
    }

    private double unitsPerPixel() {
        return WORLD_SIZE / (256 * Math.pow(2, zoom));
    }

    private void click(float x, float y, ClickType clickType) {
        MapEventListener listener = mapEventListener;
        if (listener == null) {
            return;
        }
        MapPos pos = screenToMap(new ScreenPos(x, y));
        Native clickPos = Native.of(MapPos.getCPtr(pos));
        // The elements under the click: billboards (drawn over lines and polygons) first, the
        // nearest first; then the top layer and the last added element first.
        double unitsPerDp = unitsPerPixel() * getResources().getDisplayMetrics().density;
        List<Map.Entry<Double, Native>> hits = new ArrayList<>();
        for (int i = layers.count() - 1; i >= 0; i--) {
            Layer layer = layers.get(i);
            VectorDataSource dataSource = layer instanceof VectorLayer ? ((VectorLayer) layer).getDataSource() : null;
            if (!(dataSource instanceof LocalVectorDataSource) || !layer.isVisible() || !layer.getVisibleZoomRange().inRange(zoom)) {
                continue;
            }
            VectorElementVector elements = ((LocalVectorDataSource) dataSource).getAll();
            for (int j = (int) elements.size() - 1; j >= 0; j--) {
                VectorElement element = elements.get(j);
                MapPos at = element.getClickPos(pos, unitsPerDp);
                if (at != null) {
                    double order = element instanceof Billboard ? Math.hypot(at.getX() - pos.getX(), at.getY() - pos.getY()) : Double.MAX_VALUE;
                    hits.add(new AbstractMap.SimpleEntry<>(order, Native.obj("VectorElementClickInfo",
                            "elementClickPos", Native.of(MapPos.getCPtr(at)), "vectorElement", Native.of(VectorElement.getCPtr(element)))));
                }
            }
        }
        hits.sort(Map.Entry.comparingByKey());
        List<Native> infos = new ArrayList<>();
        for (Map.Entry<Double, Native> hit : hits) {
            infos.add(hit.getValue());
        }
        int type = clickType.swigValue();
        listener.onMapClicked(new MapClickInfo(Native.create("MapClickInfo", "clickType", type, "clickPos", clickPos), true));
        if (!infos.isEmpty()) {
            listener.onVectorElementClicked(new VectorElementsClickInfo(Native.create("VectorElementsClickInfo",
                    "clickType", type, "vectorElementClickInfos", infos), true));
        }
    }
}
