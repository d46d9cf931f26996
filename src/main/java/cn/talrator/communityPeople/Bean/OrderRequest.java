/*
 * Plain value holder set once through its constructor; its fields stay public and can be changed
 * afterwards.
 */
package cn.talrator.communityPeople.Bean;

/**
 * 上门洗衣下单的内容
 */
public class OrderRequest {
	public int serviceId;
	public String note;
	public int addressId;
	public String serviceTime;

	public OrderRequest(int serviceId, String note, int addressId, String serviceTime) {
		this.serviceId = serviceId;
		this.note = note;
		this.addressId = addressId;
		this.serviceTime = serviceTime;
	}
}
