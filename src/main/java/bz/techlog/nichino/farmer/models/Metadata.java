/*
 * Stores image metadata as flat text, one String field per named property plus plain latitude,
 * longitude and width. Values arrive through Gson deserialization of a JSON payload, the long
 * positional constructor or the setters, and leave through the getters or toString. Nothing is
 * parsed, validated or converted, so each value keeps exactly the text it arrived with, and any
 * field never supplied stays null. An instance also carries whatever state BaseResponse declares.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Extending BaseResponse means a Metadata also holds the parent's fields. Implementing
 * Serializable lets instances go through Java object serialization, and every field declared here
 * is a String, which is itself serializable.
 */
public class Metadata extends BaseResponse implements Serializable {
    /**
     * latitude, longitude and width carry no Gson annotations, unlike most fields below. A default
     * Gson still maps them to JSON keys of the same name, but a Gson built with
     * excludeFieldsWithoutExposeAnnotation skips them in both directions, so they stay null after
     * parsing.
     */
    private String latitude;
    /**
     * latitude and longitude are separate fields from gpsLatitude and gpsLongitude. Neither has a
     * constructor parameter and neither appears in toString, so they change only through
     * setLatitude, setLongitude or deserialization.
     */
    private String longitude;
    /**
     * width is kept as text like every other field, so code that needs a number must parse it and
     * handle a null or non-numeric value itself.
     */
    private String width;

    /**
     * Each setter assigns its argument as is, with no trimming, validation or null check. Passing
     * null clears a value, and no setter copies or derives a value into any other field.
     */
    public void setApertureValue(String apertureValue) {
        this.apertureValue = apertureValue;
    }

    public void setBitsPerSample(String bitsPerSample) {
        this.bitsPerSample = bitsPerSample;
    }

    public void setBrightnessValue(String brightnessValue) {
        this.brightnessValue = brightnessValue;
    }

    public void setColorSpace(String colorSpace) {
        this.colorSpace = colorSpace;
    }

    public void setComponentsConfiguration(String componentsConfiguration) {
        this.componentsConfiguration = componentsConfiguration;
    }

    public void setCompression(String compression) {
        this.compression = compression;
    }

    public void setContrast(String contrast) {
        this.contrast = contrast;
    }

    public void setCustomRendered(String customRendered) {
        this.customRendered = customRendered;
    }

    public void setDateTimeOriginal(String dateTimeOriginal) {
        this.dateTimeOriginal = dateTimeOriginal;
    }

    public void setDigitalZoomRatio(String digitalZoomRatio) {
        this.digitalZoomRatio = digitalZoomRatio;
    }

    public void setExifVersion(String exifVersion) {
        this.exifVersion = exifVersion;
    }

    public void setExposureMode(String exposureMode) {
        this.exposureMode = exposureMode;
    }

    public void setExposureProgram(String exposureProgram) {
        this.exposureProgram = exposureProgram;
    }

    public void setExposureTime(String exposureTime) {
        this.exposureTime = exposureTime;
    }

    public void setFNumber(String FNumber) {
        this.fNumber = FNumber;
    }

    public void setFileSource(String fileSource) {
        this.fileSource = fileSource;
    }

    public void setFlash(String flash) {
        this.flash = flash;
    }

    public void setFlashpixVersion(String flashpixVersion) {
        this.flashpixVersion = flashpixVersion;
    }

    public void setFocalLength(String focalLength) {
        this.focalLength = focalLength;
    }

    public void setFocalLengthIn35mmFormat(String focalLengthIn35mmFormat) {
        this.focalLengthIn35mmFormat = focalLengthIn35mmFormat;
    }

    public void setGainControl(String gainControl) {
        this.gainControl = gainControl;
    }

    /**
     * The GPS setters each store one component on its own. Nothing keeps a value in step with its
     * matching Ref field, so a caller that updates gpsAltitude alone leaves gpsAltitudeRef as it
     * was.
     */
    public void setGpsAltitude(String gpsAltitude) {
        this.gpsAltitude = gpsAltitude;
    }

    public void setGpsAltitudeRef(String gpsAltitudeRef) {
        this.gpsAltitudeRef = gpsAltitudeRef;
    }

    public void setGpsDateStamp(String gpsDateStamp) {
        this.gpsDateStamp = gpsDateStamp;
    }

    public void setGpsLatitude(String gpsLatitude) {
        this.gpsLatitude = gpsLatitude;
    }

