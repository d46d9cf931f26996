/*
 * Rebuilds a Goods from a Parcel, reading seven fields in fixed order: int, string, int, string,
 * double, int, int.
 */
package cn.talrator.communityPeople.Bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 读出顺序与 Goods.writeToParcel 的写入顺序一致
 */
class GoodsCreator implements Parcelable.Creator<Goods> {

	@Override
	public Goods createFromParcel(Parcel parcel) {
		// quantity is restored too, so parcelled goods keep their cart counts.
		Goods g = new Goods();
		g.goodsId = parcel.readInt();
		g.name = parcel.readString();
		g.imageId = parcel.readInt();
		g.unit = parcel.readString();
		g.price = parcel.readDouble();
		g.goodsType = parcel.readInt();
		g.quantity = parcel.readInt();
		return g;
	}

	@Override
	public Goods[] newArray(int size) {
		return new Goods[size];
	}
}
