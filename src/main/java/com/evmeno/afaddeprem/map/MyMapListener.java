/*
 * Handles map gestures for NotificationMapActivity and routes vector element clicks to the
 * matching detail screen. Map clicks reset the shared longClickState flag, and double clicks zoom
 * in. Clicking an element always shows one balloon popup titled from its Baslik and Mag metadata,
 * replacing the previous popup. It then clears any pending push event id on the application.
 * Finally it uses the element's d metadata to open either an emergency point detail from pos or a
 * warning detail from index.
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

public class MyMapListener extends MapEventListener {

    private MapView mapView;
    private LocalVectorDataSource vectorDataSource;
    private BalloonPopup oldClickLabel;
    private MobileAplication app;

    /**
     * Static and shared by every instance; each map click sets it to false.
     */
    public static boolean longClickState=false;
    NotificationMapActivity act;

    /**
     * activity must be a NotificationMapActivity, or the cast throws ClassCastException.
     */
    public MyMapListener(MapView mapView, LocalVectorDataSource vectorDataSource, Activity activity) {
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
            //Uzun basışlarda işlem yapılmıyor.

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

        // Only the first clicked element is used; an empty list makes get(0) throw.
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
            // type must be non-null, and so must the value compared in the chosen branch (pos or
            // index), or equals throws NullPointerException.
            String type = element.getMetaDataElement("d");

            // No Baslik check is made, so a missing Baslik or Mag appears as null in the title,
            // e.g. "null-4.2".
            BalloonPopup lab;

            if (element instanceof Billboard) {
                Billboard billboard = (Billboard) element;
                lab = new BalloonPopup(billboard, balloonpopupstyleBuilder.buildStyle(), baslik + "-" + magnitude, "");
            } else {
                lab = new BalloonPopup(vectorElementClickInfo.getElementClickPos(), balloonpopupstyleBuilder.buildStyle(), baslik + "-" + magnitude, "");
            }
            // The new popup is remembered so the next element click removes it first.
            if (vectorDataSource != null) {
                vectorDataSource.add(lab);
                oldClickLabel = lab;
            }
            if (act instanceof NotificationMapActivity)
            {
                // Cleared on every element click, before either detail is opened.
                if (act.app.getPushEventId() != null) {
                    act.app.setPushEventId(null);
                }

                // For example, d "ShelterListener" with pos "12" opens emergency point 12, while
                // any other d with index "3" opens warning 3. An empty string skips opening, and a
                // non-numeric one makes Integer.valueOf throw.
                if(type.equals("ShelterListener")){
                    if(!id.equals("")){
                        act.openEmergencyPointDetail(Integer.valueOf(id));
                    }
                }else{
                    if(!index.equals("")){
                        act.openWarningDetail(Integer.valueOf(index));
                    }
                }
            }

    }
}
