/*
 * Plain holder filled from the wash options response.
 */
package cn.talrator.communityPeople.net;

/**
 * 下单时可选的洗衣服务，价格单位元
 */
public class ServiceOption {
	public int id;
	public String name;
	public double price;
}
