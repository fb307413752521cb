package xinya.com.baselibrary.utils.gson;

import com.google.gson.Gson;

public class GsonUtils {

  private static final Gson gson = new Gson();

  public static <T> T parseToGenericObject(String json, GenericType<T> type) {
    return gson.fromJson(json, type.getType());
  }
}
