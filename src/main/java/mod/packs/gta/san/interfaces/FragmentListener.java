/*
 * Callback to switch the displayed fragment, given title, replace flag, tag and id.
 */
package mod.packs.gta.san.interfaces;

public interface FragmentListener {

    void changeFragment(String title, boolean replace, String tag, String id);

}
