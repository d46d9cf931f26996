/*
 * Rebuilds an Address from a Parcel by reading its eleven fields one by one, in a fixed sequence
 * of strings and ints.
 */
package cn.talrator.communityPeople.Bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 读出顺序与 Address.writeToParcel 的写入顺序一致
 */
class AddressCreator implements Parcelable.Creator<Address> {

	@Override
	public Address createFromParcel(Parcel parcel) {
		// A Parcel carries no field names, so one read out of place shifts every later value. For
		// example, swapping the first two reads would load street's bytes as an int.
		Address a = new Address();
		a.street = parcel.readString();
		a.provinceId = parcel.readInt();
		a.city = parcel.readString();
		a.districtId = parcel.readInt();
		a.isDefault = parcel.readInt();
		a.addressId = parcel.readInt();
		a.name = parcel.readString();
		a.phone = parcel.readString();
		a.cityId = parcel.readInt();
		a.province = parcel.readString();
		a.district = parcel.readString();
		return a;
	}

	@Override
	public Address[] newArray(int size) {
		return new Address[size];
	}
}
