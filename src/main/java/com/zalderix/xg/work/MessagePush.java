package com.zalderix.xg.work;

import com.tencent.xinge.XingeApp;
import com.zalderix.xg.methodef.IMessagePush;
import com.zalderix.xg.vo.Constant;
import com.zalderix.xg.vo.JMessage;
import com.zalderix.xg.vo.JMessageIOS;

import java.util.List;

import org.json.JSONObject;

/**
 * 
 * 类描述:推送消息的业务实现，交给腾讯信鸽的XingeApp推送
 * <p>
 */
public class MessagePush implements IMessagePush {

	//推送时才读取Constant，因为MessagePush先于InitConfig创建
	private XingeApp android() {
		return new XingeApp(Long.parseLong(Constant.getA_AccessID()), Constant.getA_SecretKey());
	}

	private XingeApp ios() {
		return new XingeApp(Long.parseLong(Constant.getI_AccessID()), Constant.getI_SecretKey());
	}

	@Override
	public JSONObject pushSingDeviceAndroid(String deviceToken, JMessage jm) {
		return android().pushSingleDevice(deviceToken, jm);
	}

	@Override
	public JSONObject pushSingDeviceIOS(String deviceToken, JMessageIOS jm, int environment) {
		return ios().pushSingleDevice(deviceToken, jm, environment);
	}

	//deviceType为XingeApp的设备类型，0即DEVICE_ALL
	@Override
	public JSONObject pushAllDevicesAndroid(int deviceType, JMessage jm) {
		return android().pushAllDevice(deviceType, jm);
	}

	@Override
	public JSONObject pushAllDevicesIOS(int deviceType, JMessageIOS jm, int environment) {
		return ios().pushAllDevice(deviceType, jm, environment);
	}

	@Override
	public JSONObject createMultipush(JMessage amess) {
		return android().createMultipush(amess);
	}

	@Override
	public JSONObject createMultipush(JMessageIOS jm, int environment) {
		return ios().createMultipush(jm, environment);
	}

	@Override
	public JSONObject pushDeviceListMultipleAndroid(int pushId, List<String> deviceList) {
		return android().pushDeviceListMultiple(pushId, deviceList);
	}

	@Override
	public JSONObject pushDeviceListMultipleIOS(int pushId, List<String> deviceList) {
		return ios().pushDeviceListMultiple(pushId, deviceList);
	}
}
