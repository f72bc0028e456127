package com.evmeno.afaddeprem.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;

import com.evmeno.afaddeprem.R;
import com.evmeno.afaddeprem.constants.BaseSettings;
import com.evmeno.afaddeprem.dto.DTODeviceLocation;
import com.evmeno.afaddeprem.net.BackgroundJsonHttpClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

/**
 * Started through startForegroundService on Android O and later. Each start reads a location and
 * posts it when it is more than 1 km from the stored point.
 */
public class Foreground extends Service {
    private String baseUrl;
    Double longitude = null;
    Double latitude = null;

    DTODeviceLocation deviceLocation;

    public SharedPreferences sharedPrefs;
    public SharedPreferences sharedPrefsPrivate;
    public SharedPreferences.Editor editor;
    private BackgroundJsonHttpClient jsonClient;
    String backgroundDeviceId;
    LocationCallback mLocationCallBack;


    public Foreground() {
        super();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        deviceLocation = new DTODeviceLocation();

        jsonClient = new BackgroundJsonHttpClient(getApplicationContext());
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(Foreground.this);

        sharedPrefsPrivate = getSharedPreferences("com.evmeno.afaddeprem.application", MODE_PRIVATE);
        backgroundDeviceId = sharedPrefsPrivate.getString("background_deviceid",null);

        editor = sharedPrefs.edit();
        baseUrl = BaseSettings.BASE_WEB_API_URL;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationCallBack != null)
            LocationServices.getFusedLocationProviderClient(getApplicationContext()).removeLocationUpdates(mLocationCallBack);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            Log.e("beko", "foreground");
            // The notification and the channel created below must use this same id. On O and
            // later, a notification whose channel does not exist is not shown.
            String CHANNELID = "11100197";
            Notification notification =
                    new NotificationCompat.Builder(this, CHANNELID)
                            .setSound(null)
                            .setVibrate(null)
                            .setPriority(100)
                            .setContentText(getResources().getString(R.string.konum))
                            .build();

            NotificationManager notificationManager = (NotificationManager) getSystemService
                    (Context.NOTIFICATION_SERVICE);
            // Channels exist only from O. Creating a channel whose id already exists does not
            // change its importance after the first creation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel(CHANNELID, "Channel19", importance);
                notificationChannel.setSound(null, null);
                notificationChannel.setVibrationPattern(null);
                notificationManager.createNotificationChannel(notificationChannel);
            }


            LocationManager locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);

            FusedLocationProviderClient fusedLocationProviderClient =
                    LocationServices.getFusedLocationProviderClient(getApplicationContext());

            // This callback runs later on the main looper. Its values are written after
            // onStartCommand has returned, so only later starts can read them. One callback serves
            // every start, so each start replaces its request; onDestroy removes it.
            if (mLocationCallBack == null) mLocationCallBack = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    super.onLocationResult(locationResult);
                    latitude = locationResult.getLastLocation().getLatitude();
                    longitude = locationResult.getLastLocation().getLongitude();
                    Log.e("BilgiLocation", "boylam : "+latitude);
                }

                @Override
                public void onLocationAvailability(LocationAvailability locationAvailability) {
                    super.onLocationAvailability(locationAvailability);
                }

            };

            LocationRequest locationRequest = new LocationRequest();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

            locationRequest.setInterval(500);

            // requestLocationUpdates and getLastKnownLocation throw SecurityException without a
            // location permission. Either fine or coarse permission is enough to continue here;
            // without both the service still enters and leaves the foreground, as its start requires.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                startForeground(66, notification);
                stopForeground(true);
                return Service.START_NOT_STICKY;
            }
            fusedLocationProviderClient.requestLocationUpdates(locationRequest, mLocationCallBack, Looper.getMainLooper());

            // After startForegroundService, startForeground has to be called within the system
            // time limit, or the app is stopped with an error.
            startForeground(66, notification);

            // This is only the cached GPS fix, not a new reading. When it is null, the values from
            // the callback on an earlier start are used.
            Location locationGPs = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (locationGPs != null) {
                latitude = locationGPs.getLatitude();
                longitude = locationGPs.getLongitude();
                Log.e("bilgibackground", String.valueOf(latitude));
                // The coordinates are already copied into boxed Doubles, so clearing the Location
                // does not affect them.
                locationGPs.reset();
            }

            stopForeground(true);
            if (longitude != null && latitude != null) {
                // The stored point defaults to "0","0", so the first run measures from 0,0 and
                // almost always posts. Non-numeric stored text throws NumberFormatException, which
                // the catch below handles.
                double distanceKm = calculateDistance(Double.valueOf(sharedPrefs.getString("lastLat", "0")), Double.valueOf(sharedPrefs.getString("lastLong", "0")), latitude, longitude);
                if (distanceKm > 1.0) {
                    Log.e("bilgiDistance", String.valueOf(distanceKm));
                    deviceLocation.X = longitude;
                    deviceLocation.Y = latitude;
                    deviceLocation.D = backgroundDeviceId;
                    jsonClient.PostObject(baseUrl+"Device/UpdateDeviceLocation", deviceLocation, DTODeviceLocation.class);
                    // The stored point changes only after a post. Small moves therefore add up
                    // until the total distance from the last posted point passes 1 km.
                    editor.putString("lastLat", String.valueOf(latitude));
                    editor.putString("lastLong", String.valueOf(longitude));
                    editor.commit();
                }
            }


        } catch (Exception e) {
            // Any failure, including a parse error, removes the notification and returns
            // START_NOT_STICKY, so the system does not recreate the service.
            stopForeground(true);
            Log.e("FOREGROUNDEXCEPTION", "error");
            return Service.START_NOT_STICKY;
        }

        // START_STICKY lets the system recreate the service after it is killed, and it then calls
        // onStartCommand with a null intent.
        return Service.START_STICKY;
    }

    /**
     * Returns true only if a TCP connect finishes within 2000 ms. permitAll allows network work on
     * the calling thread, and that policy stays on the thread afterwards.
     */
    public boolean checkInternet() {
        try {
            // Allow network access on the calling thread
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            // Reachability probe: TCP connect to a public DNS server on port 53
            int timeoutMs = 2000;
            Socket socket = new Socket();
            SocketAddress socketAddress = new InetSocketAddress(BaseSettings.INTERNET_CHECK_HOST, BaseSettings.INTERNET_CHECK_PORT);

            try {
                socket.connect(socketAddress, timeoutMs);
            } finally {
                socket.close();
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Connection failed: no internet
        return false;
    }

    /**
     * Haversine distance in km from degrees. The result is the same if the two points are swapped.
     * Example: 1 degree of latitude at the same longitude gives 6371 * pi / 180, about 111.2 km. A
     * null argument throws on unboxing.
     */
    public double calculateDistance(Double lat1, Double lon1, Double lat2, Double lon2) {
        int r = 6371; // average radius of the earth in km
        double dLat = Math.toRadians(lat1 - lat2);
        double dLon = Math.toRadians(lon1 - lon2);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat2)) * Math.cos(Math.toRadians(lat1))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        // The atan2 form keeps c well defined when a is close to 0 or 1.
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double d = r * c;
        return d;
    }

    private void createLocationRequest() {

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