    public void setGpsLatitudeRef(String gpsLatitudeRef) {
        this.gpsLatitudeRef = gpsLatitudeRef;
    }

    public void setGpsLongitude(String gpsLongitude) {
        this.gpsLongitude = gpsLongitude;
    }

    public void setGpsLongitudeRef(String gpsLongitudeRef) {
        this.gpsLongitudeRef = gpsLongitudeRef;
    }

    public void setGpsProcessingMethod(String gpsProcessingMethod) {
        this.gpsProcessingMethod = gpsProcessingMethod;
    }

    public void setGpsTimeStamp(String gpsTimeStamp) {
        this.gpsTimeStamp = gpsTimeStamp;
    }

    public void setGpsVersionID(String gpsVersionID) {
        this.gpsVersionID = gpsVersionID;
    }

    /**
     * ISO goes into the field iSO. The field, the annotation value and both accessors must keep
     * this exact casing for the JSON mapping and the getter to agree.
     */
    public void setISO(String ISO) {
        this.iSO = ISO;
    }

    public void setImageDescription(String imageDescription) {
        this.imageDescription = imageDescription;
    }

    public void setInteropIndex(String interopIndex) {
        this.interopIndex = interopIndex;
    }

    /**
     * Writes only latitude; gpsLatitude keeps its own value, so code that sets one and reads the
     * other sees old or null text.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLightSource(String lightSource) {
        this.lightSource = lightSource;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public void setMeteringMode(String meteringMode) {
        this.meteringMode = meteringMode;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setResolutionUnit(String resolutionUnit) {
        this.resolutionUnit = resolutionUnit;
    }

    public void setSaturation(String saturation) {
        this.saturation = saturation;
    }

    public void setSceneCaptureType(String sceneCaptureType) {
        this.sceneCaptureType = sceneCaptureType;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    public void setSensingMethod(String sensingMethod) {
        this.sensingMethod = sensingMethod;
    }

    public void setSharpness(String sharpness) {
        this.sharpness = sharpness;
    }

    public void setShutterSpeedValue(String shutterSpeedValue) {
        this.shutterSpeedValue = shutterSpeedValue;
    }

    public void setSoftware(String software) {
        this.software = software;
    }

    public void setSubSecTime(String subSecTime) {
        this.subSecTime = subSecTime;
    }

    public void setSubSecTimeDigitized(String subSecTimeDigitized) {
        this.subSecTimeDigitized = subSecTimeDigitized;
    }

    public void setSubSecTimeOriginal(String subSecTimeOriginal) {
        this.subSecTimeOriginal = subSecTimeOriginal;
    }

    public void setSubjectDistanceRange(String subjectDistanceRange) {
        this.subjectDistanceRange = subjectDistanceRange;
    }

    public void setThumbnailLength(String thumbnailLength) {
        this.thumbnailLength = thumbnailLength;
    }

    public void setThumbnailOffset(String thumbnailOffset) {
        this.thumbnailOffset = thumbnailOffset;
    }

    public void setWhiteBalance(String whiteBalance) {
        this.whiteBalance = whiteBalance;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    /**
     * The XResolution parameter feeds the field xResolution. setYResolution and
     * setYCbCrPositioning follow the same rule of an upper-case first letter in the parameter and
     * a lower-case first letter in the field.
     */
    public void setXResolution(String XResolution) {
        this.xResolution = XResolution;
    }

    public void setYCbCrPositioning(String YCbCrPositioning) {
        this.yCbCrPositioning = YCbCrPositioning;
    }

    public void setYResolution(String YResolution) {
        this.yResolution = YResolution;
    }

