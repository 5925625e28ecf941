/*
 * Callback to open a screen by name, optionally replacing the current one.
 */
package mod.packs.gta.san.interfaces;

public interface NavigationListener {
    void openScreen(String screen, boolean replace);
}
