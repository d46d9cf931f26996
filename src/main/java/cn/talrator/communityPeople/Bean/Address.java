/*
 * Carries one delivery address between screens as a Parcelable, holding region ids alongside
 * region names. equals compares the ids, isDefault, name, phone and street, treating two null
 * strings as equal, and ignores the province, city and district names. writeToParcel flattens
 * every field in a fixed order for the CREATOR side to read back.
 */
package cn.talrator.communityPeople.Bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Address implements Parcelable
{
    public int addressId = -1;
    public String name=null;
    public String phone=null;
    public String province;
    public int provinceId=-1;
    public String city;
    public int cityId;
    public int districtId=-1;
    public String district;
    public String street=null;
    public int isDefault=0;

    public Address() {
    }


    /**
     * Leaves cityId at 0 and province and city at null, so equals and the parcel see those
     * defaults for objects built here.
     */
    public Address(int addressId, String name, String phone, int provinceId, int districtId, String street, int isDefault, String district) {
        this.addressId = addressId;
        this.name = name;
        this.phone = phone;
        this.provinceId = provinceId;
        this.districtId = districtId;
        this.street = street;
        this.isDefault = isDefault;
        this.district = district;
    }

    /**
     * Null-aware string comparison: two nulls match, and a null against a non-null does not.
     */
    private boolean equalsNullable(String thisValue, String otherValue) {
        return (thisValue == null ? otherValue == null : thisValue.equals(otherValue));
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if ((o != null) && (o instanceof Address)) {
            Address a = (Address) o;
            result = (((this.addressId == a.addressId) &&
                    (this.provinceId == a.provinceId) &&
                    (this.cityId == a.cityId) &&
                    (this.districtId == a.districtId) &&
                    (this.isDefault == a.isDefault) &&
                    equalsNullable(this.name, a.name) &&
                    equalsNullable(this.phone, a.phone) &&
                    equalsNullable(this.street, a.street)));
        }
        return result;
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Parcel data carries no field names, so the reader must read the same types in this exact
        // order: street, provinceId, city, districtId, isDefault, addressId, name, phone, cityId,
        // province, district.
        parcel.writeString(this.street);
        parcel.writeInt(this.provinceId);
        parcel.writeString(this.city);
        parcel.writeInt(this.districtId);
        parcel.writeInt(this.isDefault);
        parcel.writeInt(this.addressId);
        parcel.writeString(this.name);
        parcel.writeString(this.phone);
        parcel.writeInt(this.cityId);
        parcel.writeString(this.province);
        parcel.writeString(this.district);
    }

    public static final Creator CREATOR = new AddressCreator();
}
