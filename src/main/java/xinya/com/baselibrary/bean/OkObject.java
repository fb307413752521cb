/*
 * Pairs form parameters with a path that ApiClient.post appends to HOST; it stores the given map
 * itself, not a copy.
 */
package xinya.com.baselibrary.bean;

import java.util.HashMap;

public class OkObject {

  private HashMap<String, String> params;
  private String url;

  public OkObject(HashMap<String, String> params, String url) {
    this.params = params;
    this.url = url;
  }

  public HashMap<String, String> getParams() {
    return params;
  }

  public String getUrl() {
    return url;
  }
}
