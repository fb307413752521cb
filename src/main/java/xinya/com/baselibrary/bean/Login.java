/*
 * Gson target for the cached login JSON, holding just the user token.
 */
package xinya.com.baselibrary.bean;

public class Login {

  private String user_token;

  public String getUser_token() {
    return user_token;
  }
}
