/*
 * Fetches the version record from HOST plus the version path with a blocking OkHttp GET, so it has
 * to run off the main thread, for instance inside AsyncTaskManager's doInBackground. A non-2xx
 * status and a network error both surface as HttpException.
 */
package cn.rongcloud.im.server;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;

import cn.rongcloud.im.server.network.http.HttpException;
import cn.rongcloud.im.server.response.Upgrade;
import okhttp3.Request;
import okhttp3.Response;
import xinya.com.baselibrary.constant.Constant;
import xinya.com.baselibrary.utils.ApiClient;

public class SealAction {

  public SealAction(Context context) {}

  public Upgrade getSealTalkVersion() throws HttpException {
    Request request = new Request.Builder().url(Constant.HOST + Constant.Url.VERSION).build();
    try (Response response = ApiClient.client.newCall(request).execute()) {
      if (!response.isSuccessful()) {
        throw new IOException("HTTP " + response.code());
      }
      return new Gson().fromJson(response.body().string(), Upgrade.class);
    } catch (IOException e) {
      throw new HttpException(e);
    }
  }
}
