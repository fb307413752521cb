package xinya.com.baselibrary.bean;

/**
* The signed-in user, as cached by ACacheX under "app_chuanxin", "login_chuanxin".
*/
public class Login {

  private String user_token;

  public String getUser_token() {
    return user_token;
  }
}
