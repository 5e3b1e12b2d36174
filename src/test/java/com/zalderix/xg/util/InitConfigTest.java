package com.zalderix.xg.util;

import static org.junit.Assert.assertEquals;

import com.zalderix.xg.vo.Constant;

import org.junit.Test;

public class InitConfigTest {

	@Test
	public void loadsShippedConfigIntoConstant() {
		new InitConfig();
		assertEquals(2, Constant.getIOS_ENVIRONMENT());
		assertEquals("zalderix", Constant.getGlobal_extparam().get("source"));
		assertEquals(86400, Constant.getGlobal_expireTime());
		assertEquals("0,1,1", Constant.getA_STYLE());
	}
}
