package xinya.com.baselibrary.view.gesturelock.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks and draws a pattern over 3×3 points. Its code is the points' numbers, 1 to 9 row by
 * row, in the order drawn: checked against passWord when isVerify, else handed on as drawn.
 */
public class GestureDrawline extends View {

  public interface GestureCallBack {
    void onGestureCodeInput(String inputCode);

    void checkedSuccess();

    void checkedFail();
  }

  private final boolean isVerify;
  private final String passWord;
  private final GestureCallBack callBack;
  private final List<Integer> lockList = new ArrayList<>();
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private boolean drawEnable = true;

  public GestureDrawline(Context context, boolean isVerify, String passWord, GestureCallBack callBack) {
    super(context);
    this.isVerify = isVerify;
    this.passWord = passWord;
    this.callBack = callBack;
    paint.setStrokeWidth(6);
  }

  private float cell() {
    return Math.min(getWidth(), getHeight()) / 3f;
  }

  private float x(int point) {
    return (point % 3 + 0.5f) * cell();
  }

  private float y(int point) {
    return (point / 3 + 0.5f) * cell();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!drawEnable) {
      return true;
    }
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      lockList.clear();
    }
    for (int i = 0; i < 9; i++) {
      float dx = event.getX() - x(i), dy = event.getY() - y(i);
      // A point is taken within a sixth of a cell of its center.
      if (dx * dx + dy * dy <= cell() * cell() / 36 && !lockList.contains(i)) {
        lockList.add(i);
      }
    }
    if (event.getAction() == MotionEvent.ACTION_UP && !lockList.isEmpty()) {
      StringBuilder code = new StringBuilder();
      for (int point : lockList) {
        code.append(point + 1);
      }
      if (!isVerify) {
        callBack.onGestureCodeInput(code.toString());
      } else if (code.toString().equals(passWord)) {
        callBack.checkedSuccess();
      } else {
        callBack.checkedFail();
      }
    }
    invalidate();
    return true;
  }

  /**
   * Keeps the pattern shown for delayTime ms, taking no drawing meanwhile, then clears it.
   */
  public void clearDrawlineState(long delayTime) {
    drawEnable = false;
    postDelayed(() -> {
      lockList.clear();
      drawEnable = true;
      invalidate();
    }, delayTime);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    paint.setStyle(Paint.Style.STROKE);
    for (int i = 0; i < 9; i++) {
      paint.setColor(lockList.contains(i) ? 0xff0099ff : 0xff999999);
      canvas.drawCircle(x(i), y(i), cell() / 6, paint);
    }
    paint.setColor(0xff0099ff);
    for (int i = 1; i < lockList.size(); i++) {
      canvas.drawLine(x(lockList.get(i - 1)), y(lockList.get(i - 1)), x(lockList.get(i)), y(lockList.get(i)), paint);
    }
  }
}
