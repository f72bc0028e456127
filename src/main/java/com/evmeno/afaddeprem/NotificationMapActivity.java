/*
 * Shows earthquakes, or warnings together with emergency points, as markers on a tiled map, with a
 * segmented control that switches between the two modes and saves the choice under
 * BaseSettings.SELECT_STATUS. Lists held by MobileAplication are filtered into filteredEartquakes
 * or filteredWarning, then drawn into a combined data source and, by range, into hidden per-range
 * sources, while list rows and details open as bottom-sheet fragments gated by the isList and
 * isDetail flags. At start a push event id, or else the saved mode, picks the view, and a matching
 * pushed item is moved to the front of its list and opened. A Timer asks for new earthquakes every
 * 60 seconds and another blinks the newest one, while one-time guides, a GPS toggle, a survey
 * dialog and sharing are driven from the same activity.
 */
package com.evmeno.afaddeprem;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evmeno.afaddeprem.application.AppSession;
import com.evmeno.afaddeprem.application.MobileAplication;
import com.evmeno.afaddeprem.constants.BaseSettings;
import com.evmeno.afaddeprem.dto.ApiAuthHeader;
import com.evmeno.afaddeprem.dto.DTOEarthquake;
import com.evmeno.afaddeprem.dto.DTOEmergencyPoint;
import com.evmeno.afaddeprem.dto.DTOLog;
import com.evmeno.afaddeprem.dto.DTOQuestionsServis;
import com.evmeno.afaddeprem.dto.DTOSurveyQuestion;
import com.evmeno.afaddeprem.dto.DTOSurveyServisObject;
import com.evmeno.afaddeprem.dto.DTOWarning;
import com.evmeno.afaddeprem.fragments.EarthquakeDetailsBottomSheet;
import com.evmeno.afaddeprem.fragments.EmergencyPointsBottomSheet;
import com.evmeno.afaddeprem.fragments.ListEarthquakeBottomFragment;
import com.evmeno.afaddeprem.fragments.ListWarningBottomFragment;
import com.evmeno.afaddeprem.fragments.WarningDetailsBottomSheet;
import com.evmeno.afaddeprem.gps.GoogleLocation;
import com.evmeno.afaddeprem.listener.ShelterListener;
import com.evmeno.afaddeprem.map.Lutils;
import com.evmeno.afaddeprem.map.MyMapEventListener;
import com.evmeno.afaddeprem.map.MyMapListener;
import com.evmeno.afaddeprem.modal.KillingSelfTimer;
import com.evmeno.afaddeprem.modal.MyHttpTileDataSource;
import com.evmeno.afaddeprem.utils.ServiceUtils;
import com.github.javiersantos.appupdater.AppUpdater;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renvinor.core.MapPos;
import com.renvinor.core.MapRange;
import com.renvinor.datasources.CompressedCacheTileDataSource;
import com.renvinor.datasources.LocalVectorDataSource;
import com.renvinor.datasources.PersistentCacheTileDataSource;
import com.renvinor.datasources.TileDataSource;
import com.renvinor.graphics.Color;
import com.renvinor.layers.RasterTileLayer;
import com.renvinor.layers.VectorLayer;
import com.renvinor.projections.EPSG3857;
import com.renvinor.styles.BalloonPopupMargins;
import com.renvinor.styles.BalloonPopupStyleBuilder;
import com.renvinor.styles.LineStyleBuilder;
import com.renvinor.styles.MarkerStyle;
import com.renvinor.styles.MarkerStyleBuilder;
import com.renvinor.styles.PolygonStyle;
import com.renvinor.styles.PolygonStyleBuilder;
import com.renvinor.ui.MapRenderListener;
import com.renvinor.ui.MapView;
import com.renvinor.utils.BitmapUtils;
import com.renvinor.vectorelements.BalloonPopup;
import com.renvinor.vectorelements.Marker;
import com.renvinor.vectorelements.Polygon;
import com.renvinor.wrappedcommons.MapPosVector;
import com.renvinor.wrappedcommons.VectorElementVector;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.io.ParseException;
import com.vividsolutions.jts.io.WKTReader;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.parceler.Parcels;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

/**
 * The activity is its own click, segment-change and shelter listener, so the buttons registered in
 * initUI, the segmented group and the application's shelter callback all land in onClick,
 * onCheckedChanged and sheltercontroller of this class.
 */
public class NotificationMapActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, ShelterListener {

    /**
     * Earthquake list sheet currently shown, or null; refreshEarthquake refreshes its adapter when
     * set, and bottomSheetDismiss dismisses it and clears this reference.
     */
    public ListEarthquakeBottomFragment listBottomSheetDialogFragment;

    /**
     * Warning list sheet currently shown, or null; both dismiss methods close it and clear the
     * reference.
     */
    public  ListWarningBottomFragment listWarningBottomFragment;

    public boolean isAlan = false;

    /**
     * True in earthquake mode and false in warning mode; onClick reads it to pick which list the
     * bottom-sheet button opens.
     */
    public boolean isActive = true;

    /**
     * Caching wrapper around the HTTP tile source that feeds hillshadeLayer; changeTileLayer and
     * createTileDataSource both replace it.
     */
    private TileDataSource cacheDataSource;

    /**
     * Editor of the private preferences file opened in onCreate, written only by saveHeaders; it
     * is distinct from editor, which writes sharedPrefs.
     */
    public SharedPreferences.Editor editor2;

    private ApiAuthHeader header;

    public MobileAplication app;

    /**
     * Screen size in pixels captured by initUI; height sizes the list header and width sets the
     * width of both survey dialogs.
     */
    int height, width;

    private double earthquakeMLast;

    /**
     * Chooses between a disk-backed tile cache and an in-memory compressed one in changeTileLayer
     * and createTileDataSource.
     */
    protected boolean persistentTileCache = true;

    /**
     * Private preferences file opened in onCreate, separate from sharedPrefs, which holds the
     * mode, guide and shelter settings.
     */
    public SharedPreferences sharedPrefsPrivate;

    private CoordinatorLayout mainMapCoordinator;

    private ImageButton btnEarhquakeMenu;

    private Button btnEarthquake;

    private Button btnWarning;

    private FloatingActionButton btnGps;

    private FloatingActionButton fBtnCompass;

    private FloatingActionButton fBtnSocial;

    private FloatingActionButton fBtnLayers;

    Location lastKnownGpsLocation;

    LinearLayout lnHissettin;

    /**
     * These layers are created in initMapSettings, each over the data source of the same subject,
     * so drawing works by adding elements to or removing them from those sources rather than by
     * touching the layers.
     */
    private VectorLayer vectorLayerGps = null;

    private VectorLayer vectorLayerEarthquakeAll = null;

    private VectorLayer vectorLayerWarningAll = null;

    private VectorLayer vectorLayerAreaAll = null;

    SegmentedGroup maps_segmentedGroup;

    LinearLayout btnBottomSheet;

    LinearLayout layoutMagnitude;

    /**
     * Editor for sharedPrefs, taken afresh from sharedPrefs.edit() before each write and committed
     * right after it.
     */
    public SharedPreferences.Editor editor;

    private LocationManager locationManager;

    /**
     * Holds the map zoom after each touch; the touch listener writes it last.
     */
    private float zoomLevel;

    private Button btn_All;

    private Button btn_1;

    private Button btn_2;

    private Button btn_3;

    private Button btn_4;

    private Button btn_5;

    /**
     * True while the GPS button is on; fabGps toggles it and changedLocation draws the user only
     * while it is set.
     */
    boolean isGpsCalled = false;

    /**
     * Lets the getting-coordinates toast appear once per period in which following is on; turning
     * the button off resets it.
     */
    private boolean _isGpsOnToast=false;

    /**
     * False means the next drawGps call centres the map on the user and zooms to 14; that call
     * sets it back to true.
     */
    private boolean isZoomedGps;

    /**
     * The single user marker; drawGps creates it once and afterwards only moves it, until turning
     * GPS off drops it.
     */
    private Marker gpsMarker;

    /**
     * Holds every drawn earthquake marker of the current filter; the per-range sources below
     * receive the same Marker objects.
     */
    public LocalVectorDataSource vectorDataSourceEarthquakeAll;

    public LocalVectorDataSource vectorDataSourceGps;

    /**
     * Holds at most the one blinking marker of the newest earthquake, added and removed by the
     * timerEffect task.
     */
    public LocalVectorDataSource vectorDataSourceEffect;

    /**
     * Holds warning markers, plus the temporary outline that showWarningPolygon adds and later
     * removes.
     */
    public LocalVectorDataSource vectorDataSourceWarningsAll;

    /**
     * Holds emergency point markers; sheltercontroller and clearVectorLayer empty it.
     */
    public LocalVectorDataSource vectorDataSourceShelterAll;

    private LocalVectorDataSource vectorDataSourceWord;

    /**
     * Outline style for warning areas, built red in initMapSettings; WarningStyleMarker overwrites
     * it with a black one.
     */
    private PolygonStyle polygonStyle;

    private Button btn_22;

    private Button btn_11;

    private Button btn_33;

    private Button btn_44;

    private Button btn_55;

    private Button btn_All2;

    /**
     * Zoom used each time the camera is reset to turkeyMp.
     */
    private float zoomTurkey = 4.5f;

    private LinearLayout listHaedarLayout;

    private RelativeLayout listLayout;

    /**
     * Height in pixels given to listHaedarLayout by initUI.
     */
    private int listLayoutHeight;

    private View list_bottomSheet;

    public EarthquakeDetailsBottomSheet earthquakeDetailsBottomSheet;

    public WarningDetailsBottomSheet warningDetailsBottomSheet;

    public EmergencyPointsBottomSheet AlanDetailsBottomSheet;

    public boolean isExist;

    private BalloonPopupStyleBuilder popupstyleBuilder;

    private ViewStub subViewEarthquake;

    private View subView;

    private MapView mapView;

    /**
     * Placeholder until configureBottomSheet replaces it with the behavior attached to
     * list_bottomSheet.
     */
    private BottomSheetBehavior behavior = new BottomSheetBehavior<>();

    /**
     * Earthquake last opened by openDetail.
     */
    public DTOEarthquake selectedEarthquake;

    /**
     * Warning last opened by openWarningDetail.
     */
    public DTOWarning selectedWarning;

    private Marker marker;

    /**
     * Start and reset position of the camera, projected once in initMapSettings.
     */
    private MapPos turkeyMp;

    private MarkerStyleBuilder markerStyleBuilderSkala;

    private Bitmap bitmapMarker1;

    private Bitmap bitmapMarker2;

    private Bitmap bitmapMarker3;

    private Bitmap bitmapMarker4;

    private Bitmap bitmapMarker5;

    private Bitmap bitmapWarningWhite;

    private Bitmap bitmapOrangeEffect;

    private Bitmap bitmapGreenEffect;

    private Bitmap bitmapTurkuazEffect;

    private Bitmap bitmapPurpleEffect;

    private Bitmap bitmapRedEffect;

    private Bitmap bitmapSnow;

    private Bitmap bitMapRain;

    private Bitmap bitmapEffect;

    private Bitmap bitmapWind;

    private Bitmap bitmapFlood;

    private Bitmap bitmapGun;

    /**
     * markerStyle1 to markerStyle5 are built lazily by styleMarker, one per Buyukluk range, and
     * then reused for every marker of that range.
     */
    private MarkerStyle markerStyle1;

    private MarkerStyle markerStyle2;

    private MarkerStyle markerStyle3;

    private MarkerStyle markerStyle4;

    private MarkerStyle markerStyle5;

    private  Bitmap bitmapLandslide;

    private MarkerStyle markerStyleEffect;

    /**
     * Blink styles used by showLastEarthqaukeAnimation, one per Buyukluk range, built in
     * initMapSettings at size 28 against 20 for ordinary markers.
     */
    private MarkerStyle markerStyleGreenEffect;

    private MarkerStyle markerStyleOrangeEffect;

    private MarkerStyle markerStyleTurkuazEffect;

    private MarkerStyle markerStylePurpleEffect;

    private MarkerStyle markerStyleRedEffect;

    private MarkerStyle markerStyle10;

    private MarkerStyle markerStyle6;

    private MarkerStyle markerStyle7;

    private MarkerStyle markerStyle8;

    private MarkerStyle markerStyle9;

    private Bitmap bitmapSiginak;

    private Bitmap bitmapAlan;

    /**
     * Drives the blinking of the newest earthquake; each animation creates a new Timer, and
     * finishLastEarthquakeAnimation cancels the current one.
     */
    private Timer timerEffect;

    /**
     * Drives the 60 second earthquake refresh; startUpdateEarthquake replaces it and onDestroy
     * cancels it.
     */
    private Timer timerUpdate;

    /**
     * Answers collected by showDialogSurvey for one event, posted when the survey finishes.
     */
    public DTOSurveyServisObject dtoSurveyServisObject;

    /**
     * Question currently shown by the survey dialog; null once the last answer is recorded, which
     * makes the next tap close and post the survey.
     */
    private DTOSurveyQuestion newQuestion = null;

    /**
     * KillingSelfTimer of the last selected earthquake; killTimer calls killingSelf on it before a
     * new one is made or when the view changes.
     */
    private KillingSelfTimer killingSelfTimer;

    /**
     * Index into layerKeyUrl of the tile source in use.
     */
    private int selectTileLayerIndex = 0;

    /**
     * Static, so it is shared by every instance of the activity; initMapSettings assigns a new
     * EPSG3857 each time it runs, and every fromWgs84 call in this class goes through it.
     */
    private static EPSG3857 proj;

    /**
     * Returns the screen height divided by its width, e.g. 1920 by 1080 pixels gives about 1.78;
     * casting to float before dividing keeps the fraction.
     */
    public float returnSolution(){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int w = displayMetrics.widthPixels;
        int h = displayMetrics.heightPixels;
        return (float) h / w;
    }

