/*
 * Immutable title and link of one feed item; RSSParser uses empty strings for a missing tag.
 */
package mod.packs.gta.san.models.rss;

/**
 * One item of an RSS feed.
 */
public class RSSEntry {
    private final String title;
    private final String link;

    public RSSEntry(String title, String link) {
        this.title = title;
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
