/*
 * Handles map gestures for NotificationMapActivity. A plain map click resets the shared
 * longClickState flag, and a double click zooms in. Clicking a vector element that carries a
 * non-empty Baslik metadata value shows a single balloon popup titled from its Baslik and Mag
 * values, then asks the activity to open the detail for the element's index metadata. The popup
 * reference is kept between clicks, so each new element click first removes the previous popup.
 */
package com.evmeno.afaddeprem.map;

import android.app.Activity;

import com.evmeno.afaddeprem.NotificationMapActivity;
import com.evmeno.afaddeprem.application.MobileAplication;
import com.renvinor.core.MapPos;
import com.renvinor.core.ScreenPos;
import com.renvinor.datasources.LocalVectorDataSource;
import com.renvinor.projections.Projection;
import com.renvinor.styles.BalloonPopupMargins;
import com.renvinor.styles.BalloonPopupStyleBuilder;
import com.renvinor.ui.ClickType;
import com.renvinor.ui.MapClickInfo;
import com.renvinor.ui.MapEventListener;
import com.renvinor.ui.MapView;
import com.renvinor.ui.VectorElementClickInfo;
import com.renvinor.ui.VectorElementsClickInfo;
import com.renvinor.vectorelements.BalloonPopup;
import com.renvinor.vectorelements.Billboard;
import com.renvinor.vectorelements.VectorElement;

public class MyMapEventListener extends MapEventListener {

    private MapView mapView;
    private LocalVectorDataSource vectorDataSource;
    private BalloonPopup oldClickLabel;
    private MobileAplication app;

    /**
     * Static, so one flag is shared by every instance, and each map click resets it to false.
     */
    public static boolean longClickState=false;
    NotificationMapActivity act;

    /**
     * activity must be a NotificationMapActivity, or the cast throws ClassCastException.
     */
    public MyMapEventListener(MapView mapView, LocalVectorDataSource vectorDataSource, Activity activity) {
        this.mapView = mapView;
        this.vectorDataSource = vectorDataSource;
        act=(NotificationMapActivity) activity;
        app=MobileAplication.getInstance();
    }

    @Override
    public void onMapMoved() {

        ScreenPos screenPos = new ScreenPos(0, 0);
        MapPos pos = mapView.screenToMap(screenPos);
        screenPos = new ScreenPos(mapView.getWidth(), mapView.getHeight());
        MapPos pos2 = mapView.screenToMap(screenPos);
    }

    @Override
    public void onMapClicked(MapClickInfo mapClickInfo) {
        MapPos clickPos = mapClickInfo.getClickPos();
        Projection proj = mapView.getOptions().getBaseProjection();
        MapPos pos = proj.toWgs84(clickPos);

        if (mapClickInfo.getClickType() == ClickType.CLICK_TYPE_LONG) {
            // long clicks are ignored
        } else if (mapClickInfo.getClickType() == ClickType.CLICK_TYPE_DOUBLE) {
            // zoom in on double click
            mapView.zoom(1, 0.4f);
        } else if (mapClickInfo.getClickType() == ClickType.CLICK_TYPE_DUAL) {
        }
        longClickState=false;
    }

    @Override
    public void onVectorElementClicked(VectorElementsClickInfo vectorElementsClickInfo) {
        // Remove old onClickLabel on new click
        if (oldClickLabel != null) {
            vectorDataSource.remove(oldClickLabel);
            oldClickLabel = null;
        }

        // Only the first clicked element is handled, so the list must not be empty; other elements
        // under the tap are ignored.
        final VectorElementClickInfo vectorElementClickInfo = vectorElementsClickInfo.getVectorElementClickInfos().get(0);

        BalloonPopupStyleBuilder balloonpopupstyleBuilder = new BalloonPopupStyleBuilder();
        balloonpopupstyleBuilder.setPlacementPriority(10);
        BalloonPopupMargins balloonpopupmargins = new BalloonPopupMargins(6, 3, 6, 3);
        balloonpopupstyleBuilder.setTitleMargins(balloonpopupmargins);

        VectorElement element = vectorElementClickInfo.getVectorElement();
        String baslik = element.getMetaDataElement("Baslik");
        String latlong = element.getMetaDataElement("LatLong");
        String id = element.getMetaDataElement("pos");
        String magnitude = element.getMetaDataElement("Mag");
        String index = element.getMetaDataElement("index");

        // Elements without a Baslik value get no popup and open no detail, although the old popup
        // has already been removed above.
        if (baslik != null && baslik.length() != 0) {
            BalloonPopup lab;

            if (element instanceof Billboard) {
                Billboard billboard = (Billboard) element;
                // The title joins Baslik and Mag with a hyphen, e.g. "Title" and "4.2" give
                // "Title-4.2"; a missing Mag is concatenated as null.
                lab = new BalloonPopup(billboard, balloonpopupstyleBuilder.buildStyle(), baslik + "-" + magnitude, "");
            } else {
                // Non-billboard elements get a popup placed at the click position instead of one
                // attached to the element.
                lab = new BalloonPopup(vectorElementClickInfo.getElementClickPos(), balloonpopupstyleBuilder.buildStyle(), baslik + "-" + magnitude, "");
            }
            // The popup is shown and remembered so the next element click removes it.
            if (vectorDataSource != null) {
                vectorDataSource.add(lab);
                oldClickLabel = lab;
            }

            // act is declared as NotificationMapActivity, so this test only filters out null.
            if (act instanceof NotificationMapActivity)
            {
                // index must hold an integer string, since Integer.valueOf throws
                // NumberFormatException otherwise.
                act.openDetail(Integer.valueOf(index));
            }
        }
    }

}
