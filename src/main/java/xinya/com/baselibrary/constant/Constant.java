package xinya.com.baselibrary.constant;

public class Constant {

  /**
  * The app server. stubs/server.py reads its port from this line.
  */
  public static String HOST = "http://127.0.0.1:8765/";

  public static class Url {
    //最新版本
    public static final String VERSION = "version";
    //查询是否已设置支付密码
    public static final String ISSETPAYPASS = "isSetPayPass";
    //设置支付密码
    public static final String SETPAYPASS = "setPayPass";
    //群成员
    public static final String GROUP_MEMBERS = "groupMembers";
    //设置管理员
    public static final String SET_MANAGER = "setManager";
    //转让群主
    public static final String TRANSFER_OWNER = "transferOwner";
  }
}
