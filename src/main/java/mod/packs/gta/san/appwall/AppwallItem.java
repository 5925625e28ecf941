/*
 * Mutable holder for one offer, filled through setters. Only title, link and package name can be
 * read back. MainActivity uses them to label the row, start redirect resolution from the link, and
 * record the package when the row is clicked.
 */
package mod.packs.gta.san.appwall;

/**
 * One offer of the offer wall, as OfferWallUtils reads it from the campaigns list.
 */
public class AppwallItem {
    private String title;
    private String icon;
    /**
     * The link is opened as is until RedirectURL replaces it.
     */
    private String link;
    private String packageName;
    private String description;
    private String type;
    private double payout;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPayout(double payout) {
        this.payout = payout;
    }
}
