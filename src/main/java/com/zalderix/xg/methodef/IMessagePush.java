/*
 * Declares the platform-specific send calls that MessagePushAgent delegates to: Android methods
 * take a JMessage, iOS methods take a JMessageIOS plus an environment value, and the batch methods
 * take a pushId and a list of device tokens.
 */
package com.zalderix.xg.methodef;

import com.zalderix.xg.vo.JMessage;
import com.zalderix.xg.vo.JMessageIOS;

import java.util.List;

import org.json.JSONObject;

/**
 * 
 * 类描述:推送消息的业务接口
 * <p>
 */
public interface IMessagePush {
	JSONObject pushSingDeviceAndroid    (String deviceToken, JMessage jm);  
	JSONObject pushSingDeviceIOS   	    (String deviceToken,JMessageIOS jm, int environment);  
	JSONObject pushAllDevicesAndroid    (int deviceType, JMessage jm);   
	JSONObject pushAllDevicesIOS   	    (int deviceType,JMessageIOS jm, int environment);   
	
	JSONObject createMultipush      	(JMessage amess);  
	JSONObject createMultipush      	(JMessageIOS jm, int environment);
	
	JSONObject pushDeviceListMultipleAndroid(int pushId,List<String> deviceList);
	JSONObject pushDeviceListMultipleIOS	(int pushId,List<String> deviceList);  
}
