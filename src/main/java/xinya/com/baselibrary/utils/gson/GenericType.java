package xinya.com.baselibrary.utils.gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
* Subclass it anonymously, as new GenericType&lt;HttpResult&lt;Object&gt;&gt;() {}, to keep T at run time.
*/
public abstract class GenericType<T> {

  public Type getType() {
    return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
  }
}
