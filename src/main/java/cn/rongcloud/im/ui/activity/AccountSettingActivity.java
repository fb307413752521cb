package cn.rongcloud.im.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.rongcloud.im.ui.newactivity.GestureEditActivity;
import cn.rongcloud.im.ui.newactivity.GestureVerifyActivity;

/**
* Gesture lock settings: set it, change it (type 2), or close it (type 1).
*/
public class AccountSettingActivity extends Activity implements AdapterView.OnItemClickListener {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle("账号设置");
    ListView listView = new ListView(this);
    listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
        new String[]{"设置手势密码", "修改手势密码", "关闭手势密码"}));
    listView.setOnItemClickListener(this);
    setContentView(listView);
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    if (position == 0) {
      startActivity(new Intent(this, GestureEditActivity.class));
    } else {
      Intent intent = new Intent(this, GestureVerifyActivity.class);
      intent.putExtra("type", position == 1 ? 2 : 1);
      startActivity(intent);
    }
  }
}
