package com.baidu.location;

// Stand-in for the Baidu location SDK's BDLocation: one location fix. The stand-in has no address server, so the
// address parts stay null.

public class BDLocation {
    private double latitude;
    private double longitude;
    private float radius;
    private float direction;
    private String province;
    private String city;
    private String district;
    private String street;
    private String town;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    /**
     * This stub has no setDirection, which the Baidu SDK's BDLocation has, so direction here
     * always reads 0.
     */
    public float getDirection() {
        return direction;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getTown() {
        return town;
    }
}
