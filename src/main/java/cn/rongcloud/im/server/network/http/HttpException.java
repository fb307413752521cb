/*
 * Checked exception wrapping the cause of a failed server call.
 */
package cn.rongcloud.im.server.network.http;

public class HttpException extends Exception {

  public HttpException(Throwable cause) {
    super(cause);
  }
}
