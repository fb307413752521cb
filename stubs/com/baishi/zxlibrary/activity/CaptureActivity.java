/*
 * Stand-in for the QR scanner. The camera (a device) is not rebuilt: the code is typed in, and
 * confirm finishes with RESULT_OK and it as the extra "result" (back: RESULT_CANCELED).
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
    EditText editText = new EditText(this);
    Button button = new Button(this);
    button.setText("确定");
    button.setOnClickListener(v -> {
      setResult(RESULT_OK, new Intent().putExtra("result", editText.getText().toString()));
      finish();
    });
    LinearLayout layout = new LinearLayout(this);
    layout.addView(editText);
    layout.addView(button);
    setContentView(layout);
  }
}
