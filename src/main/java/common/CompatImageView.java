/*
 * An ImageView that passes each size change, after the base class has handled it, to one optional
 * listener.
 */
package common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that tells its listener when its size changes.
 */
public class CompatImageView extends ImageView
{
    private SizeChangedListener sizeChangedListener;

    public CompatImageView(Context context)
    {
        super(context);
    }

    public CompatImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CompatImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
      super.onSizeChanged(w, h, oldw, oldh);
      // The listener may be null. Setting a new one replaces the old one, and passing null stops
      // the callbacks.
      if (sizeChangedListener != null)
        sizeChangedListener.onSizeChanged(w, h, oldw, oldh);
    }

    public void setOnSizeChangedListener(SizeChangedListener listener)
    {
      this.sizeChangedListener = listener;
    }
}
