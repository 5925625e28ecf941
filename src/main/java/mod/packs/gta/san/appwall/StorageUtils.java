package mod.packs.gta.san.appwall;

/**
 * Keeps in memory what the offer wall loaded for the screens that show it.
 */
public class StorageUtils {
    private static final StorageUtils INSTANCE = new StorageUtils();
    private final DataStorage dataStorage = new DataStorage();

    public static StorageUtils getInstance() {
        return INSTANCE;
    }

    public DataStorage getDataStorage() {
        return dataStorage;
    }

    public static class DataStorage {
        private String appwallTitle;

        public String getAppwallTitle() {
            return appwallTitle;
        }

        public void setAppwallTitle(String appwallTitle) {
            this.appwallTitle = appwallTitle;
        }
    }
}
