/*
 * Appends a path to the farmer.server system property, or a fixed host when unset.
 */
package bz.techlog.nichino.farmer.network.core;

public class ImageUtil {
    public static String getImageUrl(String path){
        return System.getProperty("farmer.server", "https://images.example")+path;
    }
}
