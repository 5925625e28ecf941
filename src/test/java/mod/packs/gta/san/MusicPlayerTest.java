/*
 * Robolectric tests drive MediaPlayerActivity and the shared MusicPlayer from MusicPlayerHelper,
 * checking which asset is loaded, the track label, the play/pause text, the repeat modes and the
 * playback notification. Each test calls start, which stores sounds through HelperFactory's DAO
 * and a sound id in SharedPrefs before it builds the activity, so the activity reads both on
 * setup. Assets are matched by their file-descriptor offset, so source() and the transform in
 * setUpHost give equal DataSource values for the same file. A track's end is reached by idling the
 * main looper for the time left of the 1000 ms that every source reports.
 */
package mod.packs.gta.san;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;

import mod.packs.gta.san.activities.MediaPlayerActivity;
import mod.packs.gta.san.db.factory.HelperFactory;
import mod.packs.gta.san.db.tables.items.Sound;
import mod.packs.gta.san.mediaplayer.MusicPlayer;
import mod.packs.gta.san.mediaplayer.MusicPlayerHelper;
import mod.packs.gta.san.sharedpreferences.SharedPrefs;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayerTest {
    /**
     * FILES and TITLES run in parallel: sound "s1" is FILES[0] with TITLES[0], so index i means id
     * "s" + (i + 1).
     */
    private static final String[] FILES = {"one.wav", "two.wav", "three.wav"};
    private static final String[] TITLES = {"One", "Two", "Three"};
    private final Application app = RuntimeEnvironment.getApplication();
    private MediaPlayerActivity activity;

    @Before
    public void setUpHost() throws Exception {
        // The host's part: the player left by an earlier test is dropped, asset file descriptors
        // are told apart by their offset, and each asset gets a duration and a title.
        Field shared = MusicPlayerHelper.class.getDeclaredField("musicPlayer");
        shared.setAccessible(true);
        shared.set(null, null);
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
        // Every source gets a 1000 ms duration and a zero preparation delay, so a track is ready
        // at once and ends after 1000 ms of looper time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        for (int i = 0; i < FILES.length; i++) {
            // Metadata is keyed by the same DataSource that source() builds, and assertOn expects
            // the label as artist, " - ", title, e.g. "Band - Two".
            ShadowMediaMetadataRetriever.addMetadata(source(FILES[i]), MediaMetadataRetriever.METADATA_KEY_TITLE, TITLES[i]);
            ShadowMediaMetadataRetriever.addMetadata(source(FILES[i]), MediaMetadataRetriever.METADATA_KEY_ARTIST, "Band");
        }
    }

    @Test
    public void playsTheStoredSoundAndAnswersTheNotificationButtons() throws Exception {
        // Stored id "s2" is index 1, and playback has already begun once setup returns.
        MusicPlayer player = start(3, "s2");
        assertTrue(player.isPlaying());
        assertOn(player, 1);
        assertEquals(1, notifications().getActiveNotifications().length);

        app.sendBroadcast(new Intent(MusicPlayer.WIDGET_BUTTON_NEXT));
        // Broadcasts reach their receivers through the main looper, so the looper is idled before
        // each check.
        shadowOf(Looper.getMainLooper()).idle();
        assertOn(player, 2);
        assertTrue(player.isPlaying());

        app.sendBroadcast(new Intent(MusicPlayer.WIDGET_BUTTON));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player.isPlaying());
        assertEquals(app.getString(R.string.player_play), text(R.id.play));
        app.sendBroadcast(new Intent(MusicPlayer.WIDGET_BUTTON));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPlaying());
        assertEquals(app.getString(R.string.player_pause), text(R.id.play));

        // Close stops playback and removes the notification, but the activity stays open, so the
        // list below can restart playback.
        app.sendBroadcast(new Intent(MusicPlayer.WIDGET_BUTTON_CLOSE));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player.isPlaying());
        assertEquals(0, notifications().getActiveNotifications().length);

        ListView sounds = activity.findViewById(R.id.sounds);
        assertEquals("One", sounds.getItemAtPosition(0));
        // Clicking position 0 stores "s1", switches to index 0, resumes playing and brings the
        // notification back.
        sounds.performItemClick(null, 0, 0);
        assertEquals("s1", new SharedPrefs(app).getSoundID());
        assertOn(player, 0);
        assertTrue(player.isPlaying());
        assertEquals(1, notifications().getActiveNotifications().length);
    }

    @Test
    public void endOfTrackFollowsTheRepeatMode() throws Exception {
        // Starting on the last sound shows the default repeat mode: the end of index 2 moves to
        // index 0 and stops.
        MusicPlayer player = start(3, "s3");
        playToEnd();
        assertOn(player, 0);
        assertFalse(player.isPlaying());

        // Back from index 0 wraps round to the last index, 2.
        activity.findViewById(R.id.back).performClick();
        assertOn(player, 2);
        activity.findViewById(R.id.play).performClick();
        activity.findViewById(R.id.repeat).performClick();
        assertEquals("Repeat: one", text(R.id.repeat));
        playToEnd();
        assertOn(player, 2);
        assertTrue(player.isPlaying());

        // A second press moves the mode from one to all, so the end of the last track wraps to
        // index 0 and keeps playing.
        activity.findViewById(R.id.repeat).performClick();
        assertEquals("Repeat: all", text(R.id.repeat));
        playToEnd();
        assertOn(player, 0);
        assertTrue(player.isPlaying());
    }

    @Test
    public void trackChangesLeaveNoAssetFileOpen() throws Exception {
        MusicPlayer player = start(3, "s1");
        // The count of CloseGuard reports so far is the baseline. Next (0 to 1), back (1 to 0) and
        // a natural end (0 to 1) must add none.
        int open = ShadowCloseGuard.getErrors().size();
        activity.findViewById(R.id.next).performClick();
        activity.findViewById(R.id.back).performClick();
        playToEnd();
        assertOn(player, 1);
        assertEquals(open, ShadowCloseGuard.getErrors().size());
    }

    @Test
    public void noSoundsIsSaidAndNothingPlays() throws Exception {
        // No rows are stored and the stored id is empty.
        MusicPlayer player = start(0, "");
        assertEquals(app.getString(R.string.player_no_sounds), text(R.id.track));
        activity.findViewById(R.id.next).performClick();
        activity.findViewById(R.id.play).performClick();
        assertFalse(player.isPlaying());
        assertEquals(0, notifications().getActiveNotifications().length);
    }

    private MusicPlayer start(int sounds, String storedId) throws Exception {
        for (int i = 0; i < sounds; i++) {
            // Ids are "s1" to "sN", and FILES[i] limits sounds to at most FILES.length.
            HelperFactory.getHelper().getSoundDao().create(new Sound("s" + (i + 1), FILES[i], TITLES[i]));
        }
        new SharedPrefs(app).setSoundID(storedId);
        // setup() runs create, start and resume, so the stored sound is loaded before the helper's
        // player is returned.
        activity = Robolectric.buildActivity(MediaPlayerActivity.class).setup().get();
        return MusicPlayerHelper.getMusicPlayer();
    }

    private void playToEnd() {
        MusicPlayer player = MusicPlayerHelper.getMusicPlayer();
        // The idle time is the time left in the track. At position 0 of 1000 ms it is 1000 ms,
        // which reaches completion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(player.getDuration() - player.getCurrentPosition()));
    }

    private void assertOn(MusicPlayer player, int index) throws Exception {
        assertEquals(source(FILES[index]), shadowOf(player).getDataSource());
        assertEquals("Band - " + TITLES[index], text(R.id.track));
    }

    private DataSource source(String file) throws Exception {
        // openFd gives the asset's start offset, the value the transform turns into
        // "asset@offset". try-with-resources closes the descriptor.
        try (AssetFileDescriptor afd = app.getAssets().openFd(file)) {
            return DataSource.toDataSource("asset@" + afd.getStartOffset());
        }
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
