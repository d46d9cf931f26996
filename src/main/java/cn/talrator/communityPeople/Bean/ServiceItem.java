/*
 * Plain holder with public fields and no behavior; unset fields stay zero or null.
 */
package cn.talrator.communityPeople.Bean;

/**
 * 服务项：上门洗衣的服务，快递的寄件服务
 */
public class ServiceItem {
	public int id;
	public String title;
	public String subtitle;
	public int imageRes;
}
