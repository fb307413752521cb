package cn.rongcloud.im.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.rongcloud.im.R;
import io.rong.imkit.RongConfigurationManager;
import io.rong.imkit.utilities.LangUtils;

/**
* Stores the chosen app language, which the Mine tab shows.
*/
public class SetLanguageActivity extends Activity implements AdapterView.OnItemClickListener {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle("语言");
    ListView listView = new ListView(this);
    listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
        new String[]{getString(R.string.lang_chs), getString(R.string.lang_english)}));
    listView.setOnItemClickListener(this);
    setContentView(listView);
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    RongConfigurationManager.getInstance().setAppLocale(this,
        position == 0 ? LangUtils.RCLocale.LOCALE_CHINA : LangUtils.RCLocale.LOCALE_US);
    finish();
  }
}
