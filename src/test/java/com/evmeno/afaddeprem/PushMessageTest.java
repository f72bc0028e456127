/*
 * Feeds hand-built push messages to MyFirebaseMessagingService.onMessageReceived and checks what
 * ends up in the default SharedPreferences and the NotificationManager. Before each test, setUp
 * prepares the device through AppStart, grants the notification permission and registers the alarm
 * sounds with the shadow media player, so every test starts from the same state. message builds a
 * data-only bundle, and notification adds notification-payload keys to that same bundle, so
 * notification must run before receive. The assertions cover two paths: a message with a payload
 * is shown under notification id 4, a data-only message under id 2. In both, the channel id and
 * channel sound depend on the sound name sent.
 */
package com.evmeno.afaddeprem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.evmeno.afaddeprem.fcm.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import start.AppStart;

/**
 * Push messages handed to MyFirebaseMessagingService as Firebase's service would hand them: a
 * RemoteMessage built from the Bundle the push server sends (gcm.n.* keys for a notification
 * payload, google.sent_time, the data keys).
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000. It is used to back-date
     * google.sent_time.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private Application app;
    private SharedPreferences prefs;
    private NotificationManager notifications;
    /**
     * android.resource URIs of the two raw alarm sounds, in the form the tests compare against
     * each channel's sound.
     */
    private Uri siren;
    private Uri buzzer;

    @Before
    public void setUp() throws Exception {
        AppStart.prepareDevice();
        app = RuntimeEnvironment.getApplication();
        // The user allowed the app's notifications.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The URI is built from the package name and the raw resource id, so it equals the sound
        // the app sets on the siren channel only if the app uses the same form.
        siren = Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.siren_alarm);
        buzzer = Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.buzzer_alarm);
        // The device's media player can play the app's two alarm sounds and the default one.
        for (Uri sound : new Uri[]{siren, buzzer, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)}) {
            // The shadow MediaPlayer knows only data sources registered here. MediaInfo(3000, 0)
            // gives each sound a 3000 ms duration and a 0 ms preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, sound), new ShadowMediaPlayer.MediaInfo(3000, 0));
        }
    }

    @Test
    public void notificationPayloadIsStoredAndShownOnItsSoundsChannelOpeningTheSplash() {
        Bundle message = message(System.currentTimeMillis(), "12345", "siren_alarm.wav");
        notification(message, "siren_alarm");
        // notification(...) has already added the gcm.n.* keys, so this message takes the
        // notification-payload path.
        receive(message);

        // The stored sound name keeps its ".wav" extension, even though the channel is chosen by
        // the name without it.
        assertEquals("siren_alarm.wav", prefs.getString("soundData", null));
        assertTrue(prefs.getString("remote-message", "").contains("body=12345"));
        assertEquals("12345", prefs.getString("PUSHEVENTID", null));
        // Notification id 4 belongs to the notification-payload path; data-only messages use id 2.
        Notification shown = shadowOf(notifications).getNotification(4);
        assertEquals("Deprem", shown.extras.getString(Notification.EXTRA_TITLE));
        // The siren sound, sent without extension, selects its own channel rather than the default
        // channel used in notificationPayloadSoundWithExtensionGetsTheDefaultChannel.
        assertEquals("100375", shown.getChannelId());
        assertEquals(siren, notifications.getNotificationChannel("100375").getSound());
        // The saved intent is the Intent wrapped in the PendingIntent, so its target and extras
        // can be read back.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(VideoSplash.class.getName(), tap.getComponent().getClassName());
        assertEquals("12345", tap.getStringExtra("PUSHEVENTID"));
        // Exactly one notification: a payload message does not also post the data-only
        // notification under id 2.
        assertEquals(1, shadowOf(notifications).size());
    }

    @Test
    public void dataOnlyMessageIsShownWithId2OnTheChannelOfTheSoundWithoutItsExtension() {
        // No notification(...) call, so the bundle carries only data keys.
        receive(message(System.currentTimeMillis(), "777", "buzzer_alarm.wav"));

        Notification shown = shadowOf(notifications).getNotification(2);
        assertEquals("Ankara 4.2", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("100473", shown.getChannelId());
        assertEquals(buzzer, notifications.getNotificationChannel("100473").getSound());
        assertEquals("777", shadowOf(shown.contentIntent).getSavedIntent().getStringExtra("PUSHEVENTID"));
        // The data-only path posts nothing under id 4.
        assertNull(shadowOf(notifications).getNotification(4));
    }

    /** A notification payload's sound is used as sent: with its extension it gets the default channel. */
    @Test
    public void notificationPayloadSoundWithExtensionGetsTheDefaultChannel() {
        Bundle message = message(System.currentTimeMillis(), "12", "buzzer_alarm.wav");
        // gcm.n.sound2 is "buzzer_alarm.wav" with its extension, so no per-sound channel matches
        // and the default notification sound is expected.
        notification(message, "buzzer_alarm.wav");
        receive(message);

        assertEquals("100362", shadowOf(notifications).getNotification(4).getChannelId());
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                notifications.getNotificationChannel("100362").getSound());
    }

    /** getDiffWeek refuses a send time 49 whole days old or more: only recent messages are shown. */
    @Test
    public void sendTimeGetDiffWeekRefusesShowsNothingButIsStored() {
        // 49 days plus one minute old, just past the limit named in the test's doc comment.
        Bundle refused = message(System.currentTimeMillis() - 49 * DAY - 60000, "900", "siren_alarm.wav");
        notification(refused, "siren_alarm");
        receive(refused);
        // The data-only path is refused the same way at the same age.
        receive(message(System.currentTimeMillis() - 49 * DAY - 60000, "901", "siren_alarm.wav"));
        assertEquals(0, shadowOf(notifications).size());
        // Even refused messages overwrite PUSHEVENTID; the last one received, 901, is what
        // remains.
        assertEquals("901", prefs.getString("PUSHEVENTID", null));

        // Exactly 48 days old is still under the limit, so this data-only message is shown under
        // id 2 on the siren channel.
        receive(message(System.currentTimeMillis() - 48 * DAY, "902", "siren_alarm.wav"));
        assertEquals("100375", shadowOf(notifications).getNotification(2).getChannelId());
    }

    /** A second message before the first is tapped: the shown notification opens the newer event. */
    @Test
    public void aSecondMessageBeforeTheTapOpensItsOwnEvent() {
        // 777 is data-only and goes to id 2. The next message, 778, carries a payload and goes to
        // id 4. Then 779, data-only, replaces 777 at id 2.
        receive(message(System.currentTimeMillis(), "777", "buzzer_alarm.wav"));
        Bundle second = message(System.currentTimeMillis(), "778", "siren_alarm.wav");
        notification(second, "siren_alarm");
        receive(second);
        receive(message(System.currentTimeMillis(), "779", "buzzer_alarm.wav"));

        // Each notification's tap intent carries its own event id. A shared intent would show 779
        // in both.
        assertEquals("778", shadowOf(shadowOf(notifications).getNotification(4).contentIntent).getSavedIntent().getStringExtra("PUSHEVENTID"));
        assertEquals("779", shadowOf(shadowOf(notifications).getNotification(2).contentIntent).getSavedIntent().getStringExtra("PUSHEVENTID"));
    }

    /** A data-only message as the push server sends it (title, body = event id, sound). */
    private static Bundle message(long sentTime, String eventId, String sound) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "1234567890");
        bundle.putLong("google.sent_time", sentTime);
        // The body doubles as the event id, and google.message_id is derived from it as "0:" +
        // eventId.
        bundle.putString("google.message_id", "0:" + eventId);
        bundle.putString("title", "Ankara 4.2");
        bundle.putString("body", eventId);
        bundle.putString("sound", sound);
        return bundle;
    }

    private static void notification(Bundle bundle, String sound) {
        // The "gcm.n.e" = "1" flag marks the bundle as carrying a notification payload. Without
        // it, the gcm.n.* keys would not form a notification.
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "Deprem");
        bundle.putString("gcm.n.body", "Ankara 4.2");
        // The sound is passed under gcm.n.sound2, separately from the data key "sound" set by
        // message().
        bundle.putString("gcm.n.sound2", sound);
    }

    private void receive(Bundle bundle) {
        // A new service instance is built for every message, so only preferences and posted
        // notifications carry over between calls.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(bundle));
    }
}
