/*
 * Server address and endpoint paths; each path is appended to HOST with nothing in between, so
 * HOST must end with a slash.
 */
package xinya.com.baselibrary.constant;

public class Constant {

  // The app server; stubs/server.py takes its port from this line.
  public static String HOST = "http://127.0.0.1:8765/";

  /**
   * Relative paths joined to HOST by ApiClient.post and SealAction.
   */
  public static class Url {
    public static final String VERSION = "version";
    public static final String ISSETPAYPASS = "isSetPayPass";
    public static final String SETPAYPASS = "setPayPass";
    public static final String GROUP_MEMBERS = "groupMembers";
    public static final String SET_MANAGER = "setManager";
    public static final String TRANSFER_OWNER = "transferOwner";
  }
}
