/*
 * Immutable, serializable record of one VPN server, set once by the constructor and read only
 * through getters. Being Serializable lets a list of servers travel as an Intent extra.
 */
package elvabex.best.free.vpn.model;

import java.io.Serializable;

/**
 * A VPN server: host, IP, country (countryShort is the upper-case ISO code) and quality level.
 */
public class Server implements Serializable {

    private String hostName;
    private String ip;
    private String countryLong;
    private String countryShort;
    /**
     * Only 3 and 2 get their own icons; any other value, such as 0 or a negative number, shows as
     * bad.
     */
    private int quality;

    public Server(String hostName, String ip, String countryLong, String countryShort, int quality) {
        this.hostName = hostName;
        this.ip = ip;
        this.countryLong = countryLong;
        this.countryShort = countryShort;
        this.quality = quality;
    }

    public String getHostName() {
        return hostName;
    }

    public String getIp() {
        return ip;
    }

    public String getCountryLong() {
        return countryLong;
    }

    public String getCountryShort() {
        return countryShort;
    }

    public int getQuality() {
        return quality;
    }
}
