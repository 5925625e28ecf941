/*
 * Plays a list of sound assets in sequence, with repeat and shuffle modes, and mirrors the current
 * track in an ongoing notification with play, next, back and close buttons. init and loadTrack
 * read title, artist and cover art from the asset's metadata, fill the notification view, then
 * prepare the player, and start posts the notification. Button taps arrive as broadcasts at
 * SwitchButtonListener, which routes them back through the OnButtonsClickListener methods. The
 * static started flag ties these together: loadTrack uses it to decide whether a newly loaded
 * track plays, and the receiver uses it to choose between pausing and resuming. Track and
 * play-state changes go to a MusicPlayerListener, which the completion, skip and play/pause paths
 * call, so it has to be set before they run.
 */
package mod.packs.gta.san.mediaplayer;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import mod.packs.gta.san.R;
import mod.packs.gta.san.activities.MediaPlayerActivity;
import mod.packs.gta.san.db.tables.items.Sound;
import mod.packs.gta.san.interfaces.OnButtonsClickListener;

/**
 * Extends MediaPlayer so it can override start, stop and pause directly, and serves as its own
 * completion listener and button-command target.
 */
public class MusicPlayer extends MediaPlayer implements MediaPlayer.OnCompletionListener,
        OnButtonsClickListener
{

    /**
     * Repeat modes read by onCompletion; setRepeateMode also switches looping on for
     * SINGLE_TRACK_REPEATE.
     */
    public static final int NO_REPEATE = 0, SINGLE_TRACK_REPEATE = 1, REPEATE_ALL = 2;
    /**
     * Broadcast actions fired by the notification buttons and registered in the constructor;
     * WIDGET_BUTTON toggles between play and pause.
     */
    public static final String WIDGET_BUTTON = "mod.packs.gta.san.WIDGET_BUTTON";
    public static final String WIDGET_BUTTON_NEXT = "mod.packs.gta.san.WIDGET_BUTTON_NEXT";
    public static final String WIDGET_BUTTON_BACK = "mod.packs.gta.san.WIDGET_BUTTON_BACK";
    public static final String WIDGET_BUTTON_CLOSE = "mod.packs.gta.san.WIDGET_BUTTON_CLOSE";
    /**
     * Index into sounds of the loaded track; next, back, onCompletion and getSound move it.
     */
    private int currentSound = 0;
    private int repeateMode = NO_REPEATE;
    private List<Sound> sounds;
    /**
     * When true, next, back and track completion pick a random index, which can be the current one
     * again.
     */
    public boolean shuffleEnabled = false;
    private Random random = new Random();
    /**
     * Retriever for the current track; it stays open after loading and is released only when the
     * next track loads, so getMediaMetadataRetriever can still read it.
     */
    private MediaMetadataRetriever mmr;
    private String artist;
    private String track;
    /**
     * Expanded notification layout; loadTrack, init and the play/pause methods update it, and each
     * start attaches it to the notification.
     */
    private RemoteViews view;
    /**
     * Notification text in the form artist - track, built by setName.
     */
    private String name;
    private final Context context;
    private Notification musicNotification;
    private NotificationManager mNotificationManager;
    private MusicPlayerListener musicPlayerListener;
    private PendingIntent resultPendingIntent;
    /**
     * Static, so every instance and the static receiver share it; it is true while playing, which
     * makes a newly loaded track start and makes the play button mean pause.
     */
    private static boolean started;

    /**
     * Registers a receiver for the four button actions, builds a PendingIntent that opens
     * MediaPlayerActivity above its parent stack, and creates the notification view; each new
     * player becomes the receiver's static target.
     */
    public MusicPlayer(Context context) {
        this.context = context;
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        sounds = new ArrayList<>();
        setLooping(false);
        setOnCompletionListener(this);
        SwitchButtonListener switchButtonListener = new SwitchButtonListener();
        switchButtonListener.setListener(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WIDGET_BUTTON);
        intentFilter.addAction(WIDGET_BUTTON_NEXT);
        intentFilter.addAction(WIDGET_BUTTON_BACK);
        intentFilter.addAction(WIDGET_BUTTON_CLOSE);
        context.registerReceiver(switchButtonListener, intentFilter);
        Intent resultIntent = new Intent(context, MediaPlayerActivity.class);
        // Navigating back from the opened activity goes through its parent stack.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(MediaPlayerActivity.class);
        stackBuilder.addNextIntent(resultIntent);
        // With FLAG_UPDATE_CURRENT there is one PendingIntent for request code 0, updated in place
        // if it already exists.
        resultPendingIntent =
                stackBuilder.getPendingIntent(
                        0,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );
        view = new RemoteViews(context.getPackageName(), R.layout.player_notification);
    }

    /**
     * Picks the next track when one ends; single-track repeat does nothing here because looping is
     * on. With 3 sounds at index 2, REPEATE_ALL wraps to 0 and keeps playing, while NO_REPEATE
     * wraps to 0 but stops. A mode value that matches no case leaves the player idle at the end.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (repeateMode != SINGLE_TRACK_REPEATE) {
            if (shuffleEnabled) {
                // Any index in range can come up; nextInt throws if the list is empty.
                currentSound = random.nextInt(sounds.size());
                try {
                    loadTrack();
                    musicPlayerListener.onTrackChanged();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                switch (repeateMode) {
                    case NO_REPEATE:
                        if (currentSound < sounds.size() - 1) {
                            currentSound++;
                            try {
                                loadTrack();
                                musicPlayerListener.onTrackChanged();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            currentSound = 0;
                            // Clearing started first makes loadTrack skip start(), so the list
                            // ends with the first track loaded but not playing.
                            started = false;
                            try {
                                loadTrack();
                                musicPlayerListener.onTrackChanged();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case REPEATE_ALL:
                        if (currentSound < sounds.size() - 1) {
                            currentSound++;
                            try {
                                loadTrack();
                                musicPlayerListener.onTrackChanged();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            currentSound = 0;
                            try {
                                loadTrack();
                                musicPlayerListener.onTrackChanged();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                }
            }
        }
    }

    /**
     * Replaces the list as given; currentSound keeps its old value.
     */
    public void setSounds(List<Sound> sounds) {
        this.sounds = sounds;
    }

    public boolean isEmpty() {
        return sounds.size() == 0;
    }

    /**
     * Moves currentSound to the first entry whose id equals id; with no match the index stays as
     * it was.
     */
    private void getSound(String id) {
        for (int i = 0; i < sounds.size(); i++) {
            if (sounds.get(i).getSoundId().equals(id)) {
                currentSound = i;
                break;
            }
        }
    }

    /**
     * Loads sounds[currentSound] from assets: metadata first, then reset and a synchronous
     * prepare. The notification view gets the embedded cover, or a default disk image, plus title
     * and artist. Playback resumes only if started was true, so a skip while paused stays paused.
     */
    private void loadTrack() throws IOException {
        AssetFileDescriptor afd = context.getAssets().openFd(sounds.get(currentSound).getValue());
        if (mmr != null) mmr.release();
        mmr = new MediaMetadataRetriever();
        mmr.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                afd.getLength());
        track = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
        artist = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
        // reset returns the player to idle, the only state in which setDataSource accepts a new
        // track.
        reset();
        setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        afd.close();
        prepare();
        // setName runs before the text views are set, so they show the placeholder strings when
        // tags are missing.
        setName();
        byte[] artBytes = mmr.getEmbeddedPicture();
        if (artBytes != null) {
            InputStream is = new ByteArrayInputStream(artBytes);
            Bitmap bm = BitmapFactory.decodeStream(is);
            view.setImageViewBitmap(R.id.notificationCover, bm);
        } else view.setImageViewResource(R.id.notificationCover, R.drawable.music_disk);
        view.setTextViewText(R.id.notificationTitle, track);
        view.setTextViewText(R.id.notificationArtist, artist);
        if (started) start();
    }

    /**
     * Selects the track with the given id, or keeps the current index when id is null or empty,
     * then loads it and always starts it at full volume. Unlike loadTrack it does not reset, so it
     * expects a player with no data source yet, as right after construction.
     */
    public void init(String id) throws IOException {
        if (!TextUtils.isEmpty(id)) getSound(id);
        AssetFileDescriptor afd = context.getAssets().openFd(sounds.get(currentSound).getValue());
        if (mmr != null) mmr.release();
        mmr = new MediaMetadataRetriever();
        mmr.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                afd.getLength());
        track = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
        artist = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
        setName();
        byte[] artBytes = mmr.getEmbeddedPicture();
        if (artBytes != null) {
            InputStream is = new ByteArrayInputStream(artBytes);
            Bitmap bm = BitmapFactory.decodeStream(is);
            view.setImageViewBitmap(R.id.notificationCover, bm);
        } else view.setImageViewResource(R.id.notificationCover, R.drawable.music_disk);
        view.setTextViewText(R.id.notificationTitle, track);
        view.setTextViewText(R.id.notificationArtist, artist);
        setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        afd.close();
        prepare();
        setVolume(1f, 1f);
        start();

    }

    /**
     * Exposes the current track's retriever, which is released and replaced on the next load.
     */
    public MediaMetadataRetriever getMediaMetadataRetriever() {
        return mmr;
    }

    public void setMusicPlayerListener(MusicPlayerListener musicPlayerListener) {
        this.musicPlayerListener = musicPlayerListener;
    }

    /**
     * Fills a missing artist or title with a placeholder and writes it back into the field; for
     * example, artist null and track Intro gives Unknown artist - Intro.
     */
    public void setName() {
        if (TextUtils.isEmpty(artist)) artist = "Unknown artist";
        if (TextUtils.isEmpty(track)) track = "Unknown track";
        name = artist + " - " + track;
    }

    /**
     * Gets paused true after pause or stopPlay and false after startPlay, and a notice after each
     * track change.
     */
    public interface MusicPlayerListener {
        void onStateChanged(boolean paused);

        void onTrackChanged();
    }

    /**
     * Only SINGLE_TRACK_REPEATE turns looping on; any other value, including unknown ones, turns
     * it off. With looping on, MediaPlayer replays the track itself without calling onCompletion.
     */
    public void setRepeateMode(int repeateMode) {
        this.repeateMode = repeateMode;
        switch (repeateMode) {
            case SINGLE_TRACK_REPEATE:
                this.setLooping(true);
                break;
            default:
                this.setLooping(false);
                break;
        }
    }

    public void enableShuffleRepeate(boolean enabled) {
        shuffleEnabled = enabled;
    }

    public boolean isShuffleEnabled() {
        return shuffleEnabled;
    }

    public int getRepeateMode() {
        return repeateMode;
    }

    /**
     * Turns notification button broadcasts into OnButtonsClickListener calls. The target is static
     * and set by the MusicPlayer constructor, so the most recently built player receives every
     * tap.
     */
    public static class SwitchButtonListener extends BroadcastReceiver {

        private static OnButtonsClickListener clickListener;

        private static void setListener(OnButtonsClickListener listener) {
            clickListener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Toggles on the shared started flag: while playing it calls stopPlay, otherwise
            // startPlay.
            if (intent.getAction().equals(WIDGET_BUTTON)) {
                if (started) {
                    if (clickListener != null) {
                        clickListener.stopPlay();
                    }
                } else {
                    if (clickListener != null) {
                        clickListener.startPlay();
                    }
                }
            } else if (intent.getAction().equals(WIDGET_BUTTON_NEXT)) {
                if (clickListener != null) clickListener.next();
            } else if (intent.getAction().equals(WIDGET_BUTTON_BACK)) {
                if (clickListener != null) clickListener.back();
            } else if (intent.getAction().equals(WIDGET_BUTTON_CLOSE)) {
                // Close maps to pause(), which also removes the notification.
                if (clickListener != null) clickListener.pause();
            }
            Log.d("BUTTON_INTENT", intent.getAction());
        }
    }

    /**
     * Starts playback, then posts the notification: a custom expanded one with buttons from Jelly
     * Bean on, a plain one before. started is set last, marking the player as playing for
     * loadTrack and the receiver.
     */
    @Override
    public void start() {
        super.start();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            addNotification();
        } else {
            addNotification16();
        }
        started = true;
    }


    /**
     * Wires each view button to its broadcast and posts the notification under id 0, replacing any
     * earlier one. The four PendingIntents share request code 0 but stay distinct because their
     * actions differ. The play button shows the pause image because playback has just started.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void addNotification16() {
        Intent intent = new Intent(WIDGET_BUTTON);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        view.setOnClickPendingIntent(R.id.notificationPlay, pendingIntent);


        Intent nextIntent = new Intent(WIDGET_BUTTON_NEXT);
        pendingIntent = PendingIntent.getBroadcast(context, 0, nextIntent, 0);
        view.setOnClickPendingIntent(R.id.notificationNext, pendingIntent);

        Intent closeIntent = new Intent(WIDGET_BUTTON_CLOSE);
        pendingIntent = PendingIntent.getBroadcast(context, 0, closeIntent, 0);
        view.setOnClickPendingIntent(R.id.notificationClose, pendingIntent);


        Intent backIntent = new Intent(WIDGET_BUTTON_BACK);
        pendingIntent = PendingIntent.getBroadcast(context, 0, backIntent, 0);
        view.setOnClickPendingIntent(R.id.notificationBack, pendingIntent);
        musicNotification = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.player)
                .setContentTitle("Now playing:")
                .setTicker(name)
                .setContentText(name)
                .setContentIntent(resultPendingIntent)
                .setOngoing(true)
                .build();
        view.setImageViewResource(R.id.notificationPlay, R.drawable.pause_button_bg);
        // bigContentView holds the custom layout that is shown when the notification is expanded.
        musicNotification.bigContentView = view;
        mNotificationManager.notify(0, musicNotification);
    }

    /**
     * Pre-Jelly Bean fallback: a text-only ongoing notification under the same id 0, with no
     * buttons.
     */
    private void addNotification() {
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.player)
                        .setContentTitle("Now playing:")
                        .setContentText(name)
                        .setOngoing(true);
        mBuilder.setContentIntent(resultPendingIntent);
        mNotificationManager.notify(0, mBuilder.build());
    }

    /**
     * Removes all of the app's notifications, stops playback, and resets the play button image and
     * the started flag.
     */
    @Override
    public void stop() {
        mNotificationManager.cancelAll();
        super.stop();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            view.setImageViewResource(R.id.notificationPlay, R.drawable.play_button_bg);
        started = false;

    }

    /**
     * Reached through the close button; like stop it cancels every notification, but it only
     * pauses playback and also reports paused to the listener.
     */
    @Override
    public void pause() {
        mNotificationManager.cancelAll();
        super.pause();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            view.setImageViewResource(R.id.notificationPlay, R.drawable.play_button_bg);
        musicPlayerListener.onStateChanged(true);
        started = false;
    }

    /**
     * Advances in a cycle, so with 3 sounds index 2 goes to 0, or picks a random index with
     * shuffle. loadTrack keeps the playing or paused state; a failed load is only printed and the
     * listener is still notified.
     */
    @Override
    public void next() {
        if (shuffleEnabled) {
            currentSound = random.nextInt(sounds.size());
        } else {
            if (currentSound < sounds.size() - 1) {
                currentSound++;
            } else {
                currentSound = 0;
            }
        }
        try {
            loadTrack();
        } catch (IOException e) {
            e.printStackTrace();
        }
        musicPlayerListener.onTrackChanged();
    }

    /**
     * Mirror of next: index 0 wraps to the last one, for example 2 with 3 sounds.
     */
    @Override
    public void back() {
        if (shuffleEnabled) {
            currentSound = random.nextInt(sounds.size());
        } else {
            if (currentSound > 0) {
                currentSound--;
            } else {
                currentSound = sounds.size() - 1;
            }
        }
        try {
            loadTrack();
        } catch (IOException e) {
            e.printStackTrace();
        }
        musicPlayerListener.onTrackChanged();
    }

    /**
     * Resumes from the notification through super.start, so no new notification is built; it
     * re-posts the stored one with the pause image. Before Jelly Bean nothing is re-posted,
     * because only addNotification16 builds musicNotification.
     */
    @Override
    public void startPlay() {
        super.start();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setImageViewResource(R.id.notificationPlay, R.drawable.pause_button_bg);
            mNotificationManager.notify(0, musicNotification);
        }
        musicPlayerListener.onStateChanged(false);
        started = true;
    }

    /**
     * Pauses through super.pause, so the notification stays up showing the play image, unlike
     * pause(), which cancels it.
     */
    @Override
    public void stopPlay() {
        super.pause();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setImageViewResource(R.id.notificationPlay, R.drawable.play_button_bg);
            mNotificationManager.notify(0, musicNotification);
        }
        musicPlayerListener.onStateChanged(true);
        started = false;
    }
}
