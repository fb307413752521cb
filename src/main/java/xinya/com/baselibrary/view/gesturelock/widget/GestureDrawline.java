package xinya.com.baselibrary.view.gesturelock.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
* Tracks a pattern drawn over 3×3 points and draws it. The code is the numbers of the points
* (1 to 9, row by row) in the order drawn.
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
  private float moveX = -1, moveY;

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

  private float centerX(int point) {
    return (point % 3 + 0.5f) * cell();
  }

  private float centerY(int point) {
    return (point / 3 + 0.5f) * cell();
  }

  /**
  * The point whose circle (a third of a cell wide) holds x, y, or -1.
  */
  private int pointAt(float x, float y) {
    for (int i = 0; i < 9; i++) {
      float dx = x - centerX(i), dy = y - centerY(i);
      if (dx * dx + dy * dy <= cell() * cell() / 9) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!drawEnable) {
      return true;
    }
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        lockList.clear();
        // falls through: the point touched first counts too
      case MotionEvent.ACTION_MOVE:
        moveX = event.getX();
        moveY = event.getY();
        int point = pointAt(moveX, moveY);
        if (point >= 0 && !lockList.contains(point)) {
          lockList.add(point);
        }
        break;
      case MotionEvent.ACTION_UP:
        moveX = -1;
        if (lockList.isEmpty()) {
          break;
        }
        StringBuilder code = new StringBuilder();
        for (int p : lockList) {
          code.append(p + 1);
        }
        if (!isVerify) {
          callBack.onGestureCodeInput(code.toString());
        } else if (code.toString().equals(passWord)) {
          callBack.checkedSuccess();
        } else {
          callBack.checkedFail();
        }
        break;
    }
    invalidate();
    return true;
  }

  /**
  * Keeps the pattern shown for delayTime ms, then clears it; no drawing is taken meanwhile.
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
    paint.setColor(0xff999999);
    paint.setStyle(Paint.Style.STROKE);
    for (int i = 0; i < 9; i++) {
      canvas.drawCircle(centerX(i), centerY(i), cell() / 6, paint);
    }
    paint.setColor(0xff0099ff);
    for (int i = 0; i < lockList.size(); i++) {
      int p = lockList.get(i);
      canvas.drawCircle(centerX(p), centerY(p), cell() / 6, paint);
      if (i > 0) {
        int q = lockList.get(i - 1);
        canvas.drawLine(centerX(q), centerY(q), centerX(p), centerY(p), paint);
      }
    }
    if (moveX >= 0 && !lockList.isEmpty()) {
      int last = lockList.get(lockList.size() - 1);
      canvas.drawLine(centerX(last), centerY(last), moveX, moveY, paint);
    }
  }
}
