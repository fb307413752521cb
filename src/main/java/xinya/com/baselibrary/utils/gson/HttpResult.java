package xinya.com.baselibrary.utils.gson;

/**
 * The server's answer: status 10000 is success, 20000 an expired login.
 */
public class HttpResult<T> {

  private int status;
  private String info;
  private T data;

  public int getStatus() {
    return status;
  }

  public String getInfo() {
    return info;
  }

  public T getData() {
    return data;
  }
}
