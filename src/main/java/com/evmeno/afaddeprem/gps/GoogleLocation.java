/*
 * Keeps the application's last known GPS location current using Google Play services fused
 * location. The constructor checks Play services, connects a GoogleApiClient, and schedules a task
 * one second later. That task reads the last known location and subscribes this object to
 * high-accuracy updates delivered on the main looper. Each fix, whether from that one-off read or
 * from onLocationChanged, is stored through MobileAplication.setLastKnownGpsLocation.
 * stopFusedLocation undoes the setup: it disconnects the client, cancels any pending delayed task
 * and removes the update subscription.
 */
package com.evmeno.afaddeprem.gps;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evmeno.afaddeprem.application.MobileAplication;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

public class GoogleLocation implements LocationListener {

    private Context context;
    /**
     * Built once by startFusedLocation and left null when Play services are unavailable, which is
     * why stopFusedLocation and isGoogleApiClientConnected check it for null.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * Rebuilt on each registerRequestUpdate call and read later by the delayed task, so the task
     * uses the most recent request.
     */
    private LocationRequest mLocationRequest;
    private MobileAplication app;

    public SharedPreferences.Editor editor;
    public SharedPreferences sharedPrefs;
    private AppCompatActivity activity;
    /**
     * Holds the delayed registration tasks; stopFusedLocation clears all of them with
     * removeCallbacksAndMessages(null).
     */
    private Handler handler = new Handler();

    public GoogleLocation(AppCompatActivity activity) {
        this.activity=activity;
        this.context = activity.getApplicationContext();
        this.app = (MobileAplication)context.getApplicationContext();

        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());

        // Both steps are skipped when Play services are missing, which leaves the client null and
        // requests no updates.
        if(checkPlayServices()){
            startFusedLocation();
            registerRequestUpdate(this);
        }
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS; any other code shows a toast, chosen by
     * whether the error is user-recoverable, and returns false.
     */
    private boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                Toast.makeText(context, "This device is supported. Please download google play services", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, "This device is not supported.", Toast.LENGTH_LONG).show();
            }
            return false;
        }
        return true;
    }

    public void startFusedLocation() {
        // The client is built and given its callbacks only once; later calls reuse it and just
        // call connect again.
        if (mGoogleApiClient == null)
        {
            mGoogleApiClient = new GoogleApiClient.Builder(context)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                        @Override
                        public void onConnected(Bundle bundle) {
                            Log.e("GoogleApiClient","CONNECTED");
                        }

                        @Override
                        public void onConnectionSuspended(int i) {
                        }
                    })
                    .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                        @Override
                        public void onConnectionFailed(ConnectionResult connectionResult) {
                            Log.e("GoogleApiClient","FAILED");
                        }
                    })
                    .build();
            mGoogleApiClient.connect();
        }
        else
            mGoogleApiClient.connect();

    }


    public void stopFusedLocation() {
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
            // Cancelling pending tasks here keeps a scheduled registration or retry from
            // resubscribing after stop.
            handler.removeCallbacksAndMessages(null);
            LocationServices.getFusedLocationProviderClient(activity).removeLocationUpdates(this);
        }
    }

    /**
     * The request (high accuracy, 1000 ms interval) is stored in mLocationRequest. The delayed
     * task, one second later, reads the last known location and requests updates with it for
     * the listener, until stopFusedLocation.
     */
    public void registerRequestUpdate(LocationListener listener) {
        mLocationRequest = new LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY,1000)
                .setWaitForAccurateLocation(false)
                .build();

        final LocationListener finalListener=listener;
        // handler is bound to the Looper of the thread that built this object, so that thread
        // must have one, such as the main thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {

                    LocationServices.getFusedLocationProviderClient(activity)
                            .getLastLocation()
                            .addOnSuccessListener(activity, location -> {
                                // getLastLocation can yield null when no fix is cached, so only
                                // real locations are stored.
                                if (location != null) {
                                    app.setLastKnownGpsLocation(location);
                                }
                            });
                    LocationServices.getFusedLocationProviderClient(activity)
                            .requestLocationUpdates(mLocationRequest, finalListener, Looper.getMainLooper());

                } catch (SecurityException e) {
                    // A missing location permission ends the attempt without a retry.
                    e.printStackTrace();
                } catch (Exception e) {
                    // On any other failure the client is reconnected if needed and the whole
                    // registration is scheduled again, so each failure retries after another
                    // one-second delay with a fresh request.
                    e.printStackTrace();
                    if(!isGoogleApiClientConnected()) {
                        mGoogleApiClient.connect();
                    }
                    registerRequestUpdate(finalListener);
                }
            }
        },1000);
    }

    /**
     * False when the client was never built, for example when Play services were unavailable.
     */
    public boolean isGoogleApiClientConnected(){
        return mGoogleApiClient!=null && mGoogleApiClient.isConnected();
    }

    /**
     * Runs on the main looper passed to requestLocationUpdates and overwrites the stored location
     * with each update.
     */
    @Override
    public void onLocationChanged(Location location) {
        app.setLastKnownGpsLocation(location);
    }
}
