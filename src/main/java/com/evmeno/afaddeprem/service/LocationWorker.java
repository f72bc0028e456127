package com.evmeno.afaddeprem.service;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.evmeno.afaddeprem.R;
import com.evmeno.afaddeprem.constants.BaseSettings;
import com.evmeno.afaddeprem.dto.DTODeviceLocation;
import com.evmeno.afaddeprem.net.BackgroundJsonHttpClient;

import java.util.Calendar;

/**
 * Periodic work used below Android O. Each run also re-arms a 15-minute alarm that broadcasts to
 * BackgroundService.
 */
public class LocationWorker extends Worker {
    Context context;
    Double longitude = null, latitude = null;
    String konumgitti = null;
    public SharedPreferences sharedPrefs;
    private String baseUrl = BaseSettings.BASE_WEB_API_URL;
    DTODeviceLocation deviceLocation;
    private BackgroundJsonHttpClient jsonClient;
    Notification builder;
    String channelId;
    String backgroundDeviceId;
    public SharedPreferences sharedPrefsPrivate;
    public SharedPreferences.Editor editor;

    public LocationWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
        context = appContext;
        deviceLocation = new DTODeviceLocation();
        jsonClient = new BackgroundJsonHttpClient(appContext);

        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        sharedPrefsPrivate = appContext.getSharedPreferences("com.evmeno.afaddeprem.application", Context.MODE_PRIVATE);
        backgroundDeviceId = sharedPrefsPrivate.getString("background_deviceid",null);

        editor = sharedPrefs.edit();

    }

    @NonNull
    @Override
    public Result doWork() {
        Log.e("bilgi", "worker");
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();
        Intent intent = new Intent(context, BackgroundService.class);
        // The same request code 1 and the same intent match the earlier PendingIntent. Cancelling
        // it first leaves a single repeating alarm. FLAG_IMMUTABLE is required when targeting
        // Android S or later.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        try {
            alarmManager.cancel(pendingIntent);
        } catch (Exception e) {

        }
        // The first alarm is due now and then every 15 minutes. Inexact
        // alarms may be batched by the system, and RTC_WAKEUP wakes the device.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_FIFTEEN_MINUTES, pendingIntent);
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Both fine and coarse permissions must be granted here. Without them longitude and latitude
        // stay null and nothing is posted or stored.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // The cached GPS fix is preferred, and the network fix is used only when GPS has none.
            // Both may be old, since no new fix is requested.
            Location locationGPs = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (locationGPs != null) {
                latitude = locationGPs.getLatitude();
                longitude = locationGPs.getLongitude();
                Log.e("BilgiBack", "enlem : " + latitude);
                Log.e("BilgiBack", "boylam : " + longitude);
            } else {
                Location locationNetwork = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (locationNetwork != null) {
                    latitude = locationNetwork.getLatitude();
                    longitude = locationNetwork.getLongitude();
                    Log.e("BilgiBack2", "enlem : " + latitude);
                    Log.e("BilgiBack2", "boylam : " + longitude);
                }
            }
        }
        // "0" defaults make the first run measure from 0,0. Non-numeric stored text throws here,
        // and that is not caught.
        Double lastLat = Double.valueOf(sharedPrefs.getString("lastLat", "0"));
        Double lastLong = Double.valueOf(sharedPrefs.getString("lastLong", "0"));
        if (longitude != null && latitude != null) {
            double distanceKm = calculateDistance(lastLat, lastLong, latitude, longitude);
            if (distanceKm > 1.0)
            {
                deviceLocation.X = longitude;
                deviceLocation.Y = latitude;
                deviceLocation.D = backgroundDeviceId;
                jsonClient.PostObject(baseUrl+"Device/UpdateDeviceLocation", deviceLocation, DTODeviceLocation.class);
            }
            // The stored point is updated on every fix, even when nothing is posted. Distance is
            // therefore measured from the previous run, so steady moves under 1 km per run never
            // post.
            editor.putString("lastLat", String.valueOf(latitude));
            editor.putString("lastLong", String.valueOf(longitude));
            editor.commit();
        }


        // Success is returned even when there is no permission or no fix, so the periodic work
        // keeps running.
        return Result.success();
    }

    public double calculateDistance(Double lat1, Double lon1, Double lat2, Double lon2) {
        int r = 6371; // average radius of the earth in km
        double dLat = Math.toRadians(lat1 - lat2);
        double dLon = Math.toRadians(lon1 - lon2);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat2)) * Math.cos(Math.toRadians(lat1))
                        * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double d = r * c;
        return d;
    }

    /**
     * Both branches post with id 11, so a new notification replaces the previous one.
     */
    private void yeniMesajBildirimGoster(String title,Double x, Double y) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        channelId = "1110011549";
        builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.afad_logo)
                .setContentTitle("Bildirim")
                .setContentText("Konum bilgisi x:" + x+" y:" + y)
                .setAutoCancel(true).build();

        // On O and later the channel must exist before notify, or the notification is dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Uri sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.alarm);
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "sfdsdf", NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(notificationChannel);
            mNotificationManager.notify(11, builder);

        } else {

            // Below O there are no channels, so the builder is used without a channel id.
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = new Notification.Builder(context)
                    .setContentTitle(title + "!")
                    .setContentText("Konum bilgisi x:" + x+" y:" + y)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setAutoCancel(true)
                    .build();

            notificationManager.notify(11, notification);
        }
    }
}
