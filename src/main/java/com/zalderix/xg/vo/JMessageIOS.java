package com.zalderix.xg.vo;

import com.tencent.xinge.MessageIOS;

/**
 * 
 * 类描述:IOS消息对象，即腾讯信鸽的MessageIOS
 * <p>
 */
public class JMessageIOS extends MessageIOS {
}
