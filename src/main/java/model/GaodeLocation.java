/*
 * Holds one resolved location: its coordinates plus administrative and address fields. All fields
 * are public, so the setters are optional; code, adCode and poiName have no setter and are
 * assigned directly.
 */
package model;

public class GaodeLocation {
    public double latitude;
    public double longitude;
    public String province;
    public String city;
    public String address;
    public String code;
    public String adCode;
    public String poiName;
    public String district;
    public String streetNum;

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setStreetNum(String streetNum) {
        this.streetNum = streetNum;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
