package com.zalderix.xg.vo;

import java.util.Map;

/**
 * 
 * 类描述:腾讯信鸽的相关参数，由InitConfig从config.properties加载
 * <p>
 */
public class Constant {
	private static int Global_expireTime;
	private static String Global_acceptTime;
	private static String Global_sendTime;
	private static Map<String,String> Global_extparam;
	private static String A_AccessID;
	private static String A_SecretKey;
	private static String A_STYLE;
	private static String I_AccessID;
	private static String I_SecretKey;
	private static int IOS_ENVIRONMENT;

	public static int getGlobal_expireTime() { return Global_expireTime; }
	public static void setGlobal_expireTime(int global_expireTime) { Global_expireTime = global_expireTime; }
	public static String getGlobal_acceptTime() { return Global_acceptTime; }
	public static void setGlobal_acceptTime(String global_acceptTime) { Global_acceptTime = global_acceptTime; }
	public static String getGlobal_sendTime() { return Global_sendTime; }
	public static void setGlobal_sendTime(String global_sendTime) { Global_sendTime = global_sendTime; }
	public static Map<String,String> getGlobal_extparam() { return Global_extparam; }
	public static void setGlobal_extparam(Map<String,String> global_extparam) { Global_extparam = global_extparam; }
	public static String getA_AccessID() { return A_AccessID; }
	public static void setA_AccessID(String a_AccessID) { A_AccessID = a_AccessID; }
	public static String getA_SecretKey() { return A_SecretKey; }
	public static void setA_SecretKey(String a_SecretKey) { A_SecretKey = a_SecretKey; }
	public static String getA_STYLE() { return A_STYLE; }
	public static void setA_STYLE(String a_STYLE) { A_STYLE = a_STYLE; }
	public static String getI_AccessID() { return I_AccessID; }
	public static void setI_AccessID(String i_AccessID) { I_AccessID = i_AccessID; }
	public static String getI_SecretKey() { return I_SecretKey; }
	public static void setI_SecretKey(String i_SecretKey) { I_SecretKey = i_SecretKey; }
	public static int getIOS_ENVIRONMENT() { return IOS_ENVIRONMENT; }
	public static void setIOS_ENVIRONMENT(int iOS_ENVIRONMENT) { IOS_ENVIRONMENT = iOS_ENVIRONMENT; }

	@Override
	public String toString() {
		return "Constant [Global_expireTime=" + Global_expireTime + ", Global_acceptTime=" + Global_acceptTime
				+ ", Global_sendTime=" + Global_sendTime + ", Global_extparam=" + Global_extparam
				+ ", A_AccessID=" + A_AccessID + ", A_SecretKey=" + A_SecretKey + ", A_STYLE=" + A_STYLE
				+ ", I_AccessID=" + I_AccessID + ", I_SecretKey=" + I_SecretKey
				+ ", IOS_ENVIRONMENT=" + IOS_ENVIRONMENT + "]";
	}
}
