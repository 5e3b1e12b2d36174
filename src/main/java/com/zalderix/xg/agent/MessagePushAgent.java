/*
 * Routes each push request to MessagePush after choosing a platform: a flag that trims and
 * lowercases to "ios" builds a JMessageIOS and passes the configured iOS environment, and any
 * other non-empty flag builds an Android JMessage. Tools builds the messages from the values
 * InitConfig loads into Constant. Each method returns either the JSON result of the delegated call
 * or an error object.
 */
package com.zalderix.xg.agent;

import com.zalderix.xg.util.InitConfig;
import com.zalderix.xg.util.Tools;
import com.zalderix.xg.vo.Constant;
import com.zalderix.xg.vo.JMessage;
import com.zalderix.xg.vo.JMessageIOS;
import com.zalderix.xg.work.MessagePush;
import com.tencent.xinge.XingeApp;

import java.util.List;

import org.json.JSONObject;

/**
 * 
 * 类描述:消息推送业务实现类
 * <p>
 */
public class MessagePushAgent implements IMessagePushAgent {

	//真正实现消息推送服务接口
	static MessagePush mp = null;
	static {
		// Shared by all instances; creating InitConfig runs its static block once per class
		// loader, filling Constant from config.properties before any message is built.
		mp = new MessagePush();
		new InitConfig();
	}

	@Override
	public JSONObject PushSingleDeviceMessage(String deviceToken,String message, String msgType, String platFlag, JSONObject actionParam, JSONObject extParam) {
		// A null or empty flag returns {ret_code: -2, err_msg} without sending; a blank flag such
		// as "  " passes this check and falls through to the Android branch.
		if(platFlag == null || "".equals(platFlag)) {
			JSONObject _back = new JSONObject();
			_back.put("ret_code", -2);
			_back.put("err_msg", "不清楚是要给IOS还是Android终端推送消息，请输正确的platFlag");
			return _back;
			
		}
		JMessageIOS jm = null;
		JSONObject back = null;
		if(platFlag.toLowerCase().trim().equals("ios") ){
			jm = Tools.CreateJMessageIOS(message, extParam);	
			back = mp.pushSingDeviceIOS(deviceToken, jm, Constant.getIOS_ENVIRONMENT());
			return back;
		}else {
			// A null or empty msgType defaults to "TYPE_NOTIFICATION", which also keeps
			// CreateJMessage from calling toUpperCase on null.
			JMessage am = Tools.CreateJMessage(message, extParam, msgType != null && ! "".equals(msgType) ? msgType : "TYPE_NOTIFICATION", platFlag, actionParam);
			back = mp.pushSingDeviceAndroid(deviceToken, am);
			return back;
		}
		
	}

	@Override
	public JSONObject PushAllDevices(String message, String platFlag, String msgType, JSONObject actionParam,JSONObject extParam) {
		if(platFlag == null || "".equals(platFlag)) {
			JSONObject _back = new JSONObject();
			_back.put("ret_code", -2);
			_back.put("err_msg", "不清楚是要给IOS还是Android终端推送消息，请输正确的platFlag");
			return _back;
			
		}
		JMessageIOS jm = null;
		JSONObject back = null;
		if(platFlag.toLowerCase().trim().equals("ios") ){
			jm = Tools.CreateJMessageIOS(message, extParam);
			// XingeApp.DEVICE_ALL is passed as the device type for a broadcast.
			back = mp.pushAllDevicesIOS(XingeApp.DEVICE_ALL, jm, Constant.getIOS_ENVIRONMENT());
			return back;
		}else {
			System.out.println("message = " + message);
			JMessage am = Tools.CreateJMessage(message, extParam,msgType != null && ! "".equals(msgType) ? msgType : "TYPE_NOTIFICATION", platFlag,actionParam);
			back = mp.pushAllDevicesAndroid(XingeApp.DEVICE_ALL, am);
			return back;
		}
	}

	@Override
	public JSONObject RegiestBigMessage(String message, String platFlag,
			String msgType, JSONObject actionParam, JSONObject extParam) {
		if(platFlag == null || "".equals(platFlag)) {
			JSONObject _back = new JSONObject();
			_back.put("ret_code", -2);
			_back.put("err_msg", "不清楚是要给IOS还是Android终端推送消息，请输正确的platFlag");
			return _back;
			
		}
		JMessageIOS jm = null;
		JSONObject back = null;
		if(platFlag.toLowerCase().trim().equals("ios") ){
			jm = Tools.CreateJMessageIOS(message, extParam);
			// Uses the createMultipush overload for each platform; unlike the two methods above,
			// no device token or device type is passed.
			back = mp.createMultipush(jm, Constant.getIOS_ENVIRONMENT());
			return back;
		}else {
			JMessage am = Tools.CreateJMessage(message, extParam,msgType != null && ! "".equals(msgType) ? msgType : "TYPE_NOTIFICATION", platFlag,actionParam);
			back = mp.createMultipush(am);
			return back;
		}
	}

	@Override
	public JSONObject BatchPushMessage(int pushId, List<String> deviceList,
			String platFlag) {
		if(platFlag == null || "".equals(platFlag)) {
			JSONObject _back = new JSONObject();
			_back.put("ret_code", -2);
			_back.put("err_msg", "不清楚是要给IOS还是Android终端推送消息，请输正确的platFlag");
			return _back;
			
		}
		JSONObject back = null;
		if(platFlag.toLowerCase().trim().equals("ios") ){
			// No message is built here; only pushId and the device list are passed on, and the
			// flag just picks the iOS or Android call.
			back = mp.pushDeviceListMultipleIOS(pushId,deviceList);
			return back;
		}else {
			back = mp.pushDeviceListMultipleAndroid(pushId,deviceList);
			return back;
		}
	}

}
