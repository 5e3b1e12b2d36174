/*
 * Turns plain strings and JSON parameters into Xinge message objects. CreateJMessage and
 * CreateJMessageIOS both read the shared settings in Constant for expiry, send time, accept window
 * and global extras, then add per-call content. The Android path also applies the configured style
 * and a click action. createActionParam and createExtParam build the JSON shapes that those two
 * methods read back, so their key names must stay in step.
 */
package com.zalderix.xg.util;

import com.zalderix.xg.vo.Constant;
import com.zalderix.xg.vo.JMessage;
import com.zalderix.xg.vo.JMessageIOS;
import com.tencent.xinge.ClickAction;
import com.tencent.xinge.Message;
import com.tencent.xinge.Style;
import com.tencent.xinge.TimeInterval;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * 类描述:解析并生成腾讯信鸽Android、IOS的消息对象
 * <p>
 */
public class Tools {
	static Logger logger = Logger.getLogger(Tools.class);
	public Tools(){}
	/**
	 * 生成可以接受的时间间隔
	 */
	public static TimeInterval parseAcceptTime(String _acceptTime) {
		int s_hour = 0;
		int s_min = 0;
		int e_hour = 0;
		int e_min = 0;
		// Reads up to four comma-separated integers as start hour, start minute, end hour and end
		// minute. "8,0,22,30" gives TimeInterval(8,0,22,30) and "8" gives (8,0,0,0). Extra fields
		// are ignored, and null or empty input gives all zeros.
		if(_acceptTime != null && !"".equals(_acceptTime)) {
			String[] _ac = _acceptTime.split(",");
			if(_ac != null && _ac.length > 0) {
				for(int index = 0; index < _ac.length; index++) {
					if(index == 0) {
						s_hour = Integer.parseInt(_ac[index].trim());
					}else if(index == 1) {
						s_min = Integer.parseInt(_ac[index].trim());
					}else if(index == 2) {
						e_hour = Integer.parseInt(_ac[index].trim());
					}else if(index == 3) {
						e_min = Integer.parseInt(_ac[index].trim());
					}
				}
			}
		}
		return new TimeInterval(s_hour,s_min,e_hour, e_min) ;
	}
	
	/**
	 * 生成消息样式
	 */
	public static Style parseStyle(String _style) {
		// Eight slots, with -1 meaning not given; at most eight integers may be supplied. Unset
		// slots 1, 2, 4 and 6 become 0, and unset slots 3, 5 and 7 become 1, so "2,1" yields
		// Style(2,1,0,1,0,1,0,1). Slot 0 defaults to 0, and an explicit -1 is treated as unset.
		int[] _style_int = new int[]{0,-1,-1,-1,-1,-1,-1,-1};
		if(_style != null && !"".equals(_style)) {
			String[] _ss = _style.split(",");
			if(_ss != null && _ss.length > 0) {
				int index = 0;
				for(String _s : _ss) { 
					_style_int[index] = Integer.parseInt(_s.trim());
					index++;
				}
			}
		}
		Style st  = new Style(_style_int[0],
				              _style_int[1] == -1 ? 0 : _style_int[1],
				              _style_int[2] == -1 ? 0 : _style_int[2],
				              _style_int[3] == -1 ? 1 : _style_int[3],
				              _style_int[4] == -1 ? 0 : _style_int[4],
				              _style_int[5] == -1 ? 1 : _style_int[5],
				              _style_int[6] == -1 ? 0 : _style_int[6],
				              _style_int[7] == -1 ? 1 : _style_int[7]
				              );
		return st;
	}
	
	//解析可扩展参数到Map对象
	public static Map<String,Object> parseExtParam(JSONObject extParam) {
		int extLen  = 0;
		Map<String, Object> custom = new HashMap<String, Object>();
		if(extParam != null) {
			// Expects an "extParam" array of objects; every key of every object is copied, with
			// its value read as a string.
			JSONArray ja = extParam.getJSONArray("extParam");
			extLen = ja.length();
			for(int i=0;i<extLen;i++) {
				JSONObject _j = ja.getJSONObject(i);
				for(String _k : _j.keySet()) {
					custom.put(_k,  _j.getString(_k));
				}
			}
		}
		// Global extras are added last, so a configured key overrides a per-call key of the same
		// name: a per-call k=a with a global k=b yields k=b.
		custom.putAll(Constant.getGlobal_extparam());
		return custom;
	}
	
	//生成IOS的消息对象
	public static JMessageIOS CreateJMessageIOS(String message,JSONObject extParam) {
		JMessageIOS jm = new JMessageIOS();
		jm.setAlert(message);  
		jm.setExpireTime(Constant.getGlobal_expireTime());
		// An empty configured send time skips the setter, leaving the message's own default.
		if(!"".equals(Constant.getGlobal_sendTime())) {
			jm.setSendTime(Constant.getGlobal_sendTime().trim());
		}
		jm.addAcceptTime(parseAcceptTime(Constant.getGlobal_acceptTime()));
		jm.setCustom(parseExtParam(extParam));
		return jm;
	}
	
