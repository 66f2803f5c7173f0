/*
 * Turns a numeric quality level into the drawable name of its connection icon.
 */
package elvabex.best.free.vpn.util;

/**
 * A server's connection quality levels: 1 bad, 2 good, 3 excellent.
 */
public class ConnectionQuality {

    /**
     * Name of the drawable that shows the given quality level.
     */
    public static String getConnectIcon(int quality) {
        switch (quality) {
            case 3:
                return "ic_connect_excellent";
            case 2:
                return "ic_connect_good";
            // Covers 1 and every out-of-range value, e.g. 0 or 7.
            default:
                return "ic_connect_bad";
        }
    }
}