    /**
     * Divides by xdpi over DENSITY_DEFAULT (160), so it uses the measured horizontal dpi rather
     * than the density bucket; with xdpi 320 the factor is 2, and 100 px becomes 50 dp, rounded to
     * the nearest int.
     */
    public int pxToDp(int px) {
        DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        int dp = Math.round(px / (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return dp;
    }

    /**
     * Inverse of pxToDp with the same xdpi-based factor: with xdpi 240 the factor is 1.5, so 10 dp
     * becomes 15 px.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        int px = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }

    /**
     * Caches one warning MarkerStyle per EventTypeId, keyed by the id as a string; the first
     * warning of a type fixes that type's colour for the rest of the activity's life.
     */
    private HashMap<String, MarkerStyle> warningStyles = new HashMap<String, MarkerStyle>();


    /**
     * Per-range sources: each earthquake marker also goes into one of these five by its Buyukluk
     * range, and each warning marker into one of the next five by WarningLevel 1 to 5.
     */
    private LocalVectorDataSource vectorDataSourceEarthquake1 = null;

    private LocalVectorDataSource vectorDataSourceEarthquake2 = null;

    private LocalVectorDataSource vectorDataSourceEarthquake3 = null;

    private LocalVectorDataSource vectorDataSourceEarthquake4 = null;

    private LocalVectorDataSource vectorDataSourceEarthquake5 = null;

    private LocalVectorDataSource vectorDataSourceWarnings1 = null;

    private LocalVectorDataSource vectorDataSourceWarnings2 = null;

    private LocalVectorDataSource vectorDataSourceWarnings3 = null;

    private LocalVectorDataSource vectorDataSourceWarnings4 = null;

    private LocalVectorDataSource vectorDataSourceWarnings5 = null;

    private LocalVectorDataSource vectorDataSourceLocation = null;


    /**
     * Layers over the per-range sources; initMapSettings adds them hidden, so their markers are
     * kept but not shown, and only the combined layers show markers.
     */
    private VectorLayer VectorLayerEarthquake1 = null;

    private VectorLayer VectorLayerEarthquake2 = null;

    private VectorLayer VectorLayerEarthquake3 = null;

    private VectorLayer VectorLayerEarthquake4 = null;

    private VectorLayer VectorLayerEarthquake5 = null;

    private VectorLayer VectorLayerWarning1 = null;

    private VectorLayer VectorLayerWarning2 = null;

    private VectorLayer VectorLayerWarning3 = null;

    private VectorLayer VectorLayerWarning4 = null;

    private VectorLayer VectorLayerWarning5 = null;

    /**
     * Visible layer over vectorDataSourceEffect for the blinking marker.
     */
    private VectorLayer VectorLayerEffect = null;

    private VectorLayer VectorLayerEarthquakeWord = null;

    /**
     * Layer for the balloon popups built by drawAllPopup and drawAllPopup2.
     */
    private VectorLayer PopupLayer;

    private com.renvinor.graphics.Bitmap markerBitmapSkala;

    private VectorLayer VectorLayerLocation = null;

    private boolean callWord = false;

    /**
     * isList and isDetail gate each list and detail sheet opener: each needs both true and sets
     * one false, so only one sheet opens at a time; the dismiss methods reset isList and onResume
     * resets both.
     */
    public Boolean isList = true;

    public Boolean isDetail = true;

    /**
     * Raw HTTP tile source set by changeTileLayer; createTileDataSource wraps it, so it must be
     * set before that runs.
     */
    private TileDataSource vectorTileDataSource;

    private Timer locationTimer;

    private VectorElementVector locationLayer;

    private Boolean isCalledLocation = false;

    private DTOLog logItem;

    /**
     * Earthquake range group in use, where 0 means the newest 50 of any group.
     */
    private int activeGroupId = 0;

    /**
     * Warning level in use, where 0 means all warnings.
     */
    private int activeWarningId = 0;

    /**
     * Emergency point last opened by openEmergencyPointDetail.
     */
    public DTOEmergencyPoint selectedArea;

    /**
     * Display names and URL templates of the tile sources, filled by setTileData; layerKeyUrl is
     * the array changeTileLayer indexes.
     */
    private String[] layerKey;

    private String[] layerKeyUrl;

    private LinearLayout layout_btn_all;

    /**
     * Range button rows: linearLayout_range holds the earthquake buttons and linearLayout_range2
     * the warning ones; each mode switch makes one visible and the other invisible.
     */
    private LinearLayout linearLayout_range;

    private LinearLayout linearLayout_range2;

    /**
     * Raster tile layer currently on the map, swapped by changeTileLayer.
     */
    private RasterTileLayer hillshadeLayer;

    /**
     * Location helper; onClick replaces it when no fix is known, onStop stops it and onRestart
     * makes a new one.
     */
    private GoogleLocation googleLocation;

    private LocalVectorDataSource vectorDataSourcePopupLayer;

    HashMap<String, String> markerHash = new HashMap<String, String>();

    HashMap<String, MarkerStyle> markerHash2 = new HashMap<String, MarkerStyle>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Permits every operation StrictMode would flag, such as disk or network access, on the
        // main thread; it is set before super.onCreate so it covers all later steps on this
        // thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_map);
        // A private preferences file separate from sharedPrefs; editor2 writes to it.
        sharedPrefsPrivate = getApplicationContext().getSharedPreferences("com.evmeno.afaddeprem.application", Context.MODE_PRIVATE);
        editor2 = sharedPrefsPrivate.edit();

        googleLocation = new GoogleLocation(this);
        app = getMobileApplication();
        // Registers this activity so the application can call sheltercontroller on it.
        app.setShelterListener(this);

        // The stub is inflated before initUI because initUI looks up lnHissettin inside subView.
        subViewEarthquake = findViewById(R.id.subViewEarthquakeItem);
        subViewEarthquake.setLayoutResource(R.layout.earthquake_list_item);
        subView = subViewEarthquake.inflate();
        // initUI must run first because it checks the warning segment before attaching the
        // listener; initMapSettings then creates the data sources that earthquakeSelect and
        // WarningSelect need once the segment is checked below.
        initUI();
        initMapSettings();

        // A push event id decides the starting mode; without one the saved SELECT_STATUS does.
        if (app.getPushEventId() != null) {
            // An id with an underscore carries a prefix: '1_555' splits into '1' and '555' and
            // opens the earthquake view, while any other prefix, such as '3_555', opens the
            // warning view.
            if (String.valueOf(app.getPushEventId()).contains("_")) {
                String pushId = String.valueOf(app.getPushEventId());
                String[] parts = pushId.split("_");
                if (parts[0].equals("1")) {
                    // The segment starts on the warning button from initUI, so checking the
                    // earthquake one here is a change that runs onCheckedChanged and thus
                    // earthquakeSelect before the steps below.
                    maps_segmentedGroup.check(R.id.btnEarthquake);
                    if (app.getEarthquakes() != null){
                        if (app.getEarthquakes().size() > 0){
                            filterEartquake(activeGroupId);
                            drawEarthquake();
                        }
                    }
                    linearLayout_range.setVisibility(View.VISIBLE);
                    linearLayout_range2.setVisibility(View.INVISIBLE);
                    mapView.setFocusPos(turkeyMp, 0);
                    mapView.setZoom(zoomTurkey, 1);
                    // isPush looks the pushed event up in filteredEartquakes, so it is only called
                    // with a non-empty list.
                    if (filteredEartquakes != null) {
                        if (filteredEartquakes.size() > 0) {
                            isPush();
                        }
                    }
                    startUpdateEarthquake();
                } else {
                    // The segment is already on the warning button from initUI, so RadioGroup
                    // reports no change and WarningSelect does not run; the steps below set up the
                    // warning view themselves.
                    maps_segmentedGroup.check(R.id.btnWarning);
                    if (app.getWarnings() != null) {
                        filterWarning(activeWarningId);
                        drawWarning();
                    }
                    if (getMobileApplication().getArea() != null) {
                        drawEmergencyPoint();
                    }
                    // Stops any KillingSelfTimer, since no earthquake stays selected in warning
                    // mode.
                    killTimer();
                    linearLayout_range.setVisibility(View.INVISIBLE);
                    linearLayout_range2.setVisibility(View.VISIBLE);
                    mapView.setFocusPos(turkeyMp, 0);
                    mapView.setZoom(zoomTurkey, 1);
                    mapView.setMapEventListener(new MyMapListener(mapView, vectorDataSourceWarningsAll, this));
                    mapView.setMapEventListener(new MyMapListener(mapView, vectorDataSourceShelterAll, this));
                    isExist = false;
                    if (filteredWarning != null) {
                        if (filteredWarning.size() > 0) {
                            isPushWarning();
                        }
                    }
                    // Marks warning mode, so the bottom-sheet button opens the warning list.
                    isActive = false;
                }
            } else {
                // An id without an underscore is handled as an earthquake event id, which isPush
                // parses whole.
                maps_segmentedGroup.check(R.id.btnEarthquake);
                if (app.getEarthquakes() != null){
                    if (app.getEarthquakes().size() > 0){
                        filterEartquake(activeGroupId);
                        drawEarthquake();
                    }
                }
                linearLayout_range.setVisibility(View.VISIBLE);
                linearLayout_range2.setVisibility(View.INVISIBLE);
                mapView.setFocusPos(turkeyMp, 0);
                mapView.setZoom(zoomTurkey, 1);
                if (filteredEartquakes != null) {
                    if (filteredEartquakes.size() > 0) {
                        isPush();
                    }
                }
                startUpdateEarthquake();
            }
        } else if (sharedPrefs.getBoolean(BaseSettings.SELECT_STATUS, true)) {
            maps_segmentedGroup.check(R.id.btnEarthquake);
            if(app.getEarthquakes() != null){
                if (app.getEarthquakes().size() > 0){
                    filterEartquake(activeGroupId);
                    drawEarthquake();
                }
            }
            linearLayout_range.setVisibility(View.VISIBLE);
            linearLayout_range2.setVisibility(View.INVISIBLE);
            mapView.setFocusPos(turkeyMp, 0);
            mapView.setZoom(zoomTurkey, 1);
            // No push id is set on this path, so isPush returns at its first check.
            isPush();
            startUpdateEarthquake();
            // Only this start path blinks the newest earthquake.
            showLastEarthqaukeAnimation();
        } else {
            maps_segmentedGroup.check(R.id.btnWarning);
            if(app.getWarnings() != null) {
                filterWarning(activeWarningId);
                drawWarning();
            }
            if(getMobileApplication().getArea() != null) {
                drawEmergencyPoint();
            }
            killTimer();
            linearLayout_range.setVisibility(View.INVISIBLE);
            linearLayout_range2.setVisibility(View.VISIBLE);
            mapView.setFocusPos(turkeyMp, 0);
            mapView.setZoom(zoomTurkey, 1);
            mapView.setMapEventListener(new MyMapListener(mapView, vectorDataSourceWarningsAll ,this));
            mapView.setMapEventListener(new MyMapListener(mapView, vectorDataSourceShelterAll , this));
            isExist = false;
            // As on the earthquake path, isPushWarning returns at once because no push id is set.
            isPushWarning();
            isActive = false;

        }

        // SETTING_SHOW_CASE is read before showCaseSetting clears it below: on a first start the
        // GPS alert waits for the end of the guide chain, while later starts show it here.
        if(!sharedPrefs.getBoolean("SETTING_SHOW_CASE", true)) {
            showGpsAlert();
        }

        // Builds the update prompt with localized texts and starts the library's update check.
        AppUpdater appUpdater = new AppUpdater(this)
                .setContentOnUpdateAvailable(getString(R.string.updateDialogContent))
                .setTitleOnUpdateAvailable(getString(R.string.updateDialogHeader))
                .setButtonDismiss(getString(R.string.updateDialogDismiss))
                .setButtonDoNotShowAgain(getString(R.string.updateDialogDontAskAgain))
                .setButtonUpdate(getString(R.string.updateDialogUpdate));
        appUpdater.start();

        // Starts the one-time guide chain; it does nothing once SETTING_SHOW_CASE is false.
        showCaseSetting();
    }

    /**
     * Shows a non-cancelable prompt to open location settings when the GPS provider is off, unless
     * gpsAlert has been stored as false by ticking the checkbox; unticking it again before closing
     * stores true.
     */
    private void showGpsAlert() {
        if(sharedPrefs.getBoolean("gpsAlert", true)) {
            if (!ServiceUtils.isEnabledGpsProvider(this)) {
                View checkBoxView = View.inflate(this, R.layout.checkbox, null);
                CheckBox checkBox = (CheckBox) checkBoxView.findViewById(R.id.checkbox);
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Each change of the box is committed at once, so the choice is kept even
                        // when the dialog is left through the settings button.
                        editor = sharedPrefs.edit();
                        if (isChecked) {
                            editor.putBoolean("gpsAlert", false);
                        } else {
                            editor.putBoolean("gpsAlert", true);
                        }
                        editor.commit();
                    }
                });
                checkBox.setText(R.string.gosterme);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.gps_settings));
                builder.setMessage(getString(R.string.gps_settings_menu));
                builder.setView(checkBoxView)
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.title_settings), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton(R.string.tamam, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * Copies the current ApiAuthHeader from AppSession into the private preferences under the
     * background_ keys, storing the application id as a string; it runs once, when the first guide
     * is shown, and needs a non-null header.
     */
    private void saveHeaders(){
        header = AppSession.getInstance().getApiAuthHeader();
        editor2.putString("background_identitiy",header.getIdentity());
        editor2.putString("background_deviceid",header.getDeviceId());
        editor2.putString("background_applicationid", String.valueOf(header.getApplicationId()));
        editor2.commit();
    }

    /**
     * First of four one-time guides chained through onDismiss: settings button, GPS button, list
     * button, range row, then showGpsAlert. Each guide shows only while its flag is true and
     * clears the flag right after showing, so each appears at most once unless the preference is
     * reset.
     */
    private void showCaseSetting(){
        if(sharedPrefs.getBoolean("SETTING_SHOW_CASE", true)) {
            GuideView guideview = new GuideView.Builder(NotificationMapActivity.this)
                    .setTitle(getResources().getString(R.string.bildirim_ayarlarıtitle))
                    .setContentText(getResources().getString(R.string.bildirim_ayarları))
                    .setGravity(smartdevelop.ir.eram.showcaseviewlib.config.Gravity.auto)
                    .setDismissType(smartdevelop.ir.eram.showcaseviewlib.config.DismissType.anywhere)
                    .setTargetView(btnEarhquakeMenu)
                    .setContentTextSize(12)
                    .setTitleTextSize(14)
                    .setGuideListener(new GuideListener() {
                        @Override
                        public void onDismiss(View view) {
                            Log.e("GUIDEVIEW_SETTING", "DISMISS");
                            showCaseGps();
                        }
                    })
                    .build();
            guideview.show();
            // The flag is committed right after show rather than on dismiss, so leaving the app
            // during the guide does not bring it back.
            editor = sharedPrefs.edit();
            editor.putBoolean("SETTING_SHOW_CASE", false);
            editor.commit();
            saveHeaders();
        }
    }

    /**
     * Second guide, on the GPS button; if its flag is already false nothing is shown and the chain
     * stops, so the list and range guides and the GPS alert are not reached from here.
     */
    private void showCaseGps(){
        if(sharedPrefs.getBoolean("GPS_SHOW_CASE", true)) {
            GuideView guideview = new GuideView.Builder(NotificationMapActivity.this)
                    .setTitle(getResources().getString(R.string.mevcut_konumtitle))
                    .setContentText(getResources().getString(R.string.mevcut_konum))
                    .setGravity(smartdevelop.ir.eram.showcaseviewlib.config.Gravity.auto)
                    .setDismissType(smartdevelop.ir.eram.showcaseviewlib.config.DismissType.anywhere)
                    .setTargetView(btnGps)
                    .setContentTextSize(12)
                    .setTitleTextSize(14)
                    .setGuideListener(new GuideListener() {
                        @Override
                        public void onDismiss(View view) {
                            Log.e("GUIDEVIEW_GPS", "DISMISS");
                            showCaseEartquakeList();
                        }
                    })
                    .build();
            guideview.show();
            editor = sharedPrefs.edit();
            editor.putBoolean("GPS_SHOW_CASE", false);
            editor.commit();
        }
    }

    /**
     * Third guide, on the list button, placed at the centre rather than automatically.
     */
    private void showCaseEartquakeList(){
        if(sharedPrefs.getBoolean("EARTHQUAKE_LIST_SHOW_CASE", true)) {
            GuideView guideview = new GuideView.Builder(NotificationMapActivity.this)
                    .setTitle(getResources().getString(R.string.listtitle))
                    .setContentText(getResources().getString(R.string.list))
                    .setGravity(smartdevelop.ir.eram.showcaseviewlib.config.Gravity.center)
                    .setDismissType(smartdevelop.ir.eram.showcaseviewlib.config.DismissType.anywhere)
                    .setTargetView(btnBottomSheet)
                    .setContentTextSize(12)
                    .setTitleTextSize(14)
                    .setGuideListener(new GuideListener() {
                        @Override
                        public void onDismiss(View view) {
                            Log.e("GUIDEVIEW_BOTTOMSHEET", "DISMISS");
                            showCaseEarthquakeRange();
                        }
                    })
                    .build();
            guideview.show();
            editor = sharedPrefs.edit();
            editor.putBoolean("EARTHQUAKE_LIST_SHOW_CASE", false);
            editor.commit();
        }
    }

    /**
     * Last guide, on the earthquake range row; its dismissal hands over to showGpsAlert.
     */
    private void showCaseEarthquakeRange(){
        if(sharedPrefs.getBoolean("EARTHQUAKE_RANGE_SHOW_CASE", true)) {
            GuideView guideview = new GuideView.Builder(NotificationMapActivity.this)
                    .setTitle(getResources().getString(R.string.kırılımtitle))
                    .setContentText(getResources().getString(R.string.kırılım))
                    .setGravity(smartdevelop.ir.eram.showcaseviewlib.config.Gravity.center)
                    .setDismissType(smartdevelop.ir.eram.showcaseviewlib.config.DismissType.anywhere)
                    .setTargetView(linearLayout_range)
                    .setContentTextSize(12)
                    .setTitleTextSize(14)
                    .setGuideListener(new GuideListener() {
                        @Override
                        public void onDismiss(View view) {
                            Log.e("GUIDEVIEW_RANGE", "DISMISS");
                            showGpsAlert();
                        }
                    })
                    .build();
            guideview.show();
            editor = sharedPrefs.edit();
            editor.putBoolean("EARTHQUAKE_RANGE_SHOW_CASE", false);
            editor.commit();
        }
    }

    /**
     * Redraws the earthquakes with the current range group and refreshes an open list sheet, but
     * only in earthquake mode and only when the application list is non-empty; only the combined
     * source is cleared, inside drawEarthquake.
     */
    public void refreshEarthquake(){

            if (sharedPrefs.getBoolean(BaseSettings.SELECT_STATUS, true)) {
                if (app.getEarthquakes() != null) {
                    if (app.getEarthquakes().size() > 0) {
                        filterEartquake(activeGroupId);
                        drawEarthquake();
                        if(listBottomSheetDialogFragment != null) {
                            listBottomSheetDialogFragment.refreshAdapter();
                        }
                    }
                }
            }

    }

    /**
     * Blinks the newest earthquake, index 0 of the application list, with the blink style of its
     * Buyukluk range: the marker is added and removed on alternate ticks every 500 ms.
     */
    private void showLastEarthqaukeAnimation(){
        try {
            if (app.getEarthquakes() != null) {
                if (app.getEarthquakes().size() > 0) {
                    DTOEarthquake earthquake = app.getEarthquakes().get(0);
                    MapPos mapEarthquakePos = proj.fromWgs84(new MapPos(earthquake.Boylam, earthquake.Enlem));
                    Marker earthquakeMarker = null;
                    if (earthquake.Buyukluk < 1) {
                        earthquakeMarker = new Marker(mapEarthquakePos, markerStyleOrangeEffect);
                    } else if (earthquake.Buyukluk >= 1 && earthquake.Buyukluk < 2) {
                        earthquakeMarker = new Marker(mapEarthquakePos, markerStyleGreenEffect);
                    } else if (earthquake.Buyukluk >= 2 && earthquake.Buyukluk < 3) {
                        earthquakeMarker = new Marker(mapEarthquakePos, markerStyleTurkuazEffect);
                    } else if (earthquake.Buyukluk >= 3 && earthquake.Buyukluk < 4) {
                        earthquakeMarker = new Marker(mapEarthquakePos, markerStylePurpleEffect);
                    } else if (earthquake.Buyukluk >= 4) {
                        earthquakeMarker = new Marker(mapEarthquakePos, markerStyleRedEffect);
                    }
                    // Single-element arrays let the anonymous task change these values, since
                    // captured locals must be effectively final; the local isExist is separate
                    // from the field of the same name.
                    final int[] second = {30};
                    // Clears any marker left by an earlier blink before the new timer starts.
                    vectorDataSourceEffect.removeAll();
                    final boolean[] isExist = {false};
                    final Marker finalEarthquakeMarker = earthquakeMarker;
                    timerEffect = new Timer();
                    // Timer tasks run on the Timer's own thread, not on the main thread.
                    timerEffect.scheduleAtFixedRate(new TimerTask() {
                        @Override
                        public void run() {
                            if (!isExist[0]) {
                                vectorDataSourceEffect.add(finalEarthquakeMarker);
                                isExist[0] = true;
                            } else {
                                vectorDataSourceEffect.removeAll();
                                isExist[0] = false;
                            }
                            // Starting at 30, the count reaches 0 on the 30th tick, about 14.5 s
                            // after the first tick at 0 ms; ticks alternate add and remove, so the
                            // marker shows 15 times and the final removeAll leaves the layer
                            // empty.
                            second[0]--;
                            if (second[0] == 0) {
                                timerEffect.cancel();
                                vectorDataSourceEffect.removeAll();
                            }
                        }
                    }, 0, 500);
                }
            }
        } catch (RuntimeException ex){
            // A runtime exception, for example a null Buyukluk unboxed in the comparisons above,
            // is logged and the animation is skipped.
            Log.e("RUNTIME_EX",ex.getMessage());
        }
    }

    /**
     * Stops the blink early and clears its layer; it does nothing if no blink was ever started.
     */
    private void finishLastEarthquakeAnimation(){
        if (timerEffect != null) {
            timerEffect.cancel();
            vectorDataSourceEffect.removeAll();
        }
    }

    /**
     * The Handler is bound to the calling thread's looper, here the main thread, so the request
     * runs there and not on the Timer thread. The first run is after 60 s, then every 60 s. Each
     * call cancels the Timer of the call before, and onDestroy cancels the last one.
     */
    private void startUpdateEarthquake() {
        Log.e("updateEarthquake", "start");
        final Handler handler = new Handler();
        TimerTask tt = new TimerTask() {
            @Override
            public void run() {
                Log.e("Timer", "Run");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("Handler", "Run");
                        // The request is skipped for a null or empty list or when checkInternet
                        // returns false; the next tick tries again.
                        if (app.getEarthquakes() != null && !app.getEarthquakes().isEmpty() && checkInternet()) {
                            // Index 0 is the newest earthquake the app holds.
                            getAllEarthquakesRequest(app.getEarthquakes().get(0).EventID);
                        }
                    }
                });
            }
        };

        if (timerUpdate != null) {
            timerUpdate.cancel();
        }
        timerUpdate = new Timer();
        timerUpdate.schedule(tt, 60000, 60000);

    }

    /**
     * Rebuilds filteredEartquakes from the application list: group 0 takes a new list of the first
     * 50 entries or fewer, e.g. 30 when the application holds 30; any other group clears the
     * current list in place and keeps each entry whose Grup equals groupId, with no cap. A null
     * application list leaves filteredEartquakes unchanged.
     */
    private void filterEartquake(int groupId) {
        if (app.getEarthquakes() != null) {
            if (groupId == 0) {
                filteredEartquakes = new ArrayList<>(app.getEarthquakes().subList(0, Math.min(50, app.getEarthquakes().size())));
            } else {
                // The existing list object is reused here, so filteredEartquakes must already be
                // non-null, as it is after a call with group 0.
                filteredEartquakes.clear();
                for (int i = 0; i < app.getEarthquakes().size(); i++) {
                    DTOEarthquake earthquake = app.getEarthquakes().get(i);
                    if (earthquake.Grup == groupId) {
                        filteredEartquakes.add(earthquake);
                    }
                }
            }
        }
    }

    /**
     * Same scheme for warnings by WarningLevel: 0 copies the whole application list and any other
     * value keeps the matching levels.
     */
    private void filterWarning(int groupId) {
        if (app.getWarnings() != null) {
            if (groupId == 0) {
                filteredWarning = new ArrayList<>(app.getWarnings());
            } else {
                filteredWarning.clear();
                for (int i = 0; i < app.getWarnings().size(); i++) {
                    DTOWarning warning = app.getWarnings().get(i);
                    // A null level is written back as 0 on the shared DTOWarning object, so it
                    // never matches levels 1 to 5 and, from then on, drawWarning draws that
                    // warning as well, since its level is no longer null.
                    if (warning.WarningLevel == null) {
                        warning.WarningLevel = 0;
                        if (warning.WarningLevel == groupId) {
                            filteredWarning.add(warning);
                        }
                    } else {
                        if (warning.WarningLevel == groupId) {
                            filteredWarning.add(warning);
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears only the combined source, draws each filtered earthquake, and sets is300km from
     * calculateDistance on the (longitude, latitude) of the last known fix and the (Boylam, Enlem)
     * of the earthquake; without a fix is300km is false.
     */
    private void drawEarthquake() {
        vectorDataSourceEarthquakeAll.removeAll();
        for (int i = 0; i < filteredEartquakes.size(); i++) {
            Log.e("son", String.valueOf(filteredEartquakes.get(i).EventID));

            // The index passed is the position in filteredEartquakes, which drawPoint stores on
            // the marker as pos and index.
            drawPoint(filteredEartquakes.get(i), i);

            if (app.getLastKnownGpsLocation() != null) {
                MapPos center = new MapPos(app.getLastKnownGpsLocation().getLongitude(), app.getLastKnownGpsLocation().getLatitude());
                MapPos mapEarthquakePos = new MapPos(filteredEartquakes.get(i).Boylam, filteredEartquakes.get(i).Enlem);
                filteredEartquakes.get(i).is300km = calculateDistance(center, mapEarthquakePos);
            } else {
                filteredEartquakes.get(i).is300km = false;
            }

        }

    }


    /**
     * Clears the combined warning source and draws each filtered warning with its list position as
     * index.
     */
    public void drawWarning() {
        vectorDataSourceWarningsAll.removeAll();
        for (int i = 0; i < filteredWarning.size(); i++) {
            drawWarning(filteredWarning.get(i), i);
        }
    }

    /**
     * Draws emergency points only when the application list is non-empty and SHELTER_THRESHOLD is
     * true, its default; it adds without clearing, so callers empty vectorDataSourceShelterAll
     * first.
     */
    private void drawEmergencyPoint() {
        if (getMobileApplication().getArea() != null && !getMobileApplication().getArea().isEmpty()) {
            if (sharedPrefs.getBoolean(BaseSettings.SHELTER_THRESHOLD, true)) {
                System.out.println(getMobileApplication().getArea().get(0).lonX);
                for (int i = 0; i < getMobileApplication().getArea().size(); i++) {
                    if (getMobileApplication().getArea().get(i).lonX != null && getMobileApplication().getArea().get(i).latY != null) {
                        // Points with a null coordinate are skipped but keep their list index, so
                        // a marker's pos always matches the position in getArea that
                        // openEmergencyPointDetail reads.
                        drawEmergencyPoint(getMobileApplication().getArea().get(i), i);
                    }
                }
            }
        }
    }

    /**
     * Looks up the views and attaches this activity as click listener; configureBottomSheet runs
     * last because it needs list_bottomSheet found above.
     */
    private void initUI() {
        mainMapCoordinator = findViewById(R.id.maps_coordinatorLayout);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        height = size.y;

        listLayout = findViewById(R.id.listLayout);
        listHaedarLayout = findViewById(R.id.listHaedarLayout);
        layout_btn_all = findViewById(R.id.layout_btn_all);
        linearLayout_range = findViewById(R.id.list_layout);
        linearLayout_range2 = findViewById(R.id.list_layout2);

        maps_segmentedGroup = findViewById(R.id.maps_segmentedGroup);

        btnEarhquakeMenu = findViewById(R.id.EarhquakeMenu);
        btnEarhquakeMenu.setOnClickListener(this);

        // Integer division comes first: a height of 1920 gives 19, times 11 is 209 px, slightly
        // under 11 percent of the screen.
        if (height > 0) {
            listLayoutHeight = height / 100;
            listLayoutHeight *= 11;
            listHaedarLayout.getLayoutParams().height = listLayoutHeight;
        }
        btnGps = findViewById(R.id.fabGps);
        btnGps.setOnClickListener(this);

        fBtnCompass = findViewById(R.id.fBtnCompass);
        fBtnCompass.setOnClickListener(this);

        fBtnSocial = findViewById(R.id.fBtnSocial);
        fBtnSocial.setOnClickListener(this);

        lnHissettin = subView.findViewById(R.id.lnHissettin);
        lnHissettin.setOnClickListener(this);
        layoutMagnitude = findViewById(R.id.layoutMagnitude);
        btnBottomSheet = findViewById(R.id.btnBottomSheet);
        btnBottomSheet.setOnClickListener(this);

        list_bottomSheet = findViewById(R.id.list_bottomSheet);

        btn_1 = findViewById(R.id.btn_1);
        btn_1.setOnClickListener(this);

        btn_2 = findViewById(R.id.btn_2);
        btn_2.setOnClickListener(this);

        btn_3 = findViewById(R.id.btn_3);
        btn_3.setOnClickListener(this);

        btn_4 = findViewById(R.id.btn_4);
        btn_4.setOnClickListener(this);

        btn_5 = findViewById(R.id.btn_5);
        btn_5.setOnClickListener(this);

        btn_11 = findViewById(R.id.btn_11);
        btn_11.setOnClickListener(this);

        btn_22 = findViewById(R.id.btn_22);
        btn_22.setOnClickListener(this);

        btn_33 = findViewById(R.id.btn_33);
        btn_33.setOnClickListener(this);

        btn_44 = findViewById(R.id.btn_44);
        btn_44.setOnClickListener(this);

        btn_55 = findViewById(R.id.btn_55);
        btn_55.setOnClickListener(this);

        btn_All2 = findViewById(R.id.btn_All2);
        btn_All2.setOnClickListener(this);

        btn_All = findViewById(R.id.btn_All);
        btn_All.setOnClickListener(this);

        btnWarning = findViewById(R.id.btnWarning);
        btnWarning.setOnClickListener(this);

        // Checked before the listener is attached, so this starting state runs no mode switch.
        maps_segmentedGroup.check(R.id.btnWarning);
        maps_segmentedGroup.setOnCheckedChangeListener(this);

        btnEarthquake = findViewById(R.id.btnEarthquake);
        btnEarthquake.setOnClickListener(this);

        configureBottomSheet();
    }

    /**
     * Registers the map license, sets up the projection, camera, tile layer, vector layers and
     * marker styles, then the touch handler and the red warning outline; onCreate needs every data
     * source made here before any drawing.
     */
    private void initMapSettings() {


        Lutils lutils;
        lutils = Lutils.getInstance();

        // Only the result of this registration is kept; it decides below whether the watermark is
        // set.
        boolean isLicenseValid = MapView.registerLicense(lutils.getL(1), this);
        proj = new EPSG3857();

        turkeyMp = proj.fromWgs84(new MapPos(35.3732320, 39.1179520));

        mapView = findViewById(R.id.mapView);
        mapView.getOptions().setBaseProjection(proj);

        // setTileData must fill layerKeyUrl before changeTileLayer reads it.
        setTileData();

        // Called before the vector layers are added, so the raster layer comes first in the layer
        // list and the vector layers follow it.
        changeTileLayer(selectTileLayerIndex);

        if (isLicenseValid) {
            com.renvinor.graphics.Bitmap watermark = BitmapUtils.createBitmapFromAndroidBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.iconafad));
            mapView.getOptions().setWatermarkBitmap(watermark);
            mapView.getOptions().setWatermarkPadding(5, 20);
        }

        mapView.getOptions().setAmbientLight(new Color(0xff000000));

        mapView.getOptions().setRotatable(true);
        mapView.getOptions().setTileThreadPoolSize(8);
        mapView.setFocusPos(turkeyMp, 0);
        mapView.setZoom(zoomTurkey, 1);
        mapView.setMapRotation(0f, 0);
        mapView.setTilt(90, 0);
        mapView.getOptions().setZoomRange(new MapRange(0,24));

        // All sources share proj, so element positions are in its projected units, which is why
        // each point goes through fromWgs84 before it is added.
        vectorDataSourceGps = new LocalVectorDataSource(proj);
        vectorLayerGps = new VectorLayer(vectorDataSourceGps);
        vectorLayerGps.setVisibleZoomRange(new MapRange(1, 24));
        mapView.getLayers().add(vectorLayerGps);

        vectorDataSourceEarthquakeAll = new LocalVectorDataSource(proj);
        vectorLayerEarthquakeAll = new VectorLayer(vectorDataSourceEarthquakeAll);
        vectorLayerEarthquakeAll.setVisible(true);
        vectorLayerEarthquakeAll.setVisibleZoomRange(new MapRange(1, 24));
        mapView.getLayers().add(vectorLayerEarthquakeAll);


        vectorDataSourceWarningsAll= new LocalVectorDataSource(proj);
        vectorLayerWarningAll = new VectorLayer(vectorDataSourceWarningsAll);
        vectorLayerWarningAll.setVisible(true);
        vectorLayerWarningAll.setVisibleZoomRange(new MapRange(1, 24));
        mapView.getLayers().add(vectorLayerWarningAll);

        vectorDataSourceShelterAll = new LocalVectorDataSource(proj);
        vectorLayerAreaAll = new VectorLayer(vectorDataSourceShelterAll);
        vectorLayerAreaAll.setVisible(true);
        vectorLayerAreaAll.setVisibleZoomRange(new MapRange(1, 24));
        mapView.getLayers().add(vectorLayerAreaAll);

        // Android bitmaps are decoded once here and converted to map bitmaps when a style is built
        // from them.
        bitmapMarker1 = BitmapFactory.decodeResource(getResources(), R.drawable.turuncu_circle_16);
        bitmapMarker2 = BitmapFactory.decodeResource(getResources(), R.drawable.yesil_circle_16);
        bitmapMarker3 = BitmapFactory.decodeResource(getResources(), R.drawable.turkuaz_circle_16);
        bitmapMarker4 = BitmapFactory.decodeResource(getResources(), R.drawable.mor_circle_16);
        bitmapMarker5 = BitmapFactory.decodeResource(getResources(), R.drawable.red_circle_16);
        bitmapWarningWhite = BitmapFactory.decodeResource(getResources(), R.drawable.ic_warning);
        bitmapSnow = BitmapFactory.decodeResource(getResources(), R.drawable.snowpt);
        bitMapRain = BitmapFactory.decodeResource(getResources(), R.drawable.rainpt);
        bitmapLandslide = BitmapFactory.decodeResource(getResources(), R.drawable.landslide);
        bitmapWind = BitmapFactory.decodeResource(getResources(), R.drawable.windpt);
        bitmapFlood = BitmapFactory.decodeResource(getResources(), R.drawable.floodpt);
        bitmapGun = BitmapFactory.decodeResource(getResources(), R.drawable.terorpt);
        bitmapAlan = BitmapFactory.decodeResource(getResources(), R.drawable.toplanmaalani2);
        bitmapSiginak = BitmapFactory.decodeResource(getResources(), R.drawable.siginak);

        bitmapEffect = BitmapFactory.decodeResource(getResources(), R.drawable.green_effect);
        bitmapOrangeEffect = BitmapFactory.decodeResource(getResources(), R.drawable.orange_effect);
        bitmapGreenEffect = BitmapFactory.decodeResource(getResources(), R.drawable.green_effect);
        bitmapTurkuazEffect = BitmapFactory.decodeResource(getResources(), R.drawable.turkuaz_effect);
        bitmapPurpleEffect = BitmapFactory.decodeResource(getResources(), R.drawable.purple_effect);
        bitmapRedEffect = BitmapFactory.decodeResource(getResources(), R.drawable.red_effect);

        // Blink styles are built eagerly, unlike the lazily built range styles in styleMarker.
        MarkerStyleBuilder markerStyleBuilder3 = new MarkerStyleBuilder();
        markerStyleBuilder3.setBitmap(BitmapUtils.createBitmapFromAndroidBitmap(bitmapGreenEffect));
        markerStyleBuilder3.setAnchorPoint(0f, 0f);
        markerStyleBuilder3.setSize(28);
        markerStyleGreenEffect = markerStyleBuilder3.buildStyle();

        MarkerStyleBuilder markerStyleBuilder9 = new MarkerStyleBuilder();
        markerStyleBuilder9.setBitmap(BitmapUtils.createBitmapFromAndroidBitmap(bitmapRedEffect));
        markerStyleBuilder9.setAnchorPoint(0f, 0f);
        markerStyleBuilder9.setSize(28);
        markerStyleRedEffect = markerStyleBuilder9.buildStyle();

        MarkerStyleBuilder markerStyleBuilder10 = new MarkerStyleBuilder();
        markerStyleBuilder10.setBitmap(BitmapUtils.createBitmapFromAndroidBitmap(bitmapOrangeEffect));
        markerStyleBuilder10.setAnchorPoint(0f, 0f);
        markerStyleBuilder10.setSize(28);
        markerStyleOrangeEffect = markerStyleBuilder10.buildStyle();

        MarkerStyleBuilder markerStyleBuilder6 = new MarkerStyleBuilder();
        markerStyleBuilder6.setBitmap(BitmapUtils.createBitmapFromAndroidBitmap(bitmapTurkuazEffect));
        markerStyleBuilder6.setAnchorPoint(0f, 0f);
        markerStyleBuilder6.setSize(28);
        markerStyleTurkuazEffect = markerStyleBuilder6.buildStyle();

        MarkerStyleBuilder markerStyleBuilder7 = new MarkerStyleBuilder();
        markerStyleBuilder7.setBitmap(BitmapUtils.createBitmapFromAndroidBitmap(bitmapPurpleEffect));
        markerStyleBuilder7.setAnchorPoint(0f, 0f);
        markerStyleBuilder7.setSize(28);
        markerStylePurpleEffect = markerStyleBuilder7.buildStyle();

        // Per-range layers start hidden; drawPoint and drawWarning still fill their sources.
        vectorDataSourceEarthquake1 = new LocalVectorDataSource(proj);
        VectorLayerEarthquake1 = new VectorLayer(vectorDataSourceEarthquake1);
        VectorLayerEarthquake1.setVisible(false);
        VectorLayerEarthquake1.setVisibleZoomRange(new MapRange(1, 24));
        mapView.getLayers().add(VectorLayerEarthquake1);

        vectorDataSourceEarthquake2 = new LocalVectorDataSource(proj);
        VectorLayerEarthquake2 = new VectorLayer(vectorDataSourceEarthquake2);
        VectorLayerEarthquake2.setVisible(false);
        VectorLayerEarthquake2.setVisibleZoomRange(new MapRange(1, 24));
        mapView.getLayers().add(VectorLayerEarthquake2);

        vectorDataSourceEarthquake3 = new LocalVectorDataSource(proj);
        VectorLayerEarthquake3 = new VectorLayer(vectorDataSourceEarthquake3);
        VectorLayerEarthquake3.setVisible(false);
        VectorLayerEarthquake3.setVisibleZoomRange(new MapRange(1, 24));
        mapView.getLayers().add(VectorLayerEarthquake3);

        vectorDataSourceEarthquake4 = new LocalVectorDataSource(proj);
        VectorLayerEarthquake4 = new VectorLayer(vectorDataSourceEarthquake4);
        VectorLayerEarthquake4.setVisible(false);
        VectorLayerEarthquake4.setVisibleZoomRange(new MapRange(1, 24));
        mapView.getLayers().add(VectorLayerEarthquake4);

        vectorDataSourceEarthquake5 = new LocalVectorDataSource(proj);
        VectorLayerEarthquake5 = new VectorLayer(vectorDataSourceEarthquake5);
        VectorLayerEarthquake5.setVisible(false);
        VectorLayerEarthquake5.setVisibleZoomRange(new MapRange(1, 24));
        mapView.getLayers().add(VectorLayerEarthquake5);

        vectorDataSourceWarnings1 = new LocalVectorDataSource(proj);
        VectorLayerWarning1 = new VectorLayer(vectorDataSourceWarnings1);
        VectorLayerWarning1.setVisible(false);
        VectorLayerWarning1.setVisibleZoomRange(new MapRange(1, 24));
        mapView.getLayers().add(VectorLayerWarning1);

        vectorDataSourceWarnings2 = new LocalVectorDataSource(proj);
        VectorLayerWarning2 = new VectorLayer(vectorDataSourceWarnings2);
        VectorLayerWarning2.setVisible(false);
        VectorLayerWarning2.setVisibleZoomRange(new MapRange(1, 24));
        mapView.getLayers().add(VectorLayerWarning2);

        vectorDataSourceWarnings3 = new LocalVectorDataSource(proj);
        VectorLayerWarning3 = new VectorLayer(vectorDataSourceWarnings3);
        VectorLayerWarning3.setVisible(false);
        VectorLayerWarning3.setVisibleZoomRange(new MapRange(1, 24));
        mapView.getLayers().add(VectorLayerWarning3);

        vectorDataSourceWarnings4 = new LocalVectorDataSource(proj);
        VectorLayerWarning4 = new VectorLayer(vectorDataSourceWarnings4);
        VectorLayerWarning4.setVisible(false);
        VectorLayerWarning4.setVisibleZoomRange(new MapRange(1, 24));
        mapView.getLayers().add(VectorLayerWarning4);

        vectorDataSourceWarnings5 = new LocalVectorDataSource(proj);
        VectorLayerWarning5 = new VectorLayer(vectorDataSourceWarnings5);
        VectorLayerWarning5.setVisible(false);
        VectorLayerWarning5.setVisibleZoomRange(new MapRange(1, 24));
        mapView.getLayers().add(VectorLayerWarning5);

        // The blink layer is visible and added after the data layers.
        vectorDataSourceEffect = new LocalVectorDataSource(proj);
        VectorLayerEffect = new VectorLayer(vectorDataSourceEffect);
        VectorLayerEffect.setVisible(true);
        VectorLayerEffect.setVisibleZoomRange(new MapRange(1, 24));
        mapView.getLayers().add(VectorLayerEffect);

        vectorDataSourcePopupLayer = new LocalVectorDataSource(proj);
        PopupLayer = new VectorLayer(vectorDataSourcePopupLayer);
        mapView.getLayers().add(PopupLayer);

        // Shared popup style settings; drawPopup and drawWarningPopup build a style from this
        // builder for each popup.
        popupstyleBuilder = new BalloonPopupStyleBuilder();
        popupstyleBuilder.setPlacementPriority(20);
        popupstyleBuilder.setTitleMargins(new BalloonPopupMargins(6, 3, 6, 3));
        popupstyleBuilder.setVerticalOffset(px(20));

        mapView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Runs on each touch of the map; returning false leaves the event to the map view, so
        // panning and zooming keep working.
        mapView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                // The current rotation turns the compass button to match, or hides it when the
                // rotation is 0.
                float f = mapView.getMapRotation();
                compassAddAnimate(f, fBtnCompass, mapView);
                // The first assignment is overwritten at once, so zoomLevel ends up holding the
                // zoom.
                zoomLevel = mapView.getMapRotation();
                zoomLevel = mapView.getZoom();

                return false;
            }
        });

        // Red outline of width 2 for warning areas with a fill colour value of 0, stored in
        // polygonStyle for showWarningPolygon.
        LineStyleBuilder lineStyleBuilder = new LineStyleBuilder();
        lineStyleBuilder.setColor(new Color(android.graphics.Color.parseColor("#FF0000")));
        lineStyleBuilder.setWidth(2f);


        PolygonStyleBuilder polygonBuilder = new PolygonStyleBuilder();
        polygonBuilder.setLineStyle(lineStyleBuilder.buildStyle());
        polygonBuilder.setColor(new Color(0));
        polygonStyle = polygonBuilder.buildStyle();
    }

    /**
     * Picks and lazily caches the style for a Buyukluk range: below 1, 1 to under 2, 2 to under 3,
     * 3 to under 4, and 4 or more; e.g. 2.7 gets markerStyle3. A value that fits no range, such as
     * NaN, also gets markerStyle3, and Buyukluk must be non-null, as drawPoint checks.
     */
    private MarkerStyle styleMarker(DTOEarthquake earthquake) {
        MarkerStyle earthquakeMarkerStyle = null;
        if (earthquake.Buyukluk < 1) {
            if (markerStyle1 == null) {
                MarkerStyleBuilder markerStyleBuilder1 = new MarkerStyleBuilder();
                markerStyleBuilder1.setBitmap(BitmapUtils.createBitmapFromAndroidBitmap(bitmapMarker1));
                markerStyleBuilder1.setAnchorPoint(0f, 0f);
                markerStyleBuilder1.setSize(20);
                markerStyle1 = markerStyleBuilder1.buildStyle();
            }
            earthquakeMarkerStyle = markerStyle1;
        } else if (earthquake.Buyukluk >= 1 && earthquake.Buyukluk < 2) {
            if (markerStyle2 == null) {
                MarkerStyleBuilder markerStyleBuilder2 = new MarkerStyleBuilder();
                markerStyleBuilder2.setBitmap(BitmapUtils.createBitmapFromAndroidBitmap(bitmapMarker2));
                markerStyleBuilder2.setAnchorPoint(0f, 0f);
                markerStyleBuilder2.setSize(20);
                markerStyle2 = markerStyleBuilder2.buildStyle();
            }
            earthquakeMarkerStyle = markerStyle2;
        } else if (earthquake.Buyukluk >= 2 && earthquake.Buyukluk < 3) {
            if (markerStyle3 == null) {
                MarkerStyleBuilder markerStyleBuilder3 = new MarkerStyleBuilder();
                markerStyleBuilder3.setBitmap(BitmapUtils.createBitmapFromAndroidBitmap(bitmapMarker3));
                markerStyleBuilder3.setAnchorPoint(0f, 0f);
                markerStyleBuilder3.setSize(20);
                markerStyle3 = markerStyleBuilder3.buildStyle();
            }
            earthquakeMarkerStyle = markerStyle3;
        } else if (earthquake.Buyukluk >= 3 && earthquake.Buyukluk < 4) {
            if (markerStyle4 == null) {
                MarkerStyleBuilder markerStyleBuilder4 = new MarkerStyleBuilder();
                markerStyleBuilder4.setBitmap(BitmapUtils.createBitmapFromAndroidBitmap(bitmapMarker4));
                markerStyleBuilder4.setAnchorPoint(0f, 0f);
                markerStyleBuilder4.setSize(20);
                markerStyle4 = markerStyleBuilder4.buildStyle();
            }
            earthquakeMarkerStyle = markerStyle4;
        } else if (earthquake.Buyukluk >= 4) {
            if (markerStyle5 == null) {
                MarkerStyleBuilder markerStyleBuilder5 = new MarkerStyleBuilder();
                markerStyleBuilder5.setBitmap(BitmapUtils.createBitmapFromAndroidBitmap(bitmapMarker5));
                markerStyleBuilder5.setAnchorPoint(0f, 0f);
                markerStyleBuilder5.setSize(20);
                markerStyle5 = markerStyleBuilder5.buildStyle();
            }
            earthquakeMarkerStyle = markerStyle5;
        } else {
            if (markerStyle3 == null) {
                MarkerStyleBuilder markerStyleBuilder3 = new MarkerStyleBuilder();
                markerStyleBuilder3.setBitmap(BitmapUtils.createBitmapFromAndroidBitmap(bitmapMarker3));
                markerStyleBuilder3.setAnchorPoint(0f, 0f);
                markerStyleBuilder3.setSize(20);
                markerStyle3 = markerStyleBuilder3.buildStyle();
            }
            earthquakeMarkerStyle = markerStyle3;
        }

        return earthquakeMarkerStyle;
    }

    /**
     * Builds a black outline style with a fill value of 0 and also stores it in polygonStyle, so
     * after a call showWarningPolygon draws outlines in black rather than red.
     */
    private PolygonStyle WarningStyleMarker(DTOWarning warning) {
        LineStyleBuilder lineStyleBuilder = new LineStyleBuilder();
        lineStyleBuilder.setColor(new Color(android.graphics.Color.BLACK));
        lineStyleBuilder.setWidth(2f);


        PolygonStyleBuilder polygonBuilder = new PolygonStyleBuilder();
        polygonBuilder.setLineStyle(lineStyleBuilder.buildStyle());
        polygonBuilder.setColor(new Color(0));
        polygonStyle = polygonBuilder.buildStyle();

        return polygonStyle;
    }

    /**
     * Returns the cached style for the warning's EventTypeId or builds one: type 21 uses
     * bitMapRain, 19 uses bitmapSnow and any other the warning icon, tinted by the warning's Style
     * colour or a default. Because the cache key is the type alone, two type-21 warnings with
     * different Style values both get the colour of the first one drawn.
     */
    private MarkerStyle markerStyleWarning(DTOWarning warning) {
        MarkerStyle warningMarkerStyle = null;
        if (warningStyles.containsKey(String.valueOf(warning.EventTypeId))) {
            return warningStyles.get(String.valueOf(warning.EventTypeId));
        }
        String colorString = "#d0080f";
        if (warning.Style != null) {
            colorString = warning.Style;
        }
        if (warning.EventTypeId == 21) {
            MarkerStyleBuilder markerStyleBuilder = new MarkerStyleBuilder();
            markerStyleBuilder.setBitmap(BitmapUtils.createBitmapFromAndroidBitmap(bitMapRain));
            markerStyleBuilder.setAnchorPoint(0f, 0f);
            markerStyleBuilder.setSize(20);
            // parseColor throws IllegalArgumentException for a string it cannot read, so Style
            // must be a colour string Android accepts.
            markerStyleBuilder.setColor(new Color(android.graphics.Color.parseColor(colorString)));
            warningMarkerStyle = markerStyleBuilder.buildStyle();
            warningStyles.put(String.valueOf(warning.EventTypeId), warningMarkerStyle);
        } else if (warning.EventTypeId == 19) {
            MarkerStyleBuilder markerStyleBuilder = new MarkerStyleBuilder();
            markerStyleBuilder.setBitmap(BitmapUtils.createBitmapFromAndroidBitmap(bitmapSnow));
            markerStyleBuilder.setAnchorPoint(0f, 0f);
            markerStyleBuilder.setSize(20);
            markerStyleBuilder.setColor(new Color(android.graphics.Color.parseColor(colorString)));
            warningMarkerStyle = markerStyleBuilder.buildStyle();
            warningStyles.put(String.valueOf(warning.EventTypeId), warningMarkerStyle);
        } else {
            MarkerStyleBuilder markerStyleBuilder = new MarkerStyleBuilder();
            markerStyleBuilder.setBitmap(BitmapUtils.createBitmapFromAndroidBitmap(bitmapWarningWhite));
            markerStyleBuilder.setAnchorPoint(0f, 0f);
            markerStyleBuilder.setSize(20);
            markerStyleBuilder.setColor(new Color(android.graphics.Color.parseColor(colorString)));
            warningMarkerStyle = markerStyleBuilder.buildStyle();
            warningStyles.put(String.valueOf(warning.EventTypeId), warningMarkerStyle);
        }
        return warningMarkerStyle;
    }

    /**
     * Builds a new style on each call, without caching: bitmapSiginak when tip equals the literal
     * below and bitmapAlan otherwise; tip must be non-null.
     */
    private MarkerStyle markerStyleAlan(DTOEmergencyPoint emergencyPoint) {
        MarkerStyle emergencyPointMarkerStyle = null;
        if ((emergencyPoint.tip).equals("Sığınak")) {
            MarkerStyleBuilder markerStyleBuilder5 = new MarkerStyleBuilder();
            markerStyleBuilder5.setBitmap(BitmapUtils.createBitmapFromAndroidBitmap(bitmapSiginak));
            markerStyleBuilder5.setAnchorPoint(0f, 0f);
            markerStyleBuilder5.setSize(20);
            emergencyPointMarkerStyle = markerStyleBuilder5.buildStyle();
        } else {
            MarkerStyleBuilder markerStyleBuilder4 = new MarkerStyleBuilder();
            markerStyleBuilder4.setBitmap(BitmapUtils.createBitmapFromAndroidBitmap(bitmapAlan));
            markerStyleBuilder4.setAnchorPoint(0f, 0f);
            markerStyleBuilder4.setSize(20);
            emergencyPointMarkerStyle = markerStyleBuilder4.buildStyle();
        }
        return emergencyPointMarkerStyle;
    }

    /**
     * Synchronized on the activity, like drawWarning, drawGps and changeTileLayer, so none of
     * these run at the same time on different threads. It projects (Boylam, Enlem) and adds one
     * Marker to the combined source and to the per-range source of its Buyukluk; earthquakes with
     * a null Buyukluk are not drawn.
     */
    private synchronized void drawPoint(DTOEarthquake earthquake, int index) {
        if (earthquake.Buyukluk != null) {


            MapPos mapPos = proj.fromWgs84(new MapPos(earthquake.Boylam, earthquake.Enlem));
            double buyukluk = earthquake.Buyukluk;
            Marker marker = new Marker(mapPos, styleMarker(earthquake));
            marker.setMetaDataElement("Baslik", earthquake.Baslik);
            // LatLong is stored with Enlem first, e.g. Enlem 38.5 and Boylam 27.1 give
            // '38.5,27.1', the reverse of the order passed to fromWgs84.
            marker.setMetaDataElement("LatLong", earthquake.Enlem + "," + earthquake.Boylam);
            // pos and index both hold the marker's position in filteredEartquakes, the same kind
            // of position openDetail takes.
            marker.setMetaDataElement("pos", String.valueOf(index));
            marker.setMetaDataElement("Mag", String.valueOf(earthquake.Buyukluk));
            marker.setMetaDataElement("index", String.valueOf(index));

            if (vectorDataSourceEarthquakeAll != null) {
                vectorDataSourceEarthquakeAll.add(marker);
            }

            if (buyukluk < 1) {
                if (vectorDataSourceEarthquake1 != null) {
                    vectorDataSourceEarthquake1.add(marker);
                }
            } else if (buyukluk >= 1 && buyukluk < 2) {
                if (vectorDataSourceEarthquake2 != null) {
                    vectorDataSourceEarthquake2.add(marker);
                }
            } else if (buyukluk >= 2 && buyukluk < 3) {
                if (vectorDataSourceEarthquake3 != null) {
                    vectorDataSourceEarthquake3.add(marker);
                }
            } else if (buyukluk >= 3 && buyukluk < 4) {
                if (vectorDataSourceEarthquake4 != null) {
                    vectorDataSourceEarthquake4.add(marker);
                }
            } else if (buyukluk >= 4) {
                if (vectorDataSourceEarthquake5 != null) {
                    vectorDataSourceEarthquake5.add(marker);
                }
            }

        }
    }

    /**
     * Builds a marker at (LonX, LatY) with the cached type style and adds it only when
     * WarningLevel is non-null: to the combined source and, for levels 1 to 5, to that level's
     * source, so other levels appear only in the combined layer.
     */
    public synchronized void drawWarning(DTOWarning warning, int index) {

        MapPos mapPos = proj.fromWgs84(new MapPos(warning.LonX, warning.LatY));
        Marker markerWarning = new Marker(mapPos, markerStyleWarning(warning));
        markerWarning.setMetaDataElement("Baslik", warning.Name);
        // Unlike earthquake markers, LatLong here is stored with LonX first.
        markerWarning.setMetaDataElement("LatLong", warning.LonX + "," + warning.LatY);
        markerWarning.setMetaDataElement("pos", String.valueOf(index));
        // For warnings the Mag entry holds EventTypeName.
        markerWarning.setMetaDataElement("Mag", String.valueOf(warning.EventTypeName));
        markerWarning.setMetaDataElement("index", String.valueOf(index));

        if (warning.WarningLevel != null) {
            if (vectorDataSourceWarningsAll != null) {
                vectorDataSourceWarningsAll.add(markerWarning);
            }
            if (warning.WarningLevel == 1) {
                if (vectorDataSourceWarnings1 != null) {
                    vectorDataSourceWarnings1.add(markerWarning);
                }
            } else if (warning.WarningLevel == 2) {
                if (vectorDataSourceWarnings2 != null) {
                    vectorDataSourceWarnings2.add(markerWarning);
                }
            } else if (warning.WarningLevel == 3) {
                if (vectorDataSourceWarnings3  != null) {
                    vectorDataSourceWarnings3 .add(markerWarning);
                }
            } else if (warning.WarningLevel == 4) {
                if (vectorDataSourceWarnings4 != null) {
                    vectorDataSourceWarnings4.add(markerWarning);
                }
            } else if (warning.WarningLevel == 5) {
                if (vectorDataSourceWarnings5!= null) {
                    vectorDataSourceWarnings5.add(markerWarning);
                }
            }
        }
    }

    /**
     * Reads two hex digits per byte, high digit first: '1f' gives 0x1F, i.e. 31, and 'ff' gives
     * (byte) 255, i.e. -1. An odd length makes charAt(i + 1) throw
     * StringIndexOutOfBoundsException, and Character.digit returns -1 for a non-hex character,
     * which then enters the sum.
     */
    public byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * Empties the per-range sources, the shelter source and both combined sources, leaving the
     * GPS, blink and popup sources alone; it needs initMapSettings to have run.
     */
    private void clearVectorLayer() {
        vectorDataSourceEarthquake1.removeAll();
        vectorDataSourceEarthquake2.removeAll();
        vectorDataSourceEarthquake3.removeAll();
        vectorDataSourceEarthquake4.removeAll();
        vectorDataSourceEarthquake5.removeAll();

        vectorDataSourceWarnings1.removeAll();
        vectorDataSourceWarnings2.removeAll();
        vectorDataSourceWarnings3.removeAll();
        vectorDataSourceWarnings4.removeAll();
        vectorDataSourceWarnings5.removeAll();
        vectorDataSourceShelterAll.removeAll();
        vectorDataSourceEarthquakeAll.removeAll();
        vectorDataSourceWarningsAll.removeAll();


    }

    /**
     * Dispatches the buttons registered in initUI: range buttons re-filter, clear and redraw, the
     * GPS button toggles location following, and the compass button resets rotation; ids with no
     * case do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_All:
                activeGroupId = 0;
                filterEartquake(activeGroupId);
                clearVectorLayer();
                drawEarthquake();
                // Earthquake range buttons also stop the KillingSelfTimer and the blink, since the
                // drawn set changes.
                killTimer();
                finishLastEarthquakeAnimation();
                break;
            case R.id.btn_1:
                activeGroupId = 1;
                filterEartquake(activeGroupId);
                clearVectorLayer();
                drawEarthquake();
                killTimer();
                finishLastEarthquakeAnimation();
                break;
            case R.id.btn_2:
                activeGroupId = 2;
                filterEartquake(activeGroupId);
                clearVectorLayer();
                drawEarthquake();
                killTimer();
                finishLastEarthquakeAnimation();
                break;
            case R.id.btn_3:
                activeGroupId = 3;
                filterEartquake(activeGroupId);
                clearVectorLayer();
                drawEarthquake();
                killTimer();
                finishLastEarthquakeAnimation();
                break;
            case R.id.btn_4:
                activeGroupId = 4;
                filterEartquake(activeGroupId);
                clearVectorLayer();
                drawEarthquake();
                killTimer();
                finishLastEarthquakeAnimation();
                break;
            case R.id.btn_5:
                activeGroupId = 5;
                filterEartquake(activeGroupId);
                clearVectorLayer();
                drawEarthquake();
                killTimer();
                finishLastEarthquakeAnimation();
                break;
            case R.id.btn_All2:
                activeWarningId = 0;
                filterWarning(activeWarningId);
                clearVectorLayer();
                drawWarning();
                // clearVectorLayer emptied the shelter source too, so emergency points are drawn
                // again after the warnings.
                drawEmergencyPoint();
                break;
            case R.id.btn_11:
                activeWarningId = 1;
                filterWarning(activeWarningId);
                clearVectorLayer();
                drawWarning();
                drawEmergencyPoint();
                break;
            case R.id.btn_22:
                activeWarningId = 2;
                filterWarning(activeWarningId);
                clearVectorLayer();
                drawWarning();
                drawEmergencyPoint();
                break;
            case R.id.btn_33:
                activeWarningId = 3;
                filterWarning(activeWarningId);
                clearVectorLayer();
                drawWarning();
                drawEmergencyPoint();
                break;
            case R.id.btn_44:
                activeWarningId = 4;
                filterWarning(activeWarningId);
                clearVectorLayer();
                drawWarning();
                drawEmergencyPoint();
                break;
            case R.id.btn_55:
                activeWarningId = 5;
                filterWarning(activeWarningId);
                clearVectorLayer();
                drawWarning();
                drawEmergencyPoint();
                break;
            case R.id.EarhquakeMenu:
                Intent mapsIntent = new Intent(this, SettingsActivity.class);
                startActivity(mapsIntent);
                break;

            case R.id.btnBottomSheet:

                // isActive is true in earthquake mode.
                if(isActive){
                    openEarthquakeListBottomSheet();
                }else {
                    // isExist is set to true before the warning list opens; WarningSelect and
                    // onCreate set it to false.
                    isExist = true;
                    openWarningListBottomSheet();
                }
                break;

            case R.id.fabGps:
                // The first tap turns following on and the next turns it off.
                if (!this.isGpsCalled) {

                    // With the provider off only the settings prompt appears, and the return
                    // leaves isGpsCalled false, so the next tap checks again.
                    if (!ServiceUtils.isEnabledGpsProvider(this)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle(getString(R.string.gps_settings));
                        builder.setMessage(getString(R.string.gps_settings_menu));
                        builder.setPositiveButton(getString(R.string.title_settings), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(intent);
                            }
                        });
                        builder.setNegativeButton(getString(R.string.noThanks), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                        builder.show();
                        return;
                    } else {
                        if(this.getMobileApplication().getLastKnownGpsLocation() != null) {
                            this.isGpsCalled = true;
                            btnGps.setImageResource(R.drawable.ic_gps_fixed_blue_24dp);

                            // Clearing isZoomedGps makes the drawGps call from changedLocation
                            // centre and zoom on the user once.
                            isZoomedGps = false;
                            changedLocation();

                        }else{
                            // With no fix yet, the helper is stopped and a new one made, and the
                            // button stays off.
                            Toast.makeText(this, getResources().getString(R.string.konumbilgi), Toast.LENGTH_SHORT).show();
                            googleLocation.stopFusedLocation();
                            googleLocation = new GoogleLocation(this);
                        }
                    }
                } else {
                    this.isGpsCalled = false;
                    btnGps.setImageResource(R.drawable.ic_gps_fixed_black_24dp);
                    // Dropping the marker reference makes the next drawGps build a new marker
                    // after the source is cleared.
                    gpsMarker = null;
                    vectorDataSourceGps.removeAll();
                    _isGpsOnToast = false;
                    isZoomedGps = true;
                    mapView.setFocusPos(turkeyMp, 1);
                    mapView.setZoom(zoomTurkey, 1);

                }
                break;

            case R.id.fBtnCompass:
                // Passing 0 makes compassAddAnimate reset the map rotation and hide the button.
                compassAddAnimate(0f, ((FloatingActionButton) v), mapView);
                break;
        }


    }



    /**
     * Opens the emergency point sheet for a position in getArea, handing it the whole list plus
     * the index, and moves the camera there at zoom 14; it needs both flags true, clears isDetail,
     * and does nothing once the activity is finishing.
     */
    public void openEmergencyPointDetail(int index) {
        if (isFinishing()) {
            return;
        }
        if (isDetail && isList) {
            selectedArea = getMobileApplication().getArea().get(index);
            Parcelable parcelableFilteredArea = Parcels.wrap(getMobileApplication().getArea());

            AlanDetailsBottomSheet = EmergencyPointsBottomSheet.newInstance(parcelableFilteredArea, index);
            FragmentManager mFragmentManager = getSupportFragmentManager();
            FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.add(AlanDetailsBottomSheet, "detail");
            // commitAllowingStateLoss lets the transaction run even after the activity state has
            // been saved, at the cost that it can be lost on restore.
            mFragmentTransaction.commitAllowingStateLoss();
            isDetail = false;

            MapPos mapPos = proj.fromWgs84(new MapPos(selectedArea.lonX, selectedArea.latY));
            mapView.setFocusPos(mapPos, 1);
            mapView.setZoom(14, 1);
        }
    }


    /**
     * Adds one marker at (lonX, latY), with LatLong stored lonX first; the d entry is set to the
     * fixed text ShelterListener, which only these markers carry.
     */
    private void drawEmergencyPoint(DTOEmergencyPoint emergencyPoint, int index) {
        MapPos pos = proj.fromWgs84(new MapPos(emergencyPoint.lonX, emergencyPoint.latY));
        Marker marker = new Marker(pos, markerStyleAlan(emergencyPoint));

        marker.setMetaDataElement("Baslik", emergencyPoint.name);
        marker.setMetaDataElement("LatLong", emergencyPoint.lonX + "," + emergencyPoint.latY);
        marker.setMetaDataElement("pos", String.valueOf(index));
        marker.setMetaDataElement("Mag", String.valueOf(emergencyPoint.name));

        marker.setMetaDataElement("d","ShelterListener");
        if (vectorDataSourceShelterAll != null) {
            vectorDataSourceShelterAll.add(marker);
        }
    }

    /**
     * Switches to earthquake mode: stores SELECT_STATUS true, clears the vector sources, shows the
     * earthquake range row, sets the earthquake map listener, redraws group 0, resets the camera
     * and restarts the 60 second refresh.
     */
    private void earthquakeSelect() {
        editor = sharedPrefs.edit();
        editor.putBoolean(BaseSettings.SELECT_STATUS, true);
        editor.commit();

        clearVectorLayer();
        linearLayout_range.setVisibility(View.VISIBLE);
        linearLayout_range2.setVisibility(View.INVISIBLE);
        mapView.setMapEventListener(new MyMapEventListener(mapView, vectorDataSourceEarthquakeAll, this));
        if (app.getEarthquakes() != null) {
            if (app.getEarthquakes().size() > 0) {
                activeGroupId = 0;
                filterEartquake(activeGroupId);
                drawEarthquake();
            }
        }
        mapView.setFocusPos(turkeyMp, 0);
        mapView.setZoom(zoomTurkey, 1);
        isActive = true;
        startUpdateEarthquake();
        killTimer();

    }

    /**
     * Switches to warning mode and stores SELECT_STATUS false; it stops the KillingSelfTimer and
     * the blink but not timerUpdate, and refreshEarthquake draws nothing while SELECT_STATUS is
     * false.
     */
    private void WarningSelect() {
        editor = sharedPrefs.edit();
        editor.putBoolean(BaseSettings.SELECT_STATUS, false);
        editor.commit();
        killTimer();
        finishLastEarthquakeAnimation();
        linearLayout_range.setVisibility(View.INVISIBLE);
        linearLayout_range2.setVisibility(View.VISIBLE);
        clearVectorLayer();
        mapView.setFocusPos(turkeyMp, 0);
        mapView.setZoom(zoomTurkey, 1);
        mapView.setMapEventListener(new MyMapListener(mapView, vectorDataSourceWarningsAll ,this));
        mapView.setMapEventListener(new MyMapListener(mapView, vectorDataSourceShelterAll , this));
        // Warnings are redrawn at level 0 only for a non-empty application list; emergency points
        // are drawn independently of that.
        if(app.getWarnings() != null ) {
            if (app.getWarnings().size() > 0) {
                activeWarningId = 0;
                filterWarning(activeWarningId);
                drawWarning();
            }
        }
        if(getMobileApplication().getArea() != null) {
            drawEmergencyPoint();
        }
        isExist = false;
        isActive = false;


    }

    /**
     * Asks the current KillingSelfTimer to end itself; the reference is kept, and
     * zoomSelectedEartquake and isPush replace it afterwards.
     */
    private void killTimer() {
        if (killingSelfTimer != null) {
            killingSelfTimer.killingSelf();
        }
    }

    /**
     * Opens the earthquake list sheet with the filtered list, guarded by isList and isDetail;
     * clearing isList blocks other sheets until a dismiss method or onResume resets it.
     */
    public void openEarthquakeListBottomSheet() {
        if (isFinishing()) {
            return;
        }
        if (isList && isDetail) {
            listBottomSheetDialogFragment = new ListEarthquakeBottomFragment();
            listBottomSheetDialogFragment = listBottomSheetDialogFragment.newInstance(Parcels.wrap(filteredEartquakes), this);

            FragmentManager mFragmentManager = getSupportFragmentManager();
            FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.add(listBottomSheetDialogFragment, "ListBottomSheet");
            mFragmentTransaction.commitAllowingStateLoss();
            isList = false;
        }

    }

    /**
     * Same for warnings, but only with a non-empty filtered list; both list sheets use the tag
     * ListBottomSheet.
     */
    public void openWarningListBottomSheet() {
        if (isFinishing()) {
            return;
        }
        if(filteredWarning != null){
            if(filteredWarning.size() > 0) {
                if (isList && isDetail) {
                    listWarningBottomFragment = new ListWarningBottomFragment();
                    listWarningBottomFragment = listWarningBottomFragment.newInstance(Parcels.wrap(filteredWarning), this);
                    FragmentManager mFragmentManager = getSupportFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(listWarningBottomFragment, "ListBottomSheet");
                    mFragmentTransaction.commitAllowingStateLoss();
                    isList = false;

                }
            }

        }


    }

    /**
     * Expects WGS84 longitude and latitude; it centres and zooms to 14 only on the first call
     * after following turns on and afterwards only moves the marker. The first marker is built
     * from the user icon at size 35 and replaces anything in the GPS source.
     */
    public synchronized void drawGps(double lon, double lat) {
        MapPos pos = proj.fromWgs84(new MapPos(lon, lat));
        if (!isZoomedGps) {
            mapView.setFocusPos(pos, 1);
            mapView.setZoom(14, 1);
            isZoomedGps = true;
        }
        if (gpsMarker != null) {
            gpsMarker.setPos(pos);

        } else {
            com.renvinor.graphics.Bitmap markerBitmap = BitmapUtils.createBitmapFromAndroidBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.user_marker_white));
            MarkerStyleBuilder markerStyleBuilder = new MarkerStyleBuilder();
            markerStyleBuilder.setBitmap(markerBitmap);
            markerStyleBuilder.setSize(35);
            MarkerStyle markerStyle = markerStyleBuilder.buildStyle();
            gpsMarker = new Marker(pos, markerStyle);
            if (vectorDataSourceGps != null) {
                vectorDataSourceGps.removeAll();
                vectorDataSourceGps.add(gpsMarker);
            }

        }
    }

    /**
     * Draws the last known fix while following is on; with no fix it shows one toast per following
     * period, and with the button off it does nothing.
     */
    public void changedLocation() {

        DecimalFormat decimalFormat = new DecimalFormat("0.###");

        if (isGpsCalled) {
            if(getMobileApplication().getLastKnownGpsLocation() != null) {
                drawGps(getMobileApplication().getLastKnownGpsLocation().getLongitude(),getMobileApplication().getLastKnownGpsLocation().getLatitude());
            } else{
                if(!_isGpsOnToast) {
                    _isGpsOnToast = true;
                    Toast.makeText(this, getString(R.string.getting_gps_coordinates), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Shows a non-cancelable prompt sized to the screen width from initUI with
     * BaseSettings.surveyDescription; its yes button opens the survey for EventID and closes this
     * prompt.
     */
    public void askSurvey(long EventID) {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View mView = getLayoutInflater().inflate(R.layout.dialog_ask, null);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        dialog.setContentView(mView);
        // Window attributes are copied after setContentView and then overridden, so only width,
        // height and gravity change.
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = width;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(wmlp);
        TextView txtSoru = mView.findViewById(R.id.txtSoru);
        txtSoru.setText(BaseSettings.surveyDescription);
        Button btnEvet = mView.findViewById(R.id.btnEvet);

        btnEvet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogSurvey(EventID);
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Runs a yes/no question tree starting at Q1: each answer appends the current question's Id
     * with true or false and moves to the question named in Yes or No. When that name is null the
     * thanks text shows, the yes button hides and the no button becomes the finish button; the
     * next tap, with newQuestion null, closes the dialog and posts dtoSurveyServisObject.
     */
    public void showDialogSurvey(long EventID) {
        dtoSurveyServisObject = new DTOSurveyServisObject();
        dtoSurveyServisObject.EarthquakeEventId = EventID;
        // Q1 and each Yes or No id it leads to must exist among the survey questions, since the
        // text of the returned question is read at once.
        newQuestion = getQuestion("Q1");
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View mView = getLayoutInflater().inflate(R.layout.dialog, null);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        dialog.setContentView(mView);
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = width;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(wmlp);
        TextView txtSoru = mView.findViewById(R.id.txtSoru);
        txtSoru.setText(newQuestion.Text);
        Button btnEvet = mView.findViewById(R.id.btnEvet);
        Button btnHayir = mView.findViewById(R.id.btnHayir);

        // Example: if Q1 has Yes set to Q2, tapping yes records (Q1, true) and shows Q2; if Q2's
        // Yes is null, tapping yes there records (Q2, true) and shows the thanks text.
        btnEvet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newQuestion == null) {
                    dialog.dismiss();
                    postSurveyQuestionRequest(dtoSurveyServisObject);
                } else {
                    if (newQuestion.Yes != null) {
                        DTOQuestionsServis dtoQuestionsServis = new DTOQuestionsServis();
                        dtoQuestionsServis.Id = newQuestion.Id;
                        dtoQuestionsServis.Value = true;
                        if (dtoSurveyServisObject != null) {
                            // Answers are appended only when Questions is already non-null;
                            // nothing in this method creates that list.
                            if (dtoSurveyServisObject.Questions != null) {
                                dtoSurveyServisObject.Questions.add(dtoQuestionsServis);
                            }
                        }
                        newQuestion = getQuestion(newQuestion.Yes);
                        txtSoru.setText(newQuestion.Text);
                    } else if (newQuestion.Yes == null) {
                        DTOQuestionsServis dtoQuestionsServis = new DTOQuestionsServis();
                        dtoQuestionsServis.Id = newQuestion.Id;
                        dtoQuestionsServis.Value = true;
                        if (dtoSurveyServisObject.Questions != null) {
                            dtoSurveyServisObject.Questions.add(dtoQuestionsServis);
                        }
                        txtSoru.setText(R.string.thanks);
                        newQuestion = null;
                        btnEvet.setVisibility(View.GONE);
                        btnHayir.setText("BİTİR");
                    }
                }
            }
        });

        btnHayir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newQuestion == null) {
                    dialog.dismiss();
                    postSurveyQuestionRequest(dtoSurveyServisObject);
                } else {
                    if (newQuestion.No != null) {
                        DTOQuestionsServis dtoQuestionsServis = new DTOQuestionsServis();
                        dtoQuestionsServis.Id = newQuestion.Id;
                        dtoQuestionsServis.Value = false;
                        if (dtoSurveyServisObject.Questions != null) {
                            dtoSurveyServisObject.Questions.add(dtoQuestionsServis);
                        }
                        newQuestion = getQuestion(newQuestion.No);
                        txtSoru.setText(newQuestion.Text);
                    } else if (newQuestion.No == null) {
                        DTOQuestionsServis dtoQuestionsServis = new DTOQuestionsServis();
                        dtoQuestionsServis.Id = newQuestion.Id;
                        dtoQuestionsServis.Value = false;
                        if (dtoSurveyServisObject.Questions != null) {
                            dtoSurveyServisObject.Questions.add(dtoQuestionsServis);
                        }
                        txtSoru.setText(R.string.thanks);
                        newQuestion = null;
                        btnEvet.setVisibility(View.GONE);
                        btnHayir.setText(R.string.finish);
                    }
                }
            }
        });

        dialog.show();
    }

    // Returns the last survey question whose Id matches, or null
    private DTOSurveyQuestion getQuestion(String questionId) {
        // Writes the field as well as returning it, so newQuestion = getQuestion(...) stores the
        // same value; with no list or no match both end up null.
        newQuestion = null;
        if (app.getSurveyQuestions() != null) {
            for (int i = 0; i < app.getSurveyQuestions().size(); i++) {
                // Each question's Id must be non-null, since equals is called on it.
                if (app.getSurveyQuestions().get(i).Id.equals(questionId)) {
                    newQuestion = app.getSurveyQuestions().get(i);
                }
            }
        }
        return newQuestion;
    }

    /**
     * Attaches a BottomSheetBehavior to list_bottomSheet and starts it hidden; the callback only
     * logs state changes and slide offsets.
     */
    public void configureBottomSheet() {
        behavior = BottomSheetBehavior.from(list_bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_DRAGGING:
                        Log.i("BottomSheetCallback", "BottomSheetBehavior.STATE_DRAGGING");
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        Log.i("BottomSheetCallback", "BottomSheetBehavior.STATE_SETTLING");
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        Log.i("BottomSheetCallback", "BottomSheetBehavior.STATE_EXPANDED");
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        Log.i("BottomSheetCallback", "BottomSheetBehavior.STATE_COLLAPSED");
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        Log.i("BottomSheetCallback", "BottomSheetBehavior.STATE_HIDDEN");
                        break;
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                Log.i("BottomSheetCallback", "slideOffset: " + slideOffset);
            }
        });
    }

    /**
     * Replaces the raster layer with one over the tile URL at index, wrapped either in a disk
     * cache file named by the index, e.g. index 0 gives ieczaneDataMap0.db in the app folder, or
     * in an in-memory cache. layerKeyUrl has one entry, so 0 is the only index in range, and the
     * new layer goes to the end of the layer list.
     */
    public synchronized void changeTileLayer(int index) {
        selectTileLayerIndex = index;
        String type = layerKeyUrl[index];
        if (hillshadeLayer != null) {
            mapView.getLayers().remove(hillshadeLayer);
        }
        vectorTileDataSource = new MyHttpTileDataSource(0,24, type);

        // The cache folder is the external base path plus the app name, created with its parents
        // when missing.
        String cacheDir = BaseSettings.EXTERNAL_STORAGE_FILE_PATH + getResources().getString(R.string.app_name);
        File file = new File(cacheDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        if (persistentTileCache) {
            String cacheFile = cacheDir + "/ieczaneDataMap" + index + ".db";
            Log.i("cache", "cacheFile = " + cacheFile);
            cacheDataSource = new PersistentCacheTileDataSource(vectorTileDataSource, cacheFile);
        }
        else {
            cacheDataSource = new CompressedCacheTileDataSource(vectorTileDataSource);
        }


        hillshadeLayer = new RasterTileLayer(cacheDataSource);
        mapView.getLayers().add(hillshadeLayer);
    }

    /**
     * Fills three display names but only one URL template with {x}, {y} and {zoom} placeholders,
     * so the two arrays differ in length.
     */
    private void setTileData(){

        layerKey = new String[] {"Google Uydu Görüntüsü", "Google Harita Görüntüsü","Ornekyazilim Harita Görüntüsü"};
        layerKeyUrl = new String[] {"https://tiles.example/wms/tile21.ashx?x={x}&y={y}&z={zoom}"};
    }

    /**
     * Wraps vectorTileDataSource in a cache, either a file at the external storage root or an
     * in-memory one, stores it in cacheDataSource and returns it; vectorTileDataSource must
     * already be set by changeTileLayer.
     */
    protected TileDataSource createTileDataSource() {

        TileDataSource dataSource = null;

        if (persistentTileCache) {
            String cacheFile = Environment.getExternalStorageDirectory() + "/afadDataMap.db";
            Log.i("cache", "cacheFile = " + cacheFile);
            // Use persistent cache
            dataSource = new PersistentCacheTileDataSource(vectorTileDataSource, cacheFile);
        } else {
            // Use in-memory compressed cache
            dataSource = new CompressedCacheTileDataSource(vectorTileDataSource);
        }
        cacheDataSource = dataSource;
        return dataSource;
    }

    /**
     * For a non-zero rotation it turns the button to that angle about its centre with a 100 ms
     * animation whose end state is kept, e.g. 30 turns the icon 30 degrees, and shows it; for 0 it
     * resets the map rotation and hides the button. The Float is unboxed for the comparison, so it
     * must be non-null.
     */
    private void compassAddAnimate(Float compassRot, FloatingActionButton fBtnCompass, MapView mapView) {

        Animation rotate = null;
        if (compassRot != 0) {
            // From and to angles are equal, so the icon jumps to the angle instead of turning
            // through it.
            rotate = new RotateAnimation(compassRot, compassRot, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(100);
            rotate.setRepeatCount(0);
            rotate.setFillAfter(true);
            fBtnCompass.startAnimation(rotate);
            fBtnCompass.show();
        } else {
            mapView.setMapRotation(0f, 0);
            fBtnCompass.hide();
        }
    }

    /**
     * Replaces all popups with one per application earthquake, unfiltered; the index is the
     * position in the application list, not in filteredEartquakes.
     */
    public void drawAllPopup(){
        vectorDataSourcePopupLayer.removeAll();
        for(int i = 0;i < app.getEarthquakes().size() ; i++){
            drawPopup(app.getEarthquakes().get(i) ,i);
        }
    }

    /**
     * The title is Baslik, a dash and Buyukluk, e.g. a Baslik of 'A' with 4.2 gives 'A-4.2',
     * placed at the projected (Boylam, Enlem); a new style is built from the shared builder for
     * each popup.
     */
    public void drawPopup(DTOEarthquake earthquake , int index){
        MapPos mappos = proj.fromWgs84(new MapPos(earthquake.Boylam, earthquake.Enlem));
        String title = earthquake.Baslik +"-"+ earthquake.Buyukluk;
        BalloonPopup popup = new BalloonPopup(
                mappos,
                popupstyleBuilder.buildStyle(),
                title,
                "");
        popup.setMetaDataElement("LatLong", earthquake.Enlem + "," + earthquake.Boylam);
        popup.setMetaDataElement("Mag", String.valueOf(earthquake.Buyukluk));
        popup.setMetaDataElement("index", String.valueOf(index));
        vectorDataSourcePopupLayer.add(popup);
    }

    /**
     * Same for warnings from the application list; it shares the popup source, so it also removes
     * any earthquake popups.
     */
    public void drawAllPopup2(){
        vectorDataSourcePopupLayer.removeAll();
        for(int i = 0;i < app.getWarnings().size() ; i++){
            drawWarningPopup(app.getWarnings().get(i) ,i);
        }
    }

    /**
     * The title is Name, a dash and EventTypeName; the metadata mirrors the warning markers, with
     * LatLong stored LonX first.
     */
    public void drawWarningPopup(DTOWarning warning , int index){
         MapPos mappos2= proj.fromWgs84(new MapPos(warning.LonX, warning.LatY));
         String title2 = warning.Name +"-"+ warning.EventTypeName;
         BalloonPopup popup2 = new BalloonPopup(mappos2, popupstyleBuilder.buildStyle(), title2, "");
         popup2.setMetaDataElement("LatLong", warning.LonX + "," + warning.LatY);
         popup2.setMetaDataElement("Mag", String.valueOf(warning.EventTypeName));
         popup2.setMetaDataElement("index", String.valueOf(index));
        vectorDataSourcePopupLayer.add(popup2);
    }

    /**
     * Dismisses each open sheet and clears its reference; isList is reset when a list sheet was
     * open, but isDetail stays false until onResume.
     */
    public void bottomSheetDismiss(){
        if(listBottomSheetDialogFragment != null){
            listBottomSheetDialogFragment.dismiss();
            listBottomSheetDialogFragment = null;
            isList = true;
        }

        if(earthquakeDetailsBottomSheet != null){
            earthquakeDetailsBottomSheet.dismiss();
            earthquakeDetailsBottomSheet = null;
        }

        if(listWarningBottomFragment != null){
            listWarningBottomFragment.dismiss();
            listWarningBottomFragment = null;
            isList = true;
        }

        if(warningDetailsBottomSheet != null){
            warningDetailsBottomSheet.dismiss();
            warningDetailsBottomSheet = null;
        }

        if(AlanDetailsBottomSheet != null){
            AlanDetailsBottomSheet.dismiss();
            AlanDetailsBottomSheet = null;
        }



    }

    /**
     * Dismisses only the warning list and warning detail sheets, resetting isList if the list was
     * open.
     */
    public void bottomSheetDismiss2(){
        if(listWarningBottomFragment != null){
            listWarningBottomFragment.dismiss();
            listWarningBottomFragment = null;
            isList = true;
        }

        if(warningDetailsBottomSheet != null){
            warningDetailsBottomSheet.dismiss();
            warningDetailsBottomSheet = null;
        }
    }

    /**
     * Re-arms both sheet flags; this is the only place in this class where isDetail becomes true
     * again.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e("on resume", "work");
        isList = true;
        isDetail = true;
    }

    /**
     * Closes all sheets when the activity leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.i("on pause","On Pause .....");
        bottomSheetDismiss();

    }

    /**
     * Stops location updates before the base class stops.
     */
    @Override
    protected void onStop() {
        googleLocation.stopFusedLocation();
        super.onStop();
        Log.i("on stop","On stop .....");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Location updates stopped in onStop start again.
        googleLocation = new GoogleLocation(this);
    }

    /**
     * Cancels the 60 second refresh so no further tick is scheduled after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        if (timerUpdate != null) {
            timerUpdate.cancel();
        }
        super.onDestroy();
    }


    /**
     * Opens the detail sheet for a position in filteredEartquakes, handing it the whole list plus
     * the position, and zooms to that earthquake; positions at or past the size do nothing, and
     * both flags must be true.
     */
    public void openDetail(int pos) {
        if (pos < filteredEartquakes.size() ) {
            if (isFinishing()) {
                return;
            }
            if (isDetail && isList) {
                selectedEarthquake = filteredEartquakes.get(pos);
                Parcelable parcelableFilteredEarthquakes = Parcels.wrap(filteredEartquakes);
                earthquakeDetailsBottomSheet = EarthquakeDetailsBottomSheet.newInstance(parcelableFilteredEarthquakes, pos);
                FragmentManager mFragmentManager = getSupportFragmentManager();
                FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                mFragmentTransaction.add(earthquakeDetailsBottomSheet, "detail");
                mFragmentTransaction.commitAllowingStateLoss();
                isDetail = false;

                zoomSelectedEartquake(selectedEarthquake);
            }
        }
    }
    
    /**
     * Same for filteredWarning, moving the camera to (LonX, LatY) at zoom 14.
     */
    public void openWarningDetail(int pos){
        if (pos < filteredWarning.size() ) {
            if (isFinishing()) {
                return;
            }
            if (isDetail && isList) {
                selectedWarning = filteredWarning.get(pos);
                Parcelable parcelableFilteredWarnings = Parcels.wrap(filteredWarning);
                warningDetailsBottomSheet = WarningDetailsBottomSheet.newInstance(parcelableFilteredWarnings, pos);
                FragmentManager mFragmentManager = getSupportFragmentManager();
                FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                mFragmentTransaction.add(warningDetailsBottomSheet, "detail");
                mFragmentTransaction.commitAllowingStateLoss();
                isDetail = false;

                MapPos mapPos = proj.fromWgs84(new MapPos(selectedWarning.LonX, selectedWarning.LatY));
                mapView.setFocusPos(mapPos, 1);
                mapView.setZoom(14, 1);
            }
        }
    }

    /**
     * Ends the previous KillingSelfTimer, starts a new one for this earthquake and, when both
     * coordinates are present, moves the camera to it at zoom 16.
     */
    public void zoomSelectedEartquake(DTOEarthquake earthquake) {
        killTimer();
        killingSelfTimer = new KillingSelfTimer(this, mapView, earthquake);
        if (earthquake.Boylam != null && earthquake.Enlem != null) {
            MapPos selectedEarthquakeMapPos = proj.fromWgs84(new MapPos(earthquake.Boylam, earthquake.Enlem));
            mapView.setFocusPos(selectedEarthquakeMapPos, 0);
            mapView.setZoom(16, 1);
        }
    }

    /**
     * Finds the pushed earthquake in filteredEartquakes, parsing the id whole or after the
     * underscore, e.g. '1_12345' gives 12345. When found, the list is rebuilt at group 0, the
     * earthquake moved to the front, a KillingSelfTimer started for it and the list sheet opened;
     * with no match nothing changes.
     */
    public void isPush(){
        if (app.getPushEventId() != null && filteredEartquakes != null) {
            if (filteredEartquakes.size() > 0) {
                Log.e("push", "algılandı");
                String pushId = String.valueOf(app.getPushEventId());
                if (!String.valueOf(app.getPushEventId()).contains("_")) {
                    long pushEventId = Long.valueOf(app.getPushEventId());
                    boolean isFind = false;
                    DTOEarthquake earthquakeFind = null;
                    for (int i = 0; i < filteredEartquakes.size(); i++) {
                        Log.e(String.valueOf(i), String.valueOf(filteredEartquakes.get(i).EventID));
                        if (filteredEartquakes.get(i).EventID == pushEventId) {
                            isFind = true;
                            earthquakeFind = filteredEartquakes.get(i);
                            break;
                        }
                    }
                    if (isFind) {
                        Log.e("push OK", "INS");
                        activeGroupId = 0;
                        filterEartquake(activeGroupId);
                        // remove takes out the first element equal to earthquakeFind; if it is not
                        // among the 50 entries group 0 keeps, nothing is removed and the insert
                        // makes the list 51 long.
                        filteredEartquakes.remove(earthquakeFind);
                        filteredEartquakes.add(0, earthquakeFind);
                        killTimer();
                        killingSelfTimer = new KillingSelfTimer(this, mapView, filteredEartquakes.get(0));
                        openEarthquakeListBottomSheet();
                    }
                } else {
                    String[] parts = pushId.split("_");
                    long eventId = 0;
                    if (!parts[1].equals("")) {
                        eventId = Long.parseLong(parts[1]);
                        boolean isFind = false;
                        DTOEarthquake earthquakeFind = null;

                        for (int i = 0; i < filteredEartquakes.size(); i++) {
                            Log.e(String.valueOf(i), String.valueOf(filteredEartquakes.get(i).EventID));
                            if (filteredEartquakes.get(i).EventID == eventId) {
                                isFind = true;
                                earthquakeFind = filteredEartquakes.get(i);
                                break;
                            }
                        }
                        if (isFind) {
                            activeGroupId = 0;
                            filterEartquake(activeGroupId);
                            filteredEartquakes.remove(earthquakeFind);
                            filteredEartquakes.add(0, earthquakeFind);
                            killTimer();
                            killingSelfTimer = new KillingSelfTimer(this, mapView, filteredEartquakes.get(0));
                            openEarthquakeListBottomSheet();
                        }
                    }
                }
            }
        }
    }

    /**
     * Finds the warning whose EventId equals the number after the underscore, e.g. '2_77' gives
     * 77, moves it to the front and opens its detail sheet at position 0. The id must hold an
     * underscore followed by a number, since parts[1] is parsed before any check.
     */
    public void isPushWarning(){
        if  (app.getPushEventId() != null) {
            Log.e("push", "algılandı");
            String pushId = String.valueOf(app.getPushEventId());
            String[] parts = pushId.split("_");
            long eventId = Long.parseLong(parts[1]);
            if (!parts[1].equals("")) {
                boolean isFind = false;
                DTOWarning warningFind = null;
                int position = 0;
                for (int i = 0; i < filteredWarning.size(); i++) {
                    if (filteredWarning.get(i).EventId == eventId) {
                        isFind = true;
                        warningFind = filteredWarning.get(i);
                        position = i;
                        break;
                    }
                }
                if (isFind) {
                    Log.e("push OK", "INS");
                    filteredWarning.remove(warningFind);
                    filteredWarning.add(0, warningFind);
                    // The detail sheet gets the reordered list; filterWarning(0) then replaces
                    // filteredWarning with a fresh copy in the application's order.
                    openWarningDetail(0);
                    activeWarningId = 0;
                    filterWarning(activeWarningId);
                }
            }
        }
    }

    /**
     * Shares a text with Baslik, Buyukluk and a detail link holding EventID, together with the app
     * logo PNG, through a chooser; the logo file is first written from assets when missing.
     */
    public void sharedSocial(DTOEarthquake selectedEartquake){
        String data = selectedEartquake.Baslik +" -"+ selectedEartquake.Buyukluk + " Büyüklüğünde deprem oldu. Detay Link : https://deprem.afad.gov.tr/depremdetay?eventID="+selectedEartquake.EventID;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, data);
        File file = new File(BaseSettings.EXTERNAL_STORAGE_FILE_PATH+ "/" +"app_logo.png");
        if(!file.exists()){
            createAppLogoToPath();
        }
        // The authority must match a FileProvider declared in the manifest, and the file must lie
        // under one of its configured paths, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this,"com.evmeno.afaddeprem.fileprovider", file);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/png");
        // Grants the chosen app read access to the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Afad Deprem"));
    }

    /**
     * Decodes app_icon1.png from assets and writes it as PNG under the external base path; a
     * failed open or write is only printed.
     */
    private void createAppLogoToPath(){
        AssetManager assetManager = this.getAssets();
        InputStream istr = null;
        try {
            istr = assetManager.open("app_icon1.png");
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeStream(istr);
        try {
            if (istr != null)
                istr.close();
        } catch (IOException e) {
            // ignored
        }
        String fname = BaseSettings.EXTERNAL_STORAGE_FILE_PATH+"app_logo.png";
        System.out.println("will try to capture map to  "+fname);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(fname);
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            System.out.println("captured map to  "+fname);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally{
            if(out != null){
                try {
                    out.close();
                } catch (IOException e) {
                    // ignored
                }
            }
        }
    }

    /**
     * Asks the map for a rendering and, in the callback, writes it as PNG under the external base
     * path with the given name; write errors are only printed.
     */
    private void captureMapScreen(MapView mapView,final String captureName) {
        mapView.captureRendering(new MapRenderListener() {
            @Override
            public void onMapRendered(com.renvinor.graphics.Bitmap bitmap) {
                Bitmap bitmap1 = BitmapUtils.createAndroidBitmapFromBitmap(bitmap);
                String fname = BaseSettings.EXTERNAL_STORAGE_FILE_PATH+captureName;
                System.out.println("will try to capture map to  "+fname);
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(fname);
                    bitmap1.compress(Bitmap.CompressFormat.PNG, 100, out);
                    System.out.println("captured map to  "+fname);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally{
                    if(out != null){
                        try {
                            out.close();
                        } catch (IOException e) {
                            // ignored
                        }
                    }
                }
            }
        }, false);
    }

    /**
     * Closes the warning detail sheet, which must be open, parses the warning's WKT, draws its
     * outline in polygonStyle into the warning source and centres on (LonX, LatY) at zoom 8; on a
     * parse error it returns after closing the sheet, with nothing drawn.
     */
    public void showWarningPolygon(DTOWarning obj) {
        warningDetailsBottomSheet.dismiss();
        warningDetailsBottomSheet = null;
        Geometry geometry = null;
        WKTReader fromText = new WKTReader();
        try {
            geometry = fromText.read(obj.GeoLocWkt);
        } catch (ParseException e) {
            e.printStackTrace();
            return;
        }
        MapPosVector mapPosVector = new MapPosVector();
        // getCoordinates returns every vertex of the geometry, so a shape with holes or several
        // parts becomes one ring of all its points; x goes in as the first WGS84 coordinate.
        for(int i=0; i < geometry.getCoordinates().length; i++) {
            MapPos pos = new MapPos(geometry.getCoordinates()[i].x, geometry.getCoordinates()[i].y);
            mapPosVector.add(proj.fromWgs84(pos));
        }
        final Polygon polygon = new Polygon(mapPosVector, polygonStyle);
        vectorDataSourceWarningsAll.add(polygon);

        MapPos mapPosCenter = proj.fromWgs84(new MapPos(obj.LonX,obj.LatY));
        mapView.setFocusPos(mapPosCenter, 1);
        mapView.setZoom(8, 1);

        // Remove the polygon again after five seconds
        new Thread(new Runnable() {
            public void run()
            {
                // wait needs the monitor of the object it is called on, here the Runnable itself,
                // so nothing else wakes it and it waits the full five seconds unless interrupted.
                synchronized(this)
                {
                    try {
                        wait(5000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }finally {
                        // The removal sits in finally and is posted to the main thread, so the
                        // polygon is removed even if the wait is interrupted.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                vectorDataSourceWarningsAll.remove(polygon);
                            }
                        });
                    }
                }

            }
        }).start();
    }

    /**
     * Maps the checked segment to a mode name; any id other than the two buttons falls back to
     * earthquakes.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // find which radio button is selected
        switch (i) {
            case R.id.btnEarthquake:

                configureMapBySegmentedStatus(false,null,false,"Depremler");

                break;
            case R.id.btnWarning:

                configureMapBySegmentedStatus(true,null,false,"Uyarılar");

                break ;
            default:

                configureMapBySegmentedStatus(false,null,false,"Depremler");

                break;
        }
    }

    /**
     * Dispatches on name alone. The == compares references, which matches here because the callers
     * pass string literals and Java interns equal literals to one object; a name built at run time
     * would match neither branch and do nothing.
     */
    public void configureMapBySegmentedStatus(Boolean isActiveStatus, Marker infoMarker, Boolean isPush, String name) {
        if(name =="Depremler"){
            earthquakeSelect();
            return;
        } else if(name =="Uyarılar"){
            WarningSelect();
            return;
        }
    }

    /**
     * Called through the listener registered in onCreate: with SHELTER_THRESHOLD off it clears the
     * emergency points; otherwise, when an area list exists and the saved mode is warnings, it
     * clears and redraws them, and in earthquake mode it draws nothing.
     */
    @Override
    public void sheltercontroller() {
       
            if(!sharedPrefs.getBoolean(BaseSettings.SHELTER_THRESHOLD, true)){
                vectorDataSourceShelterAll.removeAll();

            }else if (getMobileApplication().getArea() != null) {
                Boolean isEarthquake = sharedPrefs.getBoolean(BaseSettings.SELECT_STATUS, true);
                if (!isEarthquake) {
                    vectorDataSourceShelterAll.removeAll();
                    drawEmergencyPoint();
                }
            }

    }
}
