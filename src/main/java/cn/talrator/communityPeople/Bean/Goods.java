/*
 * Parcelable product record holding an id, name, image id, unit, price, type and a quantity that
 * the public constructor always starts at 0.
 */
package cn.talrator.communityPeople.Bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Goods implements Parcelable
{
    public int goodsId;
    public String name;
    public int imageId;
    public String unit;
    /**
     * Boxed, so it can be null; the no-argument constructor leaves it null, and writeToParcel
     * would then throw a NullPointerException when unboxing it.
     */
    public Double price;
    public int quantity;
    public int goodsType;

    Goods() {
    }

    public Goods(int goodsId,String name, int imageId, String unit, double price,int goodType) {
        this.goodsId=goodsId;
        this.name = name;
        this.imageId = imageId;
        this.unit = unit;
        this.price = price;
        this.goodsType=goodType;
        this.quantity=0;

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "Goods [ mId= "  + this.goodsId +
                ", mName=" + this.name +
                ", mImageId=" + this.imageId +
                " mUnit= " + this.unit +
                ", mPrice=" + this.price +
                ", mGoodsType=" + this.goodsType + "]";
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This write order is the order the parcel's reader must follow; quantity is written last
        // even though toString leaves it out.
        parcel.writeInt(this.goodsId);
        parcel.writeString(this.name);
        parcel.writeInt(this.imageId);
        parcel.writeString(this.unit);
        parcel.writeDouble(this.price.doubleValue());
        parcel.writeInt(this.goodsType);
        parcel.writeInt(this.quantity);

    }

    public static final Creator CREATOR = new GoodsCreator();


}
