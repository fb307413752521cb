/*
 * Draws a 3 by 3 grid of dots numbered 1 to 9 row by row. setPath stores the drawn code and calls
 * invalidate, so onDraw fills each dot whose digit occurs in the code and outlines the rest.
 */
package xinya.com.baselibrary.view.gesturelock.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class LockIndicator extends View {

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private String path = "";

  public LockIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint.setColor(0xff0099ff);
  }

  public void setPath(String path) {
    this.path = path;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float cell = Math.min(getWidth(), getHeight()) / 3f;
    for (int i = 0; i < 9; i++) {
      // Only digits count, so "1478" fills cells 0, 3, 6 and 7.
      paint.setStyle(path.contains(String.valueOf(i + 1)) ? Paint.Style.FILL : Paint.Style.STROKE);
      canvas.drawCircle((i % 3 + 0.5f) * cell, (i / 3 + 0.5f) * cell, cell / 4, paint);
    }
  }
}
