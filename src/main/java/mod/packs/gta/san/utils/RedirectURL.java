package mod.packs.gta.san.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class RedirectURL {

    private Future longRunningTaskFuture;

    private volatile String resultUrl = null;

    public void exec(final Context context, final String strUrl) {
        ExecutorService threadPoolExecutor = Executors.newSingleThreadExecutor();

        Runnable longRunningTask = new Runnable() {
            public void run() {
                HttpURLConnection con;
                // Starts with the input URL, so if the first connection fails, the result is the
                // original link.
                resultUrl = strUrl;
                try {
                    URL url = new URL(strUrl);
                    con = (HttpURLConnection) url.openConnection();
                    // Automatic following is turned off so that each Location header can be read
                    // and checked.
                    con.setInstanceFollowRedirects(false);
                    con.connect();
                    while (con != null && con.getHeaderField("Location") != null) {
                        final String rightUrl = con.getHeaderField("Location");
                        con.disconnect();
                        resultUrl = rightUrl;
                        // A market link is kept as the raw header value and not opened as an HTTP
                        // hop.
                        if (rightUrl.contains("market://")) {
                            break;
                        }
                        url = new URL(url, rightUrl);
                        resultUrl = url.toString();
                        con = (HttpURLConnection) url.openConnection();
                        con.setInstanceFollowRedirects(false);
                        con.connect();
                    }
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                }


                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The task cancels its own Future once the redirect chain has been walked.
                        longRunningTaskFuture.cancel(true);
                    }
                });
            }
        };

        longRunningTaskFuture = threadPoolExecutor.submit(longRunningTask);
        threadPoolExecutor.shutdown();
    }

    public void setResultUrl(String resultUrl) {
        this.resultUrl = resultUrl;
    }

    public String getResultUrl() {
        return this.resultUrl;
    }

    public void destroyThread() {
        longRunningTaskFuture.cancel(true);
    }

}
