/*
 * Keeps one app-wide MusicPlayer in a static field; initMusicPlayer must run before the getter or
 * stopMusicPlayer, and each call to it builds a new player.
 */
package mod.packs.gta.san.mediaplayer;

import android.content.Context;

public class MusicPlayerHelper {
    private static MusicPlayer musicPlayer;

    public static void initMusicPlayer(Context context) {
        musicPlayer = new MusicPlayer(context);
    }

    public static MusicPlayer getMusicPlayer() {
        return musicPlayer;
    }

    public static void stopMusicPlayer() {
        musicPlayer.stop();
    }
}
