// README的例子：调用方如何用MessagePushAgent推送
// java -cp "target/classes:target/dependency/*" example/PushExample.java PLATFORM MESSAGE TOKEN [TOKEN...]
import com.zalderix.xg.agent.MessagePushAgent;
import com.zalderix.xg.util.Tools;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class PushExample {
	public static void main(String[] args) {
		String platFlag = args[0];
		String message = args[1];
		List<String> devices = Arrays.asList(args).subList(2, args.length);
		JSONObject actionParam = Tools.createActionParam("TYPE_URL", "https://www.zalderix.com", 0, "", -1, -1, "");
		JSONObject extParam = Tools.createExtParam("order", "42");
		MessagePushAgent agent = new MessagePushAgent();
		System.out.println("PushSingleDeviceMessage: " + agent.PushSingleDeviceMessage(devices.get(0), message, "", platFlag, actionParam, extParam));
		System.out.println("PushAllDevices: " + agent.PushAllDevices(message, platFlag, "", actionParam, extParam));
		JSONObject big = agent.RegiestBigMessage(message, platFlag, "", actionParam, extParam);
		System.out.println("RegiestBigMessage: " + big);
		int pushId = Integer.parseInt(big.getJSONObject("result").getString("push_id"));
		System.out.println("BatchPushMessage: " + agent.BatchPushMessage(pushId, devices, platFlag));
	}
}
