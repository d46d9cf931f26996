package cn.talrator.communityPeople.pay.constants;

/**
 * 
 *  支付常量
 */
public class PayConstants {
	/**
	 * 平台ID
	 */
	public final static String PLATFORMID = "101";
	
	/**
	 * order source
	 */
	public static final String ORDER_SOURCE = "android";
}
