/*
 * Playback commands that MusicPlayer implements and that its notification-button receiver calls.
 */
package mod.packs.gta.san.interfaces;

public interface OnButtonsClickListener {
    void startPlay();

    void stopPlay();

    void next();

    void back();

    void pause();
}
