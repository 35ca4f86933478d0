/*
 * A single-line, end-ellipsized TextView that shrinks its font until the text fits the space it is
 * measured with. onMeasure lays the text out with a copied paint and binary-searches a size
 * between a fixed minimum and the size last requested. It caches the result per width and text,
 * and remeasures only when the fitted size differs from the current one. The setters keep the
 * stored line count and requested size in step with the base class.
 */
package common;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public class FontFitTextView extends TextView
{
  /**
   * The size requested through the setters, in pixels. Fitting never goes above it.
   */
  private float originalTextSize;
  private int lastWidth = -1;
  private float lastFittedSize = -1.0F;
  private String lastText = "";
  private int maxLines;

  public FontFitTextView(Context context) {
	  super(context);
	  initFitting();
  }

  public FontFitTextView(Context context, AttributeSet attrs) {
	  super(context, attrs);
	  initFitting();
  }

  private void initFitting()
  {
    setMaxLines(1);
    setEllipsize(TextUtils.TruncateAt.END);
    this.originalTextSize = getTextSize();
  }

  // True when the text needs more lines or more height than available at the given size
  private static boolean textTooLarge(float textSize, TextPaint paint, String text, int width, int height, int lines)
  {
    paint.setTextSize(textSize);
    StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
    return layout.getLineCount() > lines || layout.getHeight() > height;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // With a zero width, no fitting is done and the requested size is restored.
    float fittedSize = this.originalTextSize;
    int width = View.MeasureSpec.getSize(widthMeasureSpec);
    if (width > 0)
    {
      String str = getText().toString();
      // Fitting is redone when width, text or set size change; otherwise the last result is reused.
      if ((width != lastWidth) || (!str.equals(lastText)))
      {
        int maxHeight;
        lastWidth = width;
        lastText = str;
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        // Only the two measure modes tested here bound the height. Otherwise the height is the
        // largest int, so only width and line count limit the text.
        if ((heightMode == Integer.MIN_VALUE) || (heightMode == 1073741824))
          maxHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        else
          maxHeight = 2147483647;
        int availableWidth = width - (getCompoundPaddingLeft() + getCompoundPaddingRight() + 1);
        int availableHeight = maxHeight - (getCompoundPaddingTop() + getCompoundPaddingBottom() + 1);
        if (availableWidth > 0)
        {
          String text = getText().toString();
          int lines = this.maxLines;
          fittedSize = this.originalTextSize;
          TextPaint textPaint = getPaint();
          Typeface typeface = getTypeface();
          float minSize = DisplayUtils.dpToPx(8.0F);
          // The view's paint is copied so that trial sizes set during the search do not change the
          // paint it draws with.
          Paint basePaint = new Paint();
          basePaint.set(textPaint);
          TextPaint measurePaint = new TextPaint(basePaint);
          measurePaint.setTypeface(typeface);
          if (textTooLarge(fittedSize, measurePaint, text, availableWidth, availableHeight, lines))
          {
            // Binary search between the minimum size and the current size
            while (fittedSize - minSize > 0.5F)
            {
              float mid = (fittedSize + minSize) / 2.0F;
              if (textTooLarge(mid, measurePaint, text, availableWidth, availableHeight, lines))
              {
                fittedSize = mid;
                continue;
              }
              minSize = mid;
            }
            fittedSize = minSize;
          }
          // Sizes of 10 or more are rounded down to whole pixels, and smaller sizes keep their
          // fraction.
          if (fittedSize >= 10.0F)
            fittedSize = FloatMath.floor(fittedSize);
        }
        lastFittedSize = fittedSize;
      }
      else
      {
        fittedSize = lastFittedSize;
      }
    }
    if (Math.abs(getTextSize() - fittedSize) > 0.1F)
    {
      super.setTextSize(TypedValue.COMPLEX_UNIT_PX, fittedSize);
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  @Override
  public void setMaxLines(int maxLines)
  {
    super.setMaxLines(maxLines);
    this.maxLines = maxLines;
  }

  @Override
  public void setTextSize(float size)
  {
    super.setTextSize(size);
    this.originalTextSize = getTextSize();
  }

  @Override
  public void setTextSize(int unit, float size)
  {
    super.setTextSize(unit, size);
    this.originalTextSize = getTextSize();
    // A new size is fitted again at the next measure.
    this.lastWidth = -1;
  }
}
