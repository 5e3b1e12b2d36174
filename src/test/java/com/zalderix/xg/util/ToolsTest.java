package com.zalderix.xg.util;

import static org.junit.Assert.assertEquals;

import com.tencent.xinge.Style;
import com.zalderix.xg.vo.JMessage;

import java.util.Map;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

public class ToolsTest {

	@BeforeClass
	public static void loadConfig() {
		new InitConfig();
	}

	@Test
	public void parseAcceptTimeFillsMissingPartsWithZero() {
		JSONObject t = Tools.parseAcceptTime("8, 30, 22").toJsonObject();
		assertEquals("8", t.getJSONObject("start").getString("hour"));
		assertEquals("30", t.getJSONObject("start").getString("min"));
		assertEquals("22", t.getJSONObject("end").getString("hour"));
		assertEquals("0", t.getJSONObject("end").getString("min"));
		assertEquals("0", Tools.parseAcceptTime(null).toJsonObject().getJSONObject("end").getString("hour"));
	}

	@Test
	public void parseStyleDefaultsTheRest() {
		Style st = Tools.parseStyle("2,1");
		assertEquals(2, st.getBuilderId());
		assertEquals(1, st.getRing());
		assertEquals(0, st.getVibrate());
		assertEquals(1, st.getClearable());
		assertEquals(0, st.getNId());
		assertEquals(1, st.getLights());
		assertEquals(0, st.getIconType());
		assertEquals(1, st.getStyleId());
	}

	@Test
	public void parseExtParamAddsGlobalExtParams() {
		Map<String, Object> custom = Tools.parseExtParam(Tools.createExtParam("k0", "a", "k1", "b"));
		assertEquals("a", custom.get("k0"));
		assertEquals("b", custom.get("k1"));
		assertEquals("zalderix", custom.get("source"));
		assertEquals(1, Tools.parseExtParam(null).size());
		assertEquals("42", Tools.parseExtParam(Tools.createExtParam("order", "42")).get("order"));
	}

	@Test
	public void createJMessageSetsTypeStyleAndClickAction() {
		String[] actionTypes = {"TYPE_ACTIVITY", "TYPE_URL", "TYPE_INTENT"};
		for (int i = 0; i < actionTypes.length; i++) {
			JSONObject action = Tools.createActionParam(actionTypes[i], "http://a.b/c", 0, "MainActivity", -1, -1, "intent:#Intent;end");
			JMessage am = Tools.CreateJMessage("hi", null, "TYPE_NOTIFICATION", "android", action);
			assertEquals(1, am.getType());
			JSONObject json = new JSONObject(am.toJson());
			assertEquals("通知消息", json.getString("title"));
			assertEquals(i + 1, json.getJSONObject("action").getInt("action_type"));
			//A_style=0,1,1
			assertEquals(1, json.getInt("ring"));
			assertEquals(1, json.getInt("vibrate"));
		}
		JMessage message = Tools.CreateJMessage("hi", null, "TYPE_MESSAGE", "android", null);
		assertEquals(2, message.getType());
		assertEquals("", new JSONObject(message.toJson()).getString("title"));
	}
}
