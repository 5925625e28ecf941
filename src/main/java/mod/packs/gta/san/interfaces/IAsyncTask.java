/*
 * Callback that receives loaded RSS entries, plus a second callback with no arguments.
 */
package mod.packs.gta.san.interfaces;

import java.util.List;

import mod.packs.gta.san.models.rss.RSSEntry;

public interface IAsyncTask {
    void onLoadFinished(List<RSSEntry> entries);

    void onConnectionInternet();
}
