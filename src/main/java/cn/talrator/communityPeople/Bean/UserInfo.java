/*
 * id has only a getter, so it is read-only from outside; the other fields are public.
 */
package cn.talrator.communityPeople.Bean;

public class UserInfo {
	private int id;
	public String name;
	public String phone;
	public int imageId;
	public String token;
	public String userKey;

	public int getId() {
		return id;
	}
}
