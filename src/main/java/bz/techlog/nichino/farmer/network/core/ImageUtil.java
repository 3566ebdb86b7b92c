package bz.techlog.nichino.farmer.network.core;

public class ImageUtil {
    public static String getImageUrl(String path){
        return "https://images.example"+path;
    }
}
