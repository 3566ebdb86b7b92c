/*
 * Static helpers that turn app values into display or transfer strings and read photo data. Two
 * methods compress an image to PNG or JPEG and Base64-encode it. Two read a file path's EXIF block
 * through ExifInterface, one into a coordinate holder and one into a broad Metadata record. The
 * rest join or pick strings for display. No state is shared and each method stands alone; the
 * image and EXIF methods catch failures and return an empty string, an empty object or null
 * instead of throwing.
 */
package bz.techlog.nichino.farmer.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;

import bz.techlog.nichino.farmer.models.LocationData;
import bz.techlog.nichino.farmer.models.Metadata;
import bz.techlog.nichino.farmer.models.Occupation;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class StringUtil {

    /**
     * Joins a fixed leading label, the device id and the password with commas, e.g. id "A1" and
     * password "pw" give "<label>,A1,pw". A comma inside either value adds an extra field, and a
     * null value becomes the text "null".
     */
    public static String getQRFormat(String deviceId, String password){
        return "Nichino,"+ deviceId +","+ password;
    }

    /**
     * Decodes the full image at the content URI, re-encodes it as PNG and Base64-encodes the
     * bytes; PNG is lossless, so the quality of 100 has no effect. Only an IOException from
     * loading yields the empty string; other failures propagate.
     */
    public static String getBase64FromUri(Context context, Uri uri){
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            // Base64.DEFAULT wraps the output with newline characters, so the receiver must accept
            // line-wrapped Base64.
            return Base64.encodeToString(byteArray, Base64.DEFAULT);
        }catch (IOException e){
            e.printStackTrace();
        }
        // Reached only after an IOException, so callers must treat an empty string as no image.
        return "";
    }

    /**
     * Same encoding path as getBase64FromUri but JPEG at quality 100, so the output is lossy and
     * usually smaller. Catching Exception means a null bitmap also gives the empty string.
     */
    public static String getBase64FromBitmap(Bitmap bitmap){
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            return Base64.encodeToString(byteArray, Base64.DEFAULT);
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Joins value and unit with one space, e.g. "25" and "%" give "25 %"; null parts become
     * "null".
     */
    public static String formatDiagnosisText(String value, String unit){
        return value+ " " + unit;
    }

    /**
     * Produces exactly the same text as formatDiagnosisText for the same arguments.
     */
    public static String formatDiagnosisText2(String value, String unit){
        return value + " " + unit;
    }

    /**
     * Returns the value unchanged and adds no unit symbol.
     */
    public static String formatCelsius(String value){
        return value;
    }

    /**
     * Format a distance given in kilometres.
     *
     * @param value The distance in kilometres
     * @return < 1000m (m), >= 1000m (km)
     */
    public static String formatDistance(String value){
        // Float.valueOf throws NumberFormatException for non-numeric text and NullPointerException
        // for null, and nothing here catches either.
        float distance = Float.valueOf(value);
        if (distance < 1.0f) {
            // Multiplying by 1000 gives metres and the int cast truncates, e.g. "0.2567" gives
            // 256.7 and so "256m"; float rounding can lose one more metre.
            return String.valueOf((int)(distance * 1000)) + "m";
        }else{
            // Prints one decimal place with rounding, e.g. "12.36" gives "12.4km". String.format
            // uses the default locale, so some devices print a comma as the decimal separator.
            return String.format("%.01f", distance) + "km";
        }
    }

    /**
     * Returns a new LocationData on every call, never null. Coordinates are set only when the file
     * has readable GPS tags; otherwise the object keeps the defaults LocationData starts with.
     */
    public static LocationData getImageLocation(String sourcePath){
        LocationData locationData = new LocationData();
        try {
            ExifInterface exifInterface = new ExifInterface(sourcePath);
            float[] latLong = new float[2];
            // getLatLong fills the array with decimal degrees, latitude first, and returns false
            // when the GPS tags are absent.
            if(exifInterface.getLatLong(latLong)) {
                locationData.setLatitude((double) latLong[0]);
                locationData.setLongitude((double) latLong[1]);
            }

        } catch ( IOException e ) {
            // An unreadable file is only logged at info level, and the caller gets a location with
            // no coordinates.
            Log.i("KTCC","Error when get image exif: "+e.getMessage());
        }
        return locationData;
    }

    /**
     * Copies many EXIF tags as raw strings into a new Metadata. getAttribute returns null for any
     * tag the file lacks, so any Metadata field may be null. Returns null, not an empty object,
     * when the file cannot be opened.
     */
    public static Metadata getImageMetadata(String sourcePath){
        Metadata metadata = new Metadata();
        try {
            ExifInterface exifInterface = new ExifInterface(sourcePath);
            metadata.setWidth(exifInterface.getAttribute(ExifInterface.TAG_IMAGE_WIDTH));
            metadata.setBitsPerSample(exifInterface.getAttribute(ExifInterface.TAG_BITS_PER_SAMPLE));
            metadata.setImageDescription(exifInterface.getAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION));
            metadata.setMake(exifInterface.getAttribute(ExifInterface.TAG_MAKE));
            metadata.setModel(exifInterface.getAttribute(ExifInterface.TAG_MODEL));
            metadata.setOrientation(exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION));
            metadata.setXResolution(exifInterface.getAttribute(ExifInterface.TAG_X_RESOLUTION));
            metadata.setYResolution(exifInterface.getAttribute(ExifInterface.TAG_Y_RESOLUTION));
            metadata.setResolutionUnit(exifInterface.getAttribute(ExifInterface.TAG_RESOLUTION_UNIT));
            metadata.setSoftware(exifInterface.getAttribute(ExifInterface.TAG_SOFTWARE));
            metadata.setYCbCrPositioning(exifInterface.getAttribute(ExifInterface.TAG_Y_CB_CR_POSITIONING));
            metadata.setExposureTime(exifInterface.getAttribute(ExifInterface.TAG_EXPOSURE_TIME));
            metadata.setFNumber(exifInterface.getAttribute(ExifInterface.TAG_F_NUMBER));
            metadata.setExposureProgram(exifInterface.getAttribute(ExifInterface.TAG_EXPOSURE_PROGRAM));
            // Tags given as string literals are looked up by exact name, and a name ExifInterface
            // does not recognise yields null.
            metadata.setISO(exifInterface.getAttribute("ISO"));
            metadata.setExifVersion(exifInterface.getAttribute(ExifInterface.TAG_EXIF_VERSION));
            metadata.setDateTimeOriginal(exifInterface.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL));
            metadata.setComponentsConfiguration(exifInterface.getAttribute(ExifInterface.TAG_COMPONENTS_CONFIGURATION));
            metadata.setShutterSpeedValue(exifInterface.getAttribute(ExifInterface.TAG_SHUTTER_SPEED_VALUE));
            metadata.setApertureValue(exifInterface.getAttribute(ExifInterface.TAG_APERTURE_VALUE));
            metadata.setBrightnessValue(exifInterface.getAttribute(ExifInterface.TAG_BRIGHTNESS_VALUE));
            metadata.setMeteringMode(exifInterface.getAttribute(ExifInterface.TAG_METERING_MODE));
            metadata.setLightSource(exifInterface.getAttribute(ExifInterface.TAG_LIGHT_SOURCE));
            metadata.setFlash(exifInterface.getAttribute(ExifInterface.TAG_FLASH));
            metadata.setFocalLength(exifInterface.getAttribute(ExifInterface.TAG_FOCAL_LENGTH));
            metadata.setSubSecTime(exifInterface.getAttribute(ExifInterface.TAG_SUBSEC_TIME));
            metadata.setSubSecTimeOriginal(exifInterface.getAttribute(ExifInterface.TAG_SUBSEC_TIME_ORIG));
            metadata.setSubSecTimeDigitized(exifInterface.getAttribute(ExifInterface.TAG_SUBSEC_TIME_DIG));
            metadata.setFlashpixVersion(exifInterface.getAttribute(ExifInterface.TAG_FLASHPIX_VERSION));
            metadata.setColorSpace(exifInterface.getAttribute(ExifInterface.TAG_COLOR_SPACE));
            metadata.setInteropIndex(exifInterface.getAttribute(ExifInterface.TAG_INTEROPERABILITY_INDEX));
            metadata.setSensingMethod(exifInterface.getAttribute(ExifInterface.TAG_SENSING_METHOD));
            metadata.setFileSource(exifInterface.getAttribute(ExifInterface.TAG_FILE_SOURCE));
            metadata.setSceneType(exifInterface.getAttribute(ExifInterface.TAG_SCENE_TYPE));
            metadata.setCustomRendered(exifInterface.getAttribute(ExifInterface.TAG_CUSTOM_RENDERED));
            metadata.setExposureMode(exifInterface.getAttribute(ExifInterface.TAG_EXPOSURE_MODE));
            metadata.setWhiteBalance(exifInterface.getAttribute(ExifInterface.TAG_WHITE_BALANCE));
            metadata.setDigitalZoomRatio(exifInterface.getAttribute(ExifInterface.TAG_DIGITAL_ZOOM_RATIO));
            metadata.setFocalLengthIn35mmFormat(exifInterface.getAttribute(ExifInterface.TAG_FOCAL_LENGTH_IN_35MM_FILM));
            metadata.setSceneCaptureType(exifInterface.getAttribute(ExifInterface.TAG_SCENE_CAPTURE_TYPE));
            metadata.setGainControl(exifInterface.getAttribute(ExifInterface.TAG_GAIN_CONTROL));
            metadata.setContrast(exifInterface.getAttribute(ExifInterface.TAG_CONTRAST));
            metadata.setSaturation(exifInterface.getAttribute(ExifInterface.TAG_SATURATION));
            metadata.setSharpness(exifInterface.getAttribute(ExifInterface.TAG_SHARPNESS));
            metadata.setSubjectDistanceRange(exifInterface.getAttribute(ExifInterface.TAG_SUBJECT_DISTANCE_RANGE));
            metadata.setGpsVersionID(exifInterface.getAttribute(ExifInterface.TAG_GPS_VERSION_ID));
            metadata.setGpsLatitudeRef(exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF));
            metadata.setGpsLatitude(exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE));
            metadata.setGpsLongitudeRef(exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF));
            metadata.setGpsLongitude(exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE));
            metadata.setGpsAltitudeRef(exifInterface.getAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF));
            metadata.setGpsAltitude(exifInterface.getAttribute(ExifInterface.TAG_GPS_ALTITUDE));

            metadata.setGpsTimeStamp(exifInterface.getAttribute(ExifInterface.TAG_GPS_TIMESTAMP));
            metadata.setCompression(exifInterface.getAttribute(ExifInterface.TAG_COMPRESSION));

            metadata.setThumbnailLength(exifInterface.getAttribute("ThumbnailImageLength"));

            String latitude;
            String longitude;
            // Decimal coordinates are stored as strings beside the raw GPS tags read above, and
            // only when getLatLong succeeds; a file without GPS leaves latitude and longitude
            // unset.
            float[] latLong = new float[2];
            if(exifInterface.getLatLong(latLong)) {
                if(String.valueOf(latLong[0]) != null) {
                    latitude = String.valueOf(latLong[0]);
                }else{
                    latitude = "";
                }

                if(String.valueOf(latLong[1]) != null) {
                    longitude = String.valueOf(latLong[1]);
                }else{
                    longitude = "";
                }
                metadata.setLatitude(latitude);
                metadata.setLongitude(longitude);
            }

            return metadata;

        } catch ( IOException e ) {
            Log.i("KTCC","Error when get image exif: "+e.getMessage());
        }
        // Reached only after an IOException, so unlike getImageLocation, callers must check for
        // null.
        return null;
    }

    /**
     * Picks the occupation name field for the language code; any code other than ja, en, vi or hi
     * falls back to the Japanese name. A null locale makes the String switch throw
     * NullPointerException.
     */
    public static String getOccupationName(String locale, Occupation item){
        switch (locale){
            case "ja":
                return item.getOccupation_ja();
            case "en":
                return item.getOccupation_en();
            case "vi":
                return item.getOccupation_vi();
            case "hi":
                return item.getOccupation_hi();
            default:
                return item.getOccupation_ja();
        }
    }
}
