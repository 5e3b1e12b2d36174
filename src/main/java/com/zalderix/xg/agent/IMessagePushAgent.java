/*
 * Declares the push operations callers use, each choosing iOS or Android by a platform flag: one
 * device, all devices, registering a bulk message, and sending a pushId to a device list.
 */
package com.zalderix.xg.agent;

import java.util.List;

import org.json.JSONObject;

/**
 * 
 * 类描述:消息推送业务接口
 * <p>
 */
public interface IMessagePushAgent {
	JSONObject	PushSingleDeviceMessage 			(String deviceToken,String message,String msgType,String platFlag,JSONObject actionParam,JSONObject extParam);
	JSONObject	PushAllDevices   					(String message,String platFlag,String msgType,JSONObject actionParam,JSONObject extParam);
	JSONObject	RegiestBigMessage					(String message,String platFlag,String msgType,JSONObject actionParam,JSONObject extParam);
	JSONObject	BatchPushMessage					(int pushId,List<String> deviceList,String platFlag);
}
