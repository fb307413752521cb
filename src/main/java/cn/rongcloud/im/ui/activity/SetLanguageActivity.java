/*
 * Lists the Chinese and English language names from resources and, on a tap, sets the app locale
 * through RongConfigurationManager, then closes. Position 0 maps to LOCALE_CHINA and every other
 * position to LOCALE_US, so the label order must match.
 */
package cn.rongcloud.im.ui.activity;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.rongcloud.im.R;
import io.rong.imkit.RongConfigurationManager;
import io.rong.imkit.utilities.LangUtils;

public class SetLanguageActivity extends ListActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new String[]{getString(R.string.lang_chs), getString(R.string.lang_english)}));
  }

  @Override
  protected void onListItemClick(ListView l, View v, int position, long id) {
    RongConfigurationManager.getInstance().setAppLocale(this, position == 0 ? LangUtils.RCLocale.LOCALE_CHINA : LangUtils.RCLocale.LOCALE_US);
    finish();
  }
}
