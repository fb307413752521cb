/*
 * Parses JSON into the generic type captured by a GenericType subclass.
 */
package xinya.com.baselibrary.utils.gson;

import com.google.gson.Gson;

public class GsonUtils {

  public static <T> T parseToGenericObject(String json, GenericType<T> type) {
    return new Gson().fromJson(json, type.getType());
  }
}
