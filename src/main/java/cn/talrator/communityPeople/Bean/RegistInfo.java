/*
 * Holds phone and password as public strings, both set by the constructor.
 */
package cn.talrator.communityPeople.Bean;

/**
 * 注册成功的账号，用来自动登录
 */
public class RegistInfo {
	public String phone;
	public String password;

	public RegistInfo(String phone, String password) {
		this.phone = phone;
		this.password = password;
	}
}
