/*
 * Work and result callbacks for AsyncTaskManager.request: doInBackground runs off the main thread,
 * the other two run on it.
 */
package cn.rongcloud.im.server.network.async;

import cn.rongcloud.im.server.network.http.HttpException;

public interface OnDataListener {

  Object doInBackground(int requestCode, String id) throws HttpException;

  void onSuccess(int requestCode, Object result);

  void onFailure(int requestCode, int state, Object result);
}
