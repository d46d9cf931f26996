/*
 * Plain data holder with public fields, filled by deserializing the business list response.
 */
package cn.talrator.communityPeople.data;

/**
 * 商家入驻里的一个商家应用：图标为服务器图片 id，已安装（按包名）则直接打开，否则按 downloadUrl 下载
 */
public class BusinessItem {
	public int icon;
	public String name;
	public String packageName;
	public String downloadUrl;
}