	//生成Android的消息对象
	public static JMessage CreateJMessage(String message,JSONObject extParam,String msgType,String platFlag,JSONObject actionParam) {
		JMessage am = new JMessage();
		
		// The title is set only for an exact "TYPE_NOTIFICATION". The type below compares
		// case-insensitively and also accepts "NOTIFICATION", so "notification" is sent as a
		// notification with an empty title. msgType must be non-null.
		am.setTitle("TYPE_NOTIFICATION".equals(msgType) ? "通知消息" : "");
		am.setContent(message);  
		am.setExpireTime(Constant.getGlobal_expireTime());
		if(!"".equals(Constant.getGlobal_sendTime())) {
			am.setSendTime(Constant.getGlobal_sendTime().trim());
		}
		am.addAcceptTime(parseAcceptTime(Constant.getGlobal_acceptTime()));
		am.setStyle(parseStyle(Constant.getA_STYLE().trim()));
		String actionType  = "";
		String url         = "";
		int confirmOnUrl   = 0;
		String activity    = "";
		int atyAttrIntentFlag  = -1;
		int atyAttrPendingIntentFlag = -1;
		ClickAction ca = new ClickAction();
		String intent = "";
		// When actionParam is given, it must hold all seven keys written by createActionParam;
		// org.json's getString and getInt throw JSONException if one is missing.
		if(actionParam != null) {
			 actionType  = actionParam.getString("actionType");
			 url         = actionParam.getString("url");
			 confirmOnUrl= actionParam.getInt("confirmOnUrl");
			 activity    = actionParam.getString("activity");
			 atyAttrIntentFlag = actionParam.getInt("atyAttrIntentFlag");
			 atyAttrPendingIntentFlag = actionParam.getInt("atyAttrPendingIntentFlag");
			 intent      = actionParam.getString("intent");
		}
		// An empty or unknown actionType still attaches a ClickAction, left with its defaults.
		if("TYPE_ACTIVITY".equals(actionType)) {
			//设置activitiy
			ca.setActionType(ClickAction.TYPE_ACTIVITY);
			ca.setActivity(activity);
			// -1 means unset and is sent as 0.
			ca.setAtyAttrIntentFlag(atyAttrIntentFlag == -1 ? 0 : atyAttrIntentFlag);
			ca.setAtyAttrPendingIntentFlag(atyAttrPendingIntentFlag == -1 ? 0 : atyAttrPendingIntentFlag);
		}else if("TYPE_URL".equals(actionType)) {
			//设置URL
			ca.setActionType(ClickAction.TYPE_URL);
			ca.setUrl(url);
			ca.setConfirmOnUrl(confirmOnUrl);
		}else if("TYPE_INTENT".equals(actionType)) {
			//设置intent
			ca.setActionType(ClickAction.TYPE_INTENT);
			ca.setIntent(intent);
		}
		am.setAction(ca);
		
		// 通知类型为1，透传消息为2
		am.setType(("TYPE_NOTIFICATION".equals(msgType.toUpperCase()) || "NOTIFICATION".equals(msgType.toUpperCase()))
				? Message.TYPE_NOTIFICATION : Message.TYPE_MESSAGE);
		am.setCustom(parseExtParam(extParam));
		
		return am;
	}
	
	//生成推送消息的跳转方式
	public static JSONObject createActionParam(String actionType,String url,int confirmOnURL,String activity,int atyAttrIntentFlag,int atyAttrPendingIntentFlag,String intent) {
		JSONObject actionParam = new JSONObject();
		actionParam.put("actionType", actionType);
		actionParam.put("url", url);
		actionParam.put("confirmOnUrl", confirmOnURL);
		actionParam.put("activity", activity);
		actionParam.put("atyAttrIntentFlag", atyAttrIntentFlag);
		actionParam.put("atyAttrPendingIntentFlag", atyAttrPendingIntentFlag);
		actionParam.put("intent", intent);
		return actionParam;
	}
	
	//生成扩展参数
	public static JSONObject createExtParam(String...extParam) {
		JSONObject extP = new JSONObject();
		JSONArray jArray =null;
		// Arguments are read as key, value pairs, each pair in its own object; with null or an odd
		// count, no array is built.
		if(extParam != null && extParam.length%2==0){
			jArray = new JSONArray();
			for(int i=0;i<extParam.length;){
				JSONObject _j = new JSONObject();
				_j.put(extParam[i++],extParam[i++]);
				jArray.put(_j);

			}
		}
		extP.put("extParam", jArray);
		return extP;
	}
}
