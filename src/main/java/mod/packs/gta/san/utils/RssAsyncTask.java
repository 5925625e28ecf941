/*
 * Fetches an RSS feed in the background, parses it with RSSParser, and passes the entries to an
 * IAsyncTask on the main thread. If any exception occurs while opening or parsing, the listener's
 * onConnectionInternet is called instead of onLoadFinished.
 */
package mod.packs.gta.san.utils;

import android.content.Context;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import mod.packs.gta.san.appwall.Close;
import mod.packs.gta.san.interfaces.IAsyncTask;
import mod.packs.gta.san.models.rss.RSSEntry;

import org.xml.sax.InputSource;

public class RssAsyncTask extends AsyncTask<Void, Void, List<RSSEntry>> {

    /**
     * Written in doInBackground and read in onPostExecute; AsyncTask makes the background result
     * visible to the main thread.
     */
    private Exception exception = null;
    private String urlStr;
    private Context context;
    private URL url;
    private RSSParser parser;
    private IAsyncTask asyncTask;

    public RssAsyncTask() {
    }

    public RssAsyncTask(String url, IAsyncTask asyncTask,Context context) {
        this.urlStr = url;
        this.asyncTask = asyncTask;
        this.context = context;
    }

    protected List<RSSEntry> doInBackground(Void... args) {
        List<RSSEntry> data = null;
        InputStream is = null;
        try {
            parser = new RSSParser();
            url = new URL(urlStr);
            is = url.openStream();
            data = parser.parse(new InputSource(is));
        } catch (Exception e) {
            exception = e;
        } finally {
            Close.safeClose(is);
        }
        return data;
    }

    @Override
    protected void onPostExecute(List<RSSEntry> data) {
        // Success means only that no exception was thrown; data is whatever the parser returned.
        if (exception == null) {
            asyncTask.onLoadFinished(data);
        } else {
            asyncTask.onConnectionInternet();
        }
    }
}
