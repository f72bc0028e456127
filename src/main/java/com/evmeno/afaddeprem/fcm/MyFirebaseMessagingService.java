/*
 * Receives Firebase Cloud Messaging pushes and turns them into high-importance notifications with
 * a chosen alarm sound. onMessageReceived saves the raw payload, its sound name and its event id
 * to default shared preferences. If the message has data, it sets the alarmsound field and calls
 * sendNotification for messages with a notification part, or sendNotificationSound for data-only
 * ones. Both senders read alarmsound to pick a sound and a channel id, so it must be set before
 * they run. Each sender plays the sound at once, registers the channel on Android 8+, and posts a
 * notification that reopens VideoSplash with the event id, but only when app.getDiffWeek accepts
 * the send time.
 */
package com.evmeno.afaddeprem.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.evmeno.afaddeprem.BaseActivity;
import com.evmeno.afaddeprem.R;
import com.evmeno.afaddeprem.VideoSplash;
import com.evmeno.afaddeprem.application.MobileAplication;
import com.evmeno.afaddeprem.constants.BaseSettings;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.Timestamp;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * The raw "sound" value of the latest data-only message, kept between messages on this service
     * instance.
     */
    String sound, sound2;
    private BaseActivity activity;
    private Context context;
    private MobileAplication app;
    public SharedPreferences sharedPrefs;
    /**
     * The sound name read by both senders; onMessageReceived sets it just before calling either
     * one.
     */
    String alarmsound;
    /**
     * The sound URI the senders choose, used both for the immediate ringtone and for the channel.
     */
    Uri alarmSound;
    public SharedPreferences.Editor editor;
    /**
     * Static and overwritten by every send, so it holds the channel of the most recent
     * notification.
     */
    public static String NOTIFICATION_CHANNEL_ID;
    NotificationCompat.Builder notificationBuilder;
    AudioAttributes audioAttributes;
    MediaPlayer mMediaPlayer;

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Casts the application context to MobileAplication so that getDiffWeek can be called on
        // it below.
        app = (MobileAplication) getApplicationContext();
        app.getInstance();
        context = app.getApplicationContext();
        Log.e("REMOTE_MESSAGE", remoteMessage.getData().toString());
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        editor = sharedPrefs.edit();

        String alarm = remoteMessage.getData().get("sound");
        editor.putString("soundData", alarm);
        // Stored and committed before any payload check. putString with a null value removes the
        // key, so a message without "sound" clears an earlier soundData.
        editor.commit();

        // Only staged here; it is written by the next commit, which runs inside the data branch.
        editor.putString("remote-message", String.valueOf(remoteMessage.getData()));

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {

        // The data map's "body" entry serves as the event id; it becomes both the saved preference
        // and the extra on the tap intent.
        String eventId = remoteMessage.getData().get("body");
            editor.commit();
            Log.e("EVENT_ID", String.valueOf(eventId));
            editor.putString(BaseSettings.PUSH_EVENTID, eventId);
            editor.commit();

            Log.e(TAG, " " + remoteMessage.getData());

            // Check if message contains a notification payload.
            if (remoteMessage.getNotification() != null) {

                // getSentTime is in milliseconds since the epoch, and the notification is posted
                // only when getDiffWeek returns true for this time.
                Timestamp timestamp = new Timestamp(remoteMessage.getSentTime());

                // A notification part's sound name is used as given, so it must equal siren_alarm
                // or buzzer_alarm exactly to select a custom sound.
                alarmsound = remoteMessage.getNotification().getSound();
                boolean checkWeek = app.getDiffWeek(timestamp);

                if (checkWeek) {
                    sendNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), eventId);
                }

            } else {

                sound = remoteMessage.getData().get("sound");
                if (sound != null) {
                    // Data sounds carry a file extension: "siren_alarm.wav" splits at the dot into
                    // "siren_alarm", which the sender matches. Without a "sound" key, alarmsound
                    // keeps its previous value on this instance.
                    alarmsound = sound.split("\\.")[0];
                }

                Timestamp timestamp = new Timestamp(remoteMessage.getSentTime());

                boolean checkWeek = app.getDiffWeek(timestamp);
                if (checkWeek) {

                    // Title and body come from the data map here, because there is no notification
                    // part to read them from.
                    sendNotificationSound(remoteMessage.getData().get("title"), remoteMessage.getData().get("body"), eventId);
                }
            }
        }
    }


    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageTitle FCM messageTitle received.
     * @param messagebody FCM messageBody received.
     */
    private void sendNotification(String messageTitle, String messagebody, String eventId) {

        // Tapping opens VideoSplash with the event id. CLEAR_TOP removes activities above an
        // existing VideoSplash. ONE_SHOT lets the PendingIntent fire only once. Its request code is
        // the notification id, and UPDATE_CURRENT puts this message's event id on one not yet fired.
        Intent intent = new Intent(this, VideoSplash.class);
        intent.putExtra(BaseSettings.PUSH_EVENTID, eventId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_IMMUTABLE stops the receiving app from changing the intent; Android 12 and later
        // require every PendingIntent to declare its mutability.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 4 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager mNotifyMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Each sound gets its own channel id because a channel's sound is fixed once the channel
        // exists, so reusing one id would keep the first sound. Any other name, or null, falls
        // back to the default notification sound.
        if ("siren_alarm".equals(alarmsound)) {
            alarmSound = Uri.parse("android.resource://" + this.getPackageName() + "/" + R.raw.siren_alarm);
            NOTIFICATION_CHANNEL_ID = "100375";
        } else if ("buzzer_alarm".equals(alarmsound)) {
            alarmSound = Uri.parse("android.resource://" + this.getPackageName() + "/" + R.raw.buzzer_alarm);
            NOTIFICATION_CHANNEL_ID = "100473";
        } else {
            alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NOTIFICATION_CHANNEL_ID = "100362";
        }

        // The sound plays directly here, in addition to being set on the channel.
        Ringtone tone = RingtoneManager.getRingtone(this, alarmSound);
        tone.play();

        // setVibrate alternates wait and vibrate times in milliseconds: wait 1 s, vibrate 1 s,
        // wait 1 s, vibrate 1 s, wait 1 s. On Android 8+ the channel's pattern is used instead.
        // Icon level 1 picks a level if the drawable is a level list.
        notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.app_icon1, 1)
                .setContentTitle(messageTitle)
                .setContentText(messagebody)
                .setAutoCancel(true)
                .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                .setContentIntent(pendingIntent);


        // Channels exist only from Android 8 (API 26). Creating one with an existing id keeps the
        // sound and vibration it was first created with.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NME", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setSound(alarmSound, audioAttributes);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mNotifyMgr.createNotificationChannel(notificationChannel);
        }

        // Fixed id 4 means a later message on this path replaces the shown notification instead of
        // adding another.
        mNotifyMgr.notify(4, notificationBuilder.build());
    }


    /**
     * Follows the same steps as sendNotification, but uses request code and notification id 2 and
     * starts the ringtone after building the notification.
     */
    private void sendNotificationSound(String messageTitle, String messagebody, String eventId) {

        Intent intent = new Intent(this, VideoSplash.class);
        intent.putExtra(BaseSettings.PUSH_EVENTID, eventId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 2 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager mNotifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if ("siren_alarm".equals(alarmsound)) {
            alarmSound = Uri.parse("android.resource://" + this.getPackageName() + "/" + R.raw.siren_alarm);
            NOTIFICATION_CHANNEL_ID = "100375";
        } else if ("buzzer_alarm".equals(alarmsound)) {
            alarmSound = Uri.parse("android.resource://" + this.getPackageName() + "/" + R.raw.buzzer_alarm);
            NOTIFICATION_CHANNEL_ID = "100473";
        } else {
            alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NOTIFICATION_CHANNEL_ID = "100362";
        }

        notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.app_icon1, 1)
                .setContentTitle(messageTitle)
                .setContentText(messagebody)
                .setAutoCancel(true)
                .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                .setContentIntent(pendingIntent);

        Ringtone tone = RingtoneManager.getRingtone(this, alarmSound);
        tone.play();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NME", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setSound(alarmSound, audioAttributes);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mNotifyMgr.createNotificationChannel(notificationChannel);
        }
        // Id 2 is kept apart from the other path's 4, so a data-only message and a notification
        // message do not replace each other.
        mNotifyMgr.notify(2, notificationBuilder.build());
    }

    /**
     * A plainer notification with no event id, sound or channel, request code and id 0, and a
     * different small icon.
     */
    private void showNotification(String title, String body) {

        Intent intent = new Intent(this, VideoSplash.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent;

        // FLAG_IMMUTABLE exists only from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // Built without a channel id, unlike the builders in the two senders above.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(R.drawable.afad_yeni_logo)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        notificationManager.notify(0, notificationBuilder.build());
    }

    //This method will return Bitmap from Image URL.
    public Bitmap getBitmapfromUrl(String imageUrl) {
        // Opens a connection and decodes the whole response body. The call blocks, and Android
        // rejects network calls on the main thread, so it must run on another thread.
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a bad URL or a network error, prints the trace and returns
            // null. decodeStream also returns null for data that is not an image.
            return null;
        }
    }


}
