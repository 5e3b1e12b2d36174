/*
 * Loads config.properties from the classpath root once, in a static block, and copies its values
 * into Constant: expiry, accept and send times, a numbered list of global extra parameters,
 * Android and iOS credentials, the Android style string and the iOS environment. Constructing the
 * class, as MessagePushAgent and main do, is what triggers the load.
 */
package com.zalderix.xg.util;

import com.zalderix.xg.vo.Constant;
import com.tencent.xinge.XingeApp;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * 
 * 类描述:腾讯信鸽需要的相关参数
 * <p>
 */
public class InitConfig {
	static Logger logger = Logger.getLogger(InitConfig.class);
	static{
		Properties prop = new Properties();
		try (InputStream in = InitConfig.class.getResourceAsStream("/config.properties")) {
			prop.load(in);
			Constant.setGlobal_expireTime(Integer.parseInt(prop.getProperty("global_expireTime").trim()));
			Constant.setGlobal_acceptTime(prop.getProperty("global_acceptTime").trim());
			Constant.setGlobal_sendTime(prop.getProperty("global_sendTime").trim());
			
			// A global_extParam_count of N selects keys global_extKey_0 through
			// global_extKey_{N-1}, each with its matching global_extValue_i; a repeated key keeps
			// the later value.
			int _extparam_count = Integer.parseInt(prop.getProperty("global_extParam_count").trim());
			Map<String,String> ext_custom = new HashMap<>();
			if(_extparam_count > 0) {
				for(int i=0;i<_extparam_count;i++) {
					ext_custom.put(prop.getProperty("global_extKey_"+i).trim(),prop.getProperty("global_extValue_"+i).trim());
				}
			}
			Constant.setGlobal_extparam(ext_custom);
			Constant.setA_AccessID(prop.getProperty("A_AccessID").trim());
			Constant.setA_SecretKey(prop.getProperty("A_SecretKey").trim());
			Constant.setA_STYLE(prop.getProperty("A_style").trim());
			Constant.setI_AccessID(prop.getProperty("I_AccessID").trim());
			Constant.setI_SecretKey(prop.getProperty("I_SecretKey").trim());
			String IOS_ENV = prop.getProperty("I_IOS_ENV").trim();
			// Any value other than IOSENV_DEV or IOSENV_PROD leaves the iOS environment in
			// Constant unchanged.
			if("IOSENV_DEV".equals(IOS_ENV)) {
				Constant.setIOS_ENVIRONMENT(XingeApp.IOSENV_DEV);
			}else if("IOSENV_PROD".equals(IOS_ENV)) {
				Constant.setIOS_ENVIRONMENT(XingeApp.IOSENV_PROD);
			}
			logger.info(new Constant().toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public static void main(String[] args) {
		new InitConfig();
	}
	

}
