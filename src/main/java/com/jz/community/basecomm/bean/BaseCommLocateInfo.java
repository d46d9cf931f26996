/*
 * Holds one location record (place names, two pairs of coordinates kept as strings, province, city
 * and area codes, address) that Gson can fill from JSON and that can travel between Android
 * components either by Java serialization or as a Parcelable. writeToParcel and the Parcel
 * constructor must use the same field order, because a Parcel is read back purely by position. A
 * new field has to be added at the same spot in both.
 */
package com.jz.community.basecomm.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseCommLocateInfo implements Serializable ,Parcelable{
    /**
     * A fixed serialVersionUID keeps Java-serialized copies readable after compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;
    public String name;
    public int id;
    /**
     * Gson maps the JSON key first_spell onto firstSpell. The other annotations repeat their
     * field's own name, so they only pin the JSON key if a field is renamed.
     */
    @SerializedName("first_spell")
    public String firstSpell;

    public String lat;
    public String lon;
    public String com_lat;
    public String com_lon;
    @SerializedName("provinceName")
    public String provinceName;
    @SerializedName("provinceCode")
    public String provinceCode;

    public String city;
    public String citycode;

    @SerializedName("address")
    public String address;
    @SerializedName("area")
    public String area;
    @SerializedName("areaCode")
    public String areaCode;

    public String No;

    @SerializedName("snippet")
    public String snippet;

    @Override
    public String toString() {
        return "BaseCommLocateInfo{" +
                "name='" + name + '\'' +
                ", id=" + id +
                ", firstSpell='" + firstSpell + '\'' +
                ", lat='" + lat + '\'' +
                ", lon='" + lon + '\'' +
                ", com_lat='" + com_lat + '\'' +
                ", com_lon='" + com_lon + '\'' +
                ", city='" + city + '\'' +
                ", citycode='" + citycode + '\'' +
                ", address='" + address + '\'' +
                ", area='" + area + '\'' +
                ", areaCode='" + areaCode + '\'' +
                ", provinceName='" + provinceName + '\'' +
                ", provinceCode='" + provinceCode + '\'' +
                ", No='" + No + '\'' +
                ", snippet='" + snippet + '\'' +
                '}';
    }

    /**
     * Gson can call this constructor directly, so any field absent from the JSON stays null and id
     * stays 0.
     */
    public BaseCommLocateInfo() {

    }

    /**
     * The parameter order differs from the field order: firstSpell comes before id, and lon before
     * lat. Positional callers must follow it exactly. snippet is not a parameter and stays null.
     */
    public BaseCommLocateInfo(String name, String firstSpell, int id, String lon, String lat, String com_lat, String com_lon, String provinceName, String provinceCode,
                              String city, String citycode, String address, String area, String areaCode, String no) {
        this.name = name;
        this.firstSpell = firstSpell;
        this.id = id;
        this.lon = lon;
        this.lat = lat;
        this.com_lat = com_lat;
        this.com_lon = com_lon;
        this.provinceName = provinceName;
        this.provinceCode = provinceCode;
        this.city = city;
        this.citycode = citycode;
        this.address = address;
        this.area = area;
        this.areaCode = areaCode;
        No = no;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field, including snippet, in a fixed order. writeString accepts null, and the
     * reader then gets null back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.id);
        dest.writeString(this.firstSpell);
        dest.writeString(this.lon);
        dest.writeString(this.lat);
        dest.writeString(this.com_lat);
        dest.writeString(this.com_lon);
        dest.writeString(this.provinceName);
        dest.writeString(this.provinceCode);
        dest.writeString(this.city);
        dest.writeString(this.citycode);
        dest.writeString(this.address);
        dest.writeString(this.area);
        dest.writeString(this.areaCode);
        dest.writeString(this.No);
        dest.writeString(this.snippet);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Swapping two readString calls
     * would silently put, for example, the lon value into lat.
     */
    protected BaseCommLocateInfo(Parcel in) {
        this.name = in.readString();
        this.id = in.readInt();
        this.firstSpell = in.readString();
        this.lon = in.readString();
        this.lat = in.readString();
        this.com_lat = in.readString();
        this.com_lon = in.readString();
        this.provinceName = in.readString();
        this.provinceCode = in.readString();
        this.city = in.readString();
        this.citycode = in.readString();
        this.address = in.readString();
        this.area = in.readString();
        this.areaCode = in.readString();
        this.No = in.readString();
        this.snippet = in.readString();
    }

    /**
     * Android finds this public static CREATOR field by name to rebuild instances from a parcel.
     * newArray only allocates an array filled with nulls.
     */
    public static final Parcelable.Creator<BaseCommLocateInfo> CREATOR = new Parcelable.Creator<BaseCommLocateInfo>() {
        @Override
        public BaseCommLocateInfo createFromParcel(Parcel source) {
            return new BaseCommLocateInfo(source);
        }

        @Override
        public BaseCommLocateInfo[] newArray(int size) {
            return new BaseCommLocateInfo[size];
        }
    };
}
