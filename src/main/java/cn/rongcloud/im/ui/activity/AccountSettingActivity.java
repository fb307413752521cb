/*
 * List of three gesture-password actions. Row 0 opens GestureEditActivity directly; rows 1 and 2
 * open GestureVerifyActivity with a "type" extra, which is 2 for row 1 and 1 for row 2.
 */
package cn.rongcloud.im.ui.activity;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.rongcloud.im.ui.newactivity.GestureEditActivity;
import cn.rongcloud.im.ui.newactivity.GestureVerifyActivity;

public class AccountSettingActivity extends ListActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The order of these labels fixes the positions that onListItemClick maps, so reordering them
    // means changing that mapping too.
    setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new String[]{"设置手势密码", "修改手势密码", "关闭手势密码"}));
  }

  @Override
  protected void onListItemClick(ListView l, View v, int position, long id) {
    // The lock is checked first: type 2 then changes it, type 1 closes it.
    startActivity(position == 0 ? new Intent(this, GestureEditActivity.class)
        : new Intent(this, GestureVerifyActivity.class).putExtra("type", position == 1 ? 2 : 1));
  }
}