    @SerializedName("bitsPerSample")
    @Expose
    private String bitsPerSample;
    @SerializedName("imageDescription")
    @Expose
    private String imageDescription;
    /**
     * make, model and orientation lack both annotations. A default Gson includes them under their
     * field names, while an expose-only Gson leaves them out.
     */
    private String make;
    private String model;
    private String orientation;
    /**
     * The JSON keys are xResolution and yResolution with a lower-case first letter, while the
     * accessors capitalise it. Incoming JSON must use the lower-case form for the value to land
     * here.
     */
    @SerializedName("xResolution")
    @Expose
    private String xResolution;
    @SerializedName("yResolution")
    @Expose
    private String yResolution;
    @SerializedName("resolutionUnit")
    @Expose
    private String resolutionUnit;
    /**
     * software has no annotations either, so under an expose-only Gson it arrives null even when
     * the JSON contains a software key.
     */
    private String software;
    @SerializedName("yCbCrPositioning")
    @Expose
    private String yCbCrPositioning;
    @SerializedName("exposureTime")
    @Expose
    private String exposureTime;
    /**
     * The key "fNumber" begins in lower case although getFNumber and setFNumber do not. A payload
     * must send fNumber exactly, because a key of FNumber is not matched and the field stays null.
     */
    @SerializedName("fNumber")
    @Expose
    private String fNumber;
    @SerializedName("exposureProgram")
    @Expose
    private String exposureProgram;
    /**
     * This has the same casing split as fNumber: the field and key are iSO, while the accessors
     * are getISO and setISO.
     */
    @SerializedName("iSO")
    @Expose
    private String iSO;
    @SerializedName("exifVersion")
    @Expose
    private String exifVersion;
    /**
     * Stored as the raw text received, with no date parsing. Whatever format the source used
     * passes unchanged to getDateTimeOriginal and toString.
     */
    @SerializedName("dateTimeOriginal")
    @Expose
    private String dateTimeOriginal;
    @SerializedName("componentsConfiguration")
    @Expose
    private String componentsConfiguration;
    @SerializedName("shutterSpeedValue")
    @Expose
    private String shutterSpeedValue;
    @SerializedName("apertureValue")
    @Expose
    private String apertureValue;
    @SerializedName("brightnessValue")
    @Expose
    private String brightnessValue;
    @SerializedName("meteringMode")
    @Expose
    private String meteringMode;
    @SerializedName("lightSource")
    @Expose
    private String lightSource;
    /**
     * flash is unannotated, so its JSON key follows the field name and would change if the field
     * were renamed, unlike its annotated neighbours.
     */
    private String flash;
    @SerializedName("focalLength")
    @Expose
    private String focalLength;
    /**
     * subSecTime, subSecTimeOriginal and subSecTimeDigitized are independent fields. Nothing
     * combines any of them with dateTimeOriginal, so callers must join the date and sub-second
     * parts themselves.
     */
    @SerializedName("subSecTime")
    @Expose
    private String subSecTime;
    @SerializedName("subSecTimeOriginal")
    @Expose
    private String subSecTimeOriginal;
    @SerializedName("subSecTimeDigitized")
    @Expose
    private String subSecTimeDigitized;
    @SerializedName("flashpixVersion")
    @Expose
    private String flashpixVersion;
    @SerializedName("colorSpace")
    @Expose
    private String colorSpace;
    @SerializedName("interopIndex")
    @Expose
    private String interopIndex;
    @SerializedName("sensingMethod")
    @Expose
    private String sensingMethod;
    @SerializedName("fileSource")
    @Expose
    private String fileSource;
    @SerializedName("sceneType")
    @Expose
    private String sceneType;
    @SerializedName("customRendered")
    @Expose
    private String customRendered;
    @SerializedName("exposureMode")
    @Expose
    private String exposureMode;
    @SerializedName("whiteBalance")
    @Expose
    private String whiteBalance;
    @SerializedName("digitalZoomRatio")
    @Expose
    private String digitalZoomRatio;
    @SerializedName("focalLengthIn35mmFormat")
    @Expose
    private String focalLengthIn35mmFormat;
    @SerializedName("sceneCaptureType")
    @Expose
    private String sceneCaptureType;
    @SerializedName("gainControl")
    @Expose
    private String gainControl;
    /**
     * contrast, saturation and sharpness form an unannotated run; an expose-only Gson reads and
     * writes none of these three.
     */
    private String contrast;
    private String saturation;
    private String sharpness;
    @SerializedName("subjectDistanceRange")
    @Expose
    private String subjectDistanceRange;
    /**
     * Every GPS key begins with a lower-case "gps" and matches its field name exactly, so a
     * payload sending GPSLatitude or GpsLatitude would leave the field null.
     */
    @SerializedName("gpsVersionID")
    @Expose
    private String gpsVersionID;
    @SerializedName("gpsLatitudeRef")
    @Expose
    private String gpsLatitudeRef;
    @SerializedName("gpsLatitude")
    @Expose
    private String gpsLatitude;
    @SerializedName("gpsLongitudeRef")
    @Expose
    private String gpsLongitudeRef;
    @SerializedName("gpsLongitude")
    @Expose
    private String gpsLongitude;
    @SerializedName("gpsAltitudeRef")
    @Expose
    private String gpsAltitudeRef;
    @SerializedName("gpsAltitude")
    @Expose
    private String gpsAltitude;
    @SerializedName("gpsTimeStamp")
    @Expose
    private String gpsTimeStamp;
    @SerializedName("gpsProcessingMethod")
    @Expose
    private String gpsProcessingMethod;
    @SerializedName("gpsDateStamp")
    @Expose
    private String gpsDateStamp;
    /**
     * compression has no annotations, while thumbnailOffset and thumbnailLength below do. Under an
     * expose-only Gson, those two survive a JSON round trip and compression comes back null.
     */
    private String compression;
    /**
     * thumbnailOffset and thumbnailLength are text, so any arithmetic needs parsing first. A null
     * value would make Integer.parseInt throw NumberFormatException, and so would text such as
     * "12a".
     */
    @SerializedName("thumbnailOffset")
    @Expose
    private String thumbnailOffset;
    @SerializedName("thumbnailLength")
    @Expose
    private String thumbnailLength;

