/*
 * Gson target for the version reply: a code, plus a result holding version and url; keys missing
 * from the JSON stay 0 or null.
 */
package cn.rongcloud.im.server.response;

public class Upgrade {

  private int code;
  private ResultEntity result;

  public int getCode() {
    return code;
  }

  public ResultEntity getResult() {
    return result;
  }

  public static class ResultEntity {

    private int version;
    private String url;

    public int getVersion() {
      return version;
    }

    public String getUrl() {
      return url;
    }
  }
}
