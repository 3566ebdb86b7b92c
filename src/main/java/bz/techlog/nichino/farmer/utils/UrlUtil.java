package bz.techlog.nichino.farmer.utils;

import bz.techlog.nichino.farmer.models.UrlItem;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlUtil {
    /**
     * An http or https URL: the scheme and the characters a URL may hold, so it ends at a space or
     * at the first other character (e.g. Japanese text right after it).
     */
    private static final Pattern URL_PATTERN =
            Pattern.compile("https?://[A-Za-z0-9\\-._~:/?#\\[\\]@!$&'()*+,;=%]+");

    /**
     * The URLs in text, in order, each as its range: startAt inclusive, endAt exclusive, so
     * text.substring(startAt, endAt) is the URL. A trailing '.', ',' or ')' is not counted. A null
     * text gives an empty list.
     */
    public static List<UrlItem> getListUrlFromString(String text) {
        List<UrlItem> list = new ArrayList<>();
        if (text == null) {
            return list;
        }
        Matcher matcher = URL_PATTERN.matcher(text);
        while (matcher.find()) {
            int end = matcher.end();
            while (end > matcher.start() && ".,)".indexOf(text.charAt(end - 1)) >= 0) {
                end--;
            }
            list.add(new UrlItem(matcher.start(), end));
        }
        return list;
    }
}
