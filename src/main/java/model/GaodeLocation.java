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
}
