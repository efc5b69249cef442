// Stand-in for the SMS verification service's callback (not the real library): result -1 = done.
package cn.smssdk;

public class EventHandler {
	public void afterEvent(int event, int result, Object data) {
	}
}
