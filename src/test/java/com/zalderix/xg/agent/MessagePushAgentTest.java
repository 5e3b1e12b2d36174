package com.zalderix.xg.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import com.zalderix.xg.util.Tools;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import xinge.XingeServer;

//经由http代理设置推送到stubs/里的信鸽服务器替身
public class MessagePushAgentTest {
	static final String ANDROID_TOKEN = "0123456789abcdef0123456789abcdef01234567";
	static final String IOS_TOKEN = "0123456789abcdef0123456789abcdef0123456789abcdef0123456789abcdef";
	static HttpServer server;
	IMessagePushAgent agent = new MessagePushAgent();
	JSONObject extParam = Tools.createExtParam("k0", "v0");

	@BeforeClass
	public static void startStandIn() throws Exception {
		server = XingeServer.start(0, "src/main/resources/config.properties");
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@AfterClass
	public static void stopStandIn() {
		server.stop(0);
	}

	private static int pushId(JSONObject back) {
		assertEquals(back.toString(), 0, back.getInt("ret_code"));
		return Integer.parseInt(back.getJSONObject("result").getString("push_id"));
	}

	@Test
	public void pushesToOneDevice() {
		pushId(agent.PushSingleDeviceMessage(ANDROID_TOKEN, "hello", "", "android", null, extParam));
		pushId(agent.PushSingleDeviceMessage(IOS_TOKEN, "hello", "", "IOS", null, extParam));
	}

	@Test
	public void notificationTypeIsPushedAsNotification() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			pushId(agent.PushSingleDeviceMessage(ANDROID_TOKEN, "hello", "TYPE_NOTIFICATION", "android", null, extParam));
		} finally {
			System.setOut(out);
		}
		//替身打印的通知消息带有样式
		assertTrue(printed.toString(), printed.toString().contains("\"builder_id\""));
	}

	@Test
	public void pushesToAllDevices() {
		pushId(agent.PushAllDevices("hello", "android", "TYPE_MESSAGE", null, extParam));
		pushId(agent.PushAllDevices("hello", "ios", "", null, extParam));
	}

	@Test
	public void registersBigMessageThenPushesItToDeviceList() {
		int androidId = pushId(agent.RegiestBigMessage("hello", "android", "", null, extParam));
		pushId(agent.BatchPushMessage(androidId, Arrays.asList(ANDROID_TOKEN, ANDROID_TOKEN.replace('0', 'f')), "android"));
		int iosId = pushId(agent.RegiestBigMessage("hello", "ios", "", null, null));
		pushId(agent.BatchPushMessage(iosId, Arrays.asList(IOS_TOKEN), "ios"));
	}

	@Test
	public void emptyPlatFlagAnswersMinusTwo() {
		List<String> devices = Arrays.asList(ANDROID_TOKEN);
		assertEquals(-2, agent.PushSingleDeviceMessage(ANDROID_TOKEN, "hello", "", "", null, null).getInt("ret_code"));
		assertEquals(-2, agent.PushAllDevices("hello", null, "", null, null).getInt("ret_code"));
		assertEquals(-2, agent.RegiestBigMessage("hello", "", "", null, null).getInt("ret_code"));
		assertEquals(-2, agent.BatchPushMessage(1, devices, "").getInt("ret_code"));
	}
}
