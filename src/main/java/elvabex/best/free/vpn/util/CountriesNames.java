/*
 * Builds a new map from each ISO country code to its localized name on every call.
 */
package elvabex.best.free.vpn.util;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CountriesNames {

    /**
     * Maps each upper-case ISO country code to the country's name in the device's language.
     */
    public static Map<String, String> getCountries() {
        Map<String, String> countries = new HashMap<>();
        for (String code : Locale.getISOCountries()) {
            // With no language set, the name follows the default locale, e.g. DE gives Germany.
            countries.put(code, new Locale("", code).getDisplayCountry());
        }
        return countries;
    }
}
