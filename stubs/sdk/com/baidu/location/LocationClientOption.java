/*
 * Stand-in for the Baidu Location SDK (com.baidu.location): options of a LocationClient.
 * Our own code written from the app's calls; it keeps the settings LocationClient reads.
 */
package com.baidu.location;

/**
 * Settings for {@link LocationClient}: whether a fix carries its street address and whether the
 * GPS provider is used besides the network one.
 */
public class LocationClientOption {
    boolean isNeedAddress;
    boolean openGps;

    /**
     * @param isNeedAddress true: each fix is looked up through android.location.Geocoder for its
     *                      city and address
     */
    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    /**
     * Does nothing: the stand-in hands on the coordinates Android reports, unconverted.
     */
    public void setCoorType(String coorType) {
    }

    /**
     * @param openGps true: the GPS provider is asked besides the network provider
     */
    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }
}
