/*
 * Loads every stored sound, lists their titles, and drives the single MusicPlayer that
 * MusicPlayerHelper holds. On the first creation it creates that player, gives it the sounds and
 * starts the sound id saved in SharedPrefs. On later creations it reuses the player as it is. The
 * activity registers as the player's listener, so onStateChanged and onTrackChanged refresh the
 * play button and the track line. List positions index sounds, because the adapter is built from
 * that list in the same order.
 */
package mod.packs.gta.san.activities;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import mod.packs.gta.san.R;
import mod.packs.gta.san.db.factory.HelperFactory;
import mod.packs.gta.san.db.tables.items.Sound;
import mod.packs.gta.san.mediaplayer.MusicPlayer;
import mod.packs.gta.san.mediaplayer.MusicPlayerHelper;
import mod.packs.gta.san.sharedpreferences.SharedPrefs;

/**
 * Lists the stored sounds and drives the shared MusicPlayer, which MusicPlayer's notification
 * opens again.
 */
public class MediaPlayerActivity extends Activity implements MusicPlayer.MusicPlayerListener,
        View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Shared through MusicPlayerHelper; this activity neither creates a second one nor releases
     * it.
     */
    private MusicPlayer player;
    /**
     * Starts empty, so a failed database read leaves an empty list rather than null.
     */
    private List<Sound> sounds = new ArrayList<>();
    private TextView trackView;
    private Button playButton;
    private Button repeatButton;
    private Button shuffleButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_player);
        trackView = findViewById(R.id.track);
        playButton = findViewById(R.id.play);
        repeatButton = findViewById(R.id.repeat);
        shuffleButton = findViewById(R.id.shuffle);
        playButton.setOnClickListener(this);
        repeatButton.setOnClickListener(this);
        shuffleButton.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.next).setOnClickListener(this);

        try {
            sounds = HelperFactory.getHelper().getSoundDao().getAllSounds();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        List<String> titles = new ArrayList<>();
        for (Sound sound : sounds) {
            // getText resolves the title key to the text for the default locale, as
            // ContentDatabaseTest checks.
            titles.add(sound.getTitle().getText());
        }
        ListView soundList = findViewById(R.id.sounds);
        soundList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        soundList.setOnItemClickListener(this);

        player = MusicPlayerHelper.getMusicPlayer();
        // Null only before the first init. Once the player exists it keeps its sounds and current
        // track, and nothing is replayed here.
        if (player == null) {
            MusicPlayerHelper.initMusicPlayer(getApplicationContext());
            player = MusicPlayerHelper.getMusicPlayer();
            // Sounds are set before isEmpty is checked, so with no sounds nothing starts.
            player.setSounds(sounds);
            if (!player.isEmpty()) {
                // Resumes the sound id that the last list click saved.
                play(new SharedPrefs(this).getSoundID());
            }
        }
        // Set on every creation so callbacks reach the current activity instance.
        player.setMusicPlayerListener(this);
        showState();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String soundId = sounds.get(position).getSoundId();
        // Saved so that the next first start of the player plays this sound.
        new SharedPrefs(this).setSoundID(soundId);
        // A new MusicPlayer would register a second button receiver, so the shared one is reset
        // to the Idle state that init expects.
        player.reset();
        play(soundId);
        showState();
    }

    @Override
    public void onClick(View v) {
        // With no sounds, every button does nothing.
        if (player.isEmpty()) {
            return;
        }
        switch (v.getId()) {
            case R.id.back:
                player.back();
                break;
            case R.id.next:
                player.next();
                break;
            case R.id.play:
                if (player.isPlaying()) {
                    player.stopPlay();
                } else {
                    player.startPlay();
                }
                break;
            case R.id.repeat:
                // Cycles 0, 1, 2, 0. For example, mode 2 gives (2 + 1) % 3 = 0. showState uses the
                // mode as an index into player_repeat_modes, so that array needs at least three
                // entries.
                player.setRepeateMode((player.getRepeateMode() + 1) % 3);
                showState();
                break;
            case R.id.shuffle:
                player.enableShuffleRepeate(!player.isShuffleEnabled());
                showState();
                break;
        }
    }

    @Override
    public void onStateChanged(boolean paused) {
        // paused true shows the play label; false shows the pause label.
        playButton.setText(paused ? R.string.player_play : R.string.player_pause);
    }

    @Override
    public void onTrackChanged() {
        showTrack();
    }

    private void play(String soundId) {
        try {
            // An IOException from init is only printed.
            player.init(soundId);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void showState() {
        repeatButton.setText(getResources().getStringArray(R.array.player_repeat_modes)[player.getRepeateMode()]);
        shuffleButton.setText(player.isShuffleEnabled() ? R.string.player_shuffle_on : R.string.player_shuffle_off);
        // Passes !isPlaying, so the play button label follows the player's real state.
        onStateChanged(!player.isPlaying());
        if (player.isEmpty()) {
            trackView.setText(R.string.player_no_sounds);
        } else {
            showTrack();
        }
    }

    private void showTrack() {
        MediaMetadataRetriever mmr = player.getMediaMetadataRetriever();
        // A null retriever or missing metadata falls back to the unknown labels. For example, no
        // artist and title "Intro" gives the unknown-artist text + " - Intro".
        String artist = mmr == null ? null : mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
        String track = mmr == null ? null : mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
        trackView.setText((TextUtils.isEmpty(artist) ? getString(R.string.player_unknown_artist) : artist)
                + " - " + (TextUtils.isEmpty(track) ? getString(R.string.player_unknown_track) : track));
    }
}
