package com.zalderix.xg.vo;

import com.tencent.xinge.Message;

/**
 * 
 * 类描述:Android消息对象，即腾讯信鸽的Message
 * <p>
 */
public class JMessage extends Message {
}
