/*
* Stand-in for the QR scanner. The camera (a device) is not rebuilt: the code is typed into a
* text field, and confirm finishes with RESULT_OK and the text as the extra "result". Back
* finishes with RESULT_CANCELED.
*/
package com.baishi.zxlibrary.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle("扫一扫");
    final EditText editText = new EditText(this);
    editText.setHint("二维码内容");
    Button button = new Button(this);
    button.setText("确定");
    button.setOnClickListener(v -> {
      setResult(RESULT_OK, new Intent().putExtra("result", editText.getText().toString()));
      finish();
    });
    LinearLayout layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.addView(editText);
    layout.addView(button);
    setContentView(layout);
  }
}