    /**
     * Getters return the stored reference directly, so an unset field yields null rather than an
     * empty string. Callers comparing values should check for null first.
     */
    public String getWidth() {
        return width;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getBitsPerSample() {
        return bitsPerSample;
    }

    public String getImageDescription() {
        return imageDescription;
    }

    public String getMake() {
        return make;
    }

    public String getModel() {
        return model;
    }

    public String getOrientation() {
        return orientation;
    }

    public String getXResolution() {
        return xResolution;
    }

    public String getYResolution() {
        return yResolution;
    }

    public String getResolutionUnit() {
        return resolutionUnit;
    }

    public String getSoftware() {
        return software;
    }

    public String getYCbCrPositioning() {
        return yCbCrPositioning;
    }

    public String getExposureTime() {
        return exposureTime;
    }

    public String getFNumber() {
        return fNumber;
    }

    public String getExposureProgram() {
        return exposureProgram;
    }

    public String getISO() {
        return iSO;
    }

    public String getExifVersion() {
        return exifVersion;
    }

    public String getDateTimeOriginal() {
        return dateTimeOriginal;
    }

    public String getComponentsConfiguration() {
        return componentsConfiguration;
    }

    public String getShutterSpeedValue() {
        return shutterSpeedValue;
    }

    public String getApertureValue() {
        return apertureValue;
    }

    public String getBrightnessValue() {
        return brightnessValue;
    }

    public String getMeteringMode() {
        return meteringMode;
    }

    public String getLightSource() {
        return lightSource;
    }

    public String getFlash() {
        return flash;
    }

    public String getFocalLength() {
        return focalLength;
    }

    public String getSubSecTime() {
        return subSecTime;
    }

    public String getSubSecTimeOriginal() {
        return subSecTimeOriginal;
    }

    public String getSubSecTimeDigitized() {
        return subSecTimeDigitized;
    }

    public String getFlashpixVersion() {
        return flashpixVersion;
    }

    public String getColorSpace() {
        return colorSpace;
    }

    public String getInteropIndex() {
        return interopIndex;
    }

    public String getSensingMethod() {
        return sensingMethod;
    }

    public String getFileSource() {
        return fileSource;
    }

    public String getSceneType() {
        return sceneType;
    }

    public String getCustomRendered() {
        return customRendered;
    }

    public String getExposureMode() {
        return exposureMode;
    }

    public String getWhiteBalance() {
        return whiteBalance;
    }

    public String getDigitalZoomRatio() {
        return digitalZoomRatio;
    }

    public String getFocalLengthIn35mmFormat() {
        return focalLengthIn35mmFormat;
    }

    public String getSceneCaptureType() {
        return sceneCaptureType;
    }

    public String getGainControl() {
        return gainControl;
    }

    public String getContrast() {
        return contrast;
    }

    public String getSaturation() {
        return saturation;
    }

    public String getSharpness() {
        return sharpness;
    }

    public String getSubjectDistanceRange() {
        return subjectDistanceRange;
    }

    public String getGpsVersionID() {
        return gpsVersionID;
    }

    public String getGpsLatitudeRef() {
        return gpsLatitudeRef;
    }

    public String getGpsLatitude() {
        return gpsLatitude;
    }

    public String getGpsLongitudeRef() {
        return gpsLongitudeRef;
    }

    public String getGpsLongitude() {
        return gpsLongitude;
    }

    public String getGpsAltitudeRef() {
        return gpsAltitudeRef;
    }

    public String getGpsAltitude() {
        return gpsAltitude;
    }

    public String getGpsTimeStamp() {
        return gpsTimeStamp;
    }

    public String getGpsProcessingMethod() {
        return gpsProcessingMethod;
    }

    public String getGpsDateStamp() {
        return gpsDateStamp;
    }

    public String getCompression() {
        return compression;
    }

    public String getThumbnailOffset() {
        return thumbnailOffset;
    }

    public String getThumbnailLength() {
        return thumbnailLength;
    }

    /**
     * Leaves every field null. When a no-argument constructor exists, Gson uses it to create the
     * instance before assigning fields from the JSON.
     */
    public Metadata() {
    }

    /**
     * Every argument is a String taken by position, so swapping two arguments compiles without
     * complaint and stores the values in the wrong fields. For example, new Metadata("4000", "8",
     * ...) puts "4000" in width and "8" in bitsPerSample. Only the fields assigned in the body
     * below are set by this constructor.
     */
    public Metadata(String width, String bitsPerSample, String imageDescription, String make, String model, String orientation, String xResolution, String yResolution, String resolutionUnit, String software, String reserved, String yCbCrPositioning, String reserved1, String exposureTime, String FNumber, String exposureProgram, String ISO, String exifVersion, String dateTimeOriginal, String reserved2, String componentsConfiguration, String shutterSpeedValue, String apertureValue, String brightnessValue, String reserved3, String meteringMode, String lightSource, String flash, String focalLength, String reserved4, String subSecTime, String subSecTimeOriginal, String subSecTimeDigitized, String flashpixVersion, String colorSpace, String reserved5, String reserved6, String interopIndex, String reserved7, String sensingMethod, String fileSource, String sceneType, String customRendered, String exposureMode, String whiteBalance, String digitalZoomRatio, String focalLengthIn35mmFormat, String sceneCaptureType, String gainControl, String contrast, String saturation, String sharpness, String subjectDistanceRange, String gpsVersionID, String gpsLatitudeRef, String gpsLatitude, String gpsLongitudeRef, String gpsLongitude, String gpsAltitudeRef, String gpsAltitude, String gpsTimeStamp, String gpsProcessingMethod, String gpsDateStamp, String compression, String thumbnailOffset, String thumbnailLength) {
        this.width = width;
        this.bitsPerSample = bitsPerSample;
        this.imageDescription = imageDescription;
        this.make = make;
        this.model = model;
        this.orientation = orientation;
        this.xResolution = xResolution;
        this.yResolution = yResolution;
        this.resolutionUnit = resolutionUnit;
        this.software = software;
        this.yCbCrPositioning = yCbCrPositioning;
        this.exposureTime = exposureTime;
        // The FNumber argument lands in fNumber, and two lines below the ISO argument lands in
        // iSO.
        this.fNumber = FNumber;
        this.exposureProgram = exposureProgram;
        this.iSO = ISO;
        this.exifVersion = exifVersion;
        this.dateTimeOriginal = dateTimeOriginal;
        this.componentsConfiguration = componentsConfiguration;
        this.shutterSpeedValue = shutterSpeedValue;
        this.apertureValue = apertureValue;
        this.brightnessValue = brightnessValue;
        this.meteringMode = meteringMode;
        this.lightSource = lightSource;
        this.flash = flash;
        this.focalLength = focalLength;
        this.subSecTime = subSecTime;
        this.subSecTimeOriginal = subSecTimeOriginal;
        this.subSecTimeDigitized = subSecTimeDigitized;
        this.flashpixVersion = flashpixVersion;
        this.colorSpace = colorSpace;
        this.interopIndex = interopIndex;
        this.sensingMethod = sensingMethod;
        this.fileSource = fileSource;
        this.sceneType = sceneType;
        this.customRendered = customRendered;
        this.exposureMode = exposureMode;
        this.whiteBalance = whiteBalance;
        this.digitalZoomRatio = digitalZoomRatio;
        this.focalLengthIn35mmFormat = focalLengthIn35mmFormat;
        this.sceneCaptureType = sceneCaptureType;
        this.gainControl = gainControl;
        this.contrast = contrast;
        this.saturation = saturation;
        this.sharpness = sharpness;
        this.subjectDistanceRange = subjectDistanceRange;
        this.gpsVersionID = gpsVersionID;
        this.gpsLatitudeRef = gpsLatitudeRef;
        this.gpsLatitude = gpsLatitude;
        this.gpsLongitudeRef = gpsLongitudeRef;
        this.gpsLongitude = gpsLongitude;
        this.gpsAltitudeRef = gpsAltitudeRef;
        this.gpsAltitude = gpsAltitude;
        this.gpsTimeStamp = gpsTimeStamp;
        this.gpsProcessingMethod = gpsProcessingMethod;
        this.gpsDateStamp = gpsDateStamp;
        this.compression = compression;
        this.thumbnailOffset = thumbnailOffset;
        this.thumbnailLength = thumbnailLength;
    }

    /**
     * Overrides Object.toString, so logging a Metadata or concatenating it into a string prints
     * this field dump instead of the class name and hash.
     */
    @Override
    public String toString() {
        // Builds one line of name='value' pairs in a fixed order. A null field is concatenated as
        // the text null, so an unset make prints make='null', which looks the same as a field
        // holding the literal string "null". It does not call super.toString, so nothing from
        // BaseResponse appears.
        return "Metadata{" +
                "width='" + width + '\'' +
                ", bitsPerSample='" + bitsPerSample + '\'' +
                ", imageDescription='" + imageDescription + '\'' +
                ", make='" + make + '\'' +
                ", model='" + model + '\'' +
                ", orientation='" + orientation + '\'' +
                ", xResolution='" + xResolution + '\'' +
                ", yResolution='" + yResolution + '\'' +
                ", resolutionUnit='" + resolutionUnit + '\'' +
                ", software='" + software + '\'' +
                ", yCbCrPositioning='" + yCbCrPositioning + '\'' +
                ", exposureTime='" + exposureTime + '\'' +
                ", fNumber='" + fNumber + '\'' +
                ", exposureProgram='" + exposureProgram + '\'' +
                ", iSO='" + iSO + '\'' +
                ", exifVersion='" + exifVersion + '\'' +
                ", dateTimeOriginal='" + dateTimeOriginal + '\'' +
                ", componentsConfiguration='" + componentsConfiguration + '\'' +
                ", shutterSpeedValue='" + shutterSpeedValue + '\'' +
                ", apertureValue='" + apertureValue + '\'' +
                ", brightnessValue='" + brightnessValue + '\'' +
                ", meteringMode='" + meteringMode + '\'' +
                ", lightSource='" + lightSource + '\'' +
                ", flash='" + flash + '\'' +
                ", focalLength='" + focalLength + '\'' +
                ", subSecTime='" + subSecTime + '\'' +
                ", subSecTimeOriginal='" + subSecTimeOriginal + '\'' +
                ", subSecTimeDigitized='" + subSecTimeDigitized + '\'' +
                ", flashpixVersion='" + flashpixVersion + '\'' +
                ", colorSpace='" + colorSpace + '\'' +
                ", interopIndex='" + interopIndex + '\'' +
                ", sensingMethod='" + sensingMethod + '\'' +
                ", fileSource='" + fileSource + '\'' +
                ", sceneType='" + sceneType + '\'' +
                ", customRendered='" + customRendered + '\'' +
                ", exposureMode='" + exposureMode + '\'' +
                ", whiteBalance='" + whiteBalance + '\'' +
                ", digitalZoomRatio='" + digitalZoomRatio + '\'' +
                ", focalLengthIn35mmFormat='" + focalLengthIn35mmFormat + '\'' +
                ", sceneCaptureType='" + sceneCaptureType + '\'' +
                ", gainControl='" + gainControl + '\'' +
                ", contrast='" + contrast + '\'' +
                ", saturation='" + saturation + '\'' +
                ", sharpness='" + sharpness + '\'' +
                ", subjectDistanceRange='" + subjectDistanceRange + '\'' +
                ", gpsVersionID='" + gpsVersionID + '\'' +
                ", gpsLatitudeRef='" + gpsLatitudeRef + '\'' +
                ", gpsLatitude='" + gpsLatitude + '\'' +
                ", gpsLongitudeRef='" + gpsLongitudeRef + '\'' +
                ", gpsLongitude='" + gpsLongitude + '\'' +
                ", gpsAltitudeRef='" + gpsAltitudeRef + '\'' +
                ", gpsAltitude='" + gpsAltitude + '\'' +
                ", gpsTimeStamp='" + gpsTimeStamp + '\'' +
                ", gpsProcessingMethod='" + gpsProcessingMethod + '\'' +
                ", gpsDateStamp='" + gpsDateStamp + '\'' +
                ", compression='" + compression + '\'' +
                ", thumbnailOffset='" + thumbnailOffset + '\'' +
                ", thumbnailLength='" + thumbnailLength + '\'' +
                '}';
    }
}
