/*
 * Acts on a scan returned in the Intent extra "result": an http or https URL opens in WebActivity
 * titled 扫描结果, other text shows as a long toast, and a null intent or empty result does nothing.
 */
package cn.rongcloud.im.ctrbag;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.Toast;

import cn.rongcloud.im.ui.activity.WebActivity;

public class ScanResultCtr {

  public static void init(Activity activity, Intent data) {
    String result = data == null ? null : data.getStringExtra("result");
    if (TextUtils.isEmpty(result)) {
      return;
    }
    if (URLUtil.isNetworkUrl(result)) {
      activity.startActivity(new Intent(activity, WebActivity.class).putExtra("title", "扫描结果").putExtra("url", result));
    } else {
      Toast.makeText(activity, result, Toast.LENGTH_LONG).show();
    }
  }
}
