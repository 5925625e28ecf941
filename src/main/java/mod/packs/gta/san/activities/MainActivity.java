/*
 * Sets up two list views, each backed by an adapter of titles plus a parallel list of the objects
 * behind them, then shows the privacy dialog. It starts the fullscreen ad preload, RequestTask,
 * the offer wall load and one RssAsyncTask per RSS tab stored in the database. Results come back
 * through callbacks: displayElement rebuilds the offer rows from OfferWallUtils, onLoadFinished
 * appends news rows, and onConnectionInternet shows the no-connection toast. A click uses the row
 * position as an index into the parallel lists, so each list must be filled in the same order as
 * its adapter.
 */
package mod.packs.gta.san.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import mod.packs.gta.san.R;
import mod.packs.gta.san.appwall.AppwallItem;
import mod.packs.gta.san.appwall.StorageUtils;
import mod.packs.gta.san.db.enumerations.TypeTab;
import mod.packs.gta.san.db.factory.HelperFactory;
import mod.packs.gta.san.db.tables.elements.TabItem;
import mod.packs.gta.san.interfaces.IAsyncTask;
import mod.packs.gta.san.interfaces.IDisplayElement;
import mod.packs.gta.san.models.rss.RSSEntry;
import mod.packs.gta.san.sharedpreferences.SharedPrefs;
import mod.packs.gta.san.utils.OfferWallUtils;
import mod.packs.gta.san.utils.RedirectURL;
import mod.packs.gta.san.utils.RequestTask;
import mod.packs.gta.san.utils.RssAsyncTask;
import mod.packs.gta.san.utils.SDKUtils;
import mod.packs.gta.san.utils.SecurityDialog;

/**
 * The launcher: shows the privacy dialog, starts the fullscreen ad, the feeds and the offer wall,
 * and lists the offers and the news they bring.
 */
public class MainActivity extends Activity implements IDisplayElement, IAsyncTask {

    /**
     * offers, offerUrls and offersAdapter are parallel: index i in each describes the same offer.
     */
    private final List<AppwallItem> offers = new ArrayList<>();
    private final List<RedirectURL> offerUrls = new ArrayList<>();
    /**
     * Never cleared, so entry i matches news row i only while both are appended together.
     */
    private final List<RSSEntry> news = new ArrayList<>();
    private ArrayAdapter<String> offersAdapter;
    private ArrayAdapter<String> newsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.open_player).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, MediaPlayerActivity.class));
            }
        });
        offersAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView offerList = findViewById(R.id.offers);
        offerList.setAdapter(offersAdapter);
        offerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Records the package as pending install before opening it; the install receiver
                // tracks only packages recorded this way.
                new SharedPrefs(MainActivity.this).setPackages4Install(offers.get(position).getPackageName(), true);
                open(offerUrls.get(position).getResultUrl());
            }
        });
        newsAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView newsList = findViewById(R.id.news);
        newsList.setAdapter(newsAdapter);
        newsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                open(news.get(position).getLink());
            }
        });

        // A null listener on the positive button just dismisses the dialog.
        new AlertDialog.Builder(this)
                .setView(SecurityDialog.getView(this))
                .setPositiveButton(android.R.string.ok, null)
                .show();
        SDKUtils.preloadFullscreenAd(this, true);
        new RequestTask(this).execute();
        OfferWallUtils.loadOfferWall(this, this);
        try {
            // Each RSS tab's value is its feed URL, and each gets its own task, so two tabs lead
            // to two separate onLoadFinished calls.
            for (TabItem tab : HelperFactory.getHelper().getTabItemDao().getAllTabItems()) {
                if (TypeTab.RSS.name().equals(tab.getType())) {
                    new RssAsyncTask(tab.getValue(), this, this).execute();
                }
            }
        } catch (SQLException e) {
            // A database error only skips the feeds; the rest of the screen still loads.
            e.printStackTrace();
        }
    }

    @Override
    public void displayElement() {
        // The title comes from the in-memory storage that the offer wall load fills before this
        // callback.
        setTitle(StorageUtils.getInstance().getDataStorage().getAppwallTitle());
        // Clearing all three first lets a repeat call replace the offer rows instead of appending
        // duplicates.
        offers.clear();
        offerUrls.clear();
        offersAdapter.clear();
        for (AppwallItem offer : OfferWallUtils.getAppwallItemList()) {
            RedirectURL redirectURL = new RedirectURL();
            // Until the redirects are followed, the offer's own link is the one to open.
            redirectURL.setResultUrl(offer.getLink());
            redirectURL.exec(this, offer.getLink());
            offers.add(offer);
            offerUrls.add(redirectURL);
            offersAdapter.add(offer.getTitle());
        }
    }

    @Override
    public void onLoadFinished(List<RSSEntry> entries) {
        // Entries keep feed order, and a later feed's entries go after those already shown.
        for (RSSEntry entry : entries) {
            news.add(entry);
            newsAdapter.add(entry.getTitle());
        }
    }

    @Override
    public void onConnectionInternet() {
        Toast.makeText(this, R.string.no_connection, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        OfferWallUtils.getLongRunningTaskFutureDestroy();
        super.onDestroy();
    }

    /**
     * With no app able to view the URL, startActivity throws ActivityNotFoundException.
     */
    private void open(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
