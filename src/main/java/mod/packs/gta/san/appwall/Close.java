package mod.packs.gta.san.appwall;

import java.io.Closeable;

public class Close {

    /**
     * Closes the stream, ignoring a null one and any error on closing.
     */
    public static void safeClose(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
            }
        }
    }
}
