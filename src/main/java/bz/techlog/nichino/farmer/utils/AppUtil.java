/*
 * Tells whether the default locale's language is Korean, whatever the country, by comparing its
 * language code with "ko".
 */
package bz.techlog.nichino.farmer.utils;

import java.util.Locale;

public class AppUtil {

    public static boolean isLanguageKorea() {
        String languageCode = Locale.getDefault().getLanguage();
        return languageCode.equals("ko");
    }

}
