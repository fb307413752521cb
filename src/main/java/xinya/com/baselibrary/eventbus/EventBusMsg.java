/*
 * Carries one string, set in the constructor and only read afterwards.
 */
package xinya.com.baselibrary.eventbus;

public class EventBusMsg {

  private String msg;

  public EventBusMsg(String msg) {
    this.msg = msg;
  }

  public String getMsg() {
    return msg;
  }
}
