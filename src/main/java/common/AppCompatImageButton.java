/*
 * An ImageButton that can tint its background. A tint list comes from the background attribute at
 * construction, or a list or mode is set later. Either way it is kept in a helper that is created
 * on first use and reapplied whenever the drawable state changes. Accessibility events and node
 * info report the plain ImageButton class name.
 */
package common;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageButton;

public class AppCompatImageButton extends ImageButton
{
	private static final int[] BACKGROUND_ATTRS = { android.R.attr.background };
	private android.support.v7.internal.widget.bd backgroundTintHelper;

	public AppCompatImageButton(Context context)
	{
		this(context, null);
	}

	public AppCompatImageButton(Context context, AttributeSet attrs)
	{
		// Uses the library's imageButtonStyle attribute as the default style.
		this(context, attrs, scm.lib.R.attr.imageButtonStyle);
	}

	public AppCompatImageButton(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		// The attribute is read only when the static flag on be is set. The typed array is
		// recycled at the end of the block, so it must not be used after it.
		if (android.support.v7.internal.widget.be.a) 
		{
			android.support.v7.internal.widget.bg tintArray = android.support.v7.internal.widget.bg.a(getContext(), attrs, BACKGROUND_ATTRS, defStyleAttr);
			if (tintArray.d(0))
			{
				ColorStateList tintList = tintArray.a().a(tintArray.e(0, -1));
				if (tintList != null)
					setSupportBackgroundTintList(tintList);
			}
			tintArray.a.recycle();
		}
	}

	/**
	 * Does nothing until a background drawable exists and one of the setters below has created the
	 * helper.
	 */
	private void applyBackgroundTint()
	{
		if ((getBackground() != null) && (this.backgroundTintHelper != null))
			android.support.v7.internal.widget.be.a(this, this.backgroundTintHelper);
	}

	@Override
	protected void drawableStateChanged()
	{
		super.drawableStateChanged();
		applyBackgroundTint();
	}

	@Override
	public void onInitializeAccessibilityEvent(AccessibilityEvent event)
	{
		super.onInitializeAccessibilityEvent(event);
		event.setClassName(ImageButton.class.getName());
	}

	@Override
	public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info)
	{
		super.onInitializeAccessibilityNodeInfo(info);
		info.setClassName(ImageButton.class.getName());
	}

	/**
	 * Each setter creates the helper if needed and reapplies the tint at once, so a list and a
	 * mode can be set in either order.
	 */
	public void setSupportBackgroundTintList(ColorStateList tintList)
	{
		if (this.backgroundTintHelper == null)
			this.backgroundTintHelper = new android.support.v7.internal.widget.bd();
		this.backgroundTintHelper.a = tintList;
		this.backgroundTintHelper.d = true;
		applyBackgroundTint();
	}

	public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode)
	{
		if (this.backgroundTintHelper == null)
			this.backgroundTintHelper = new android.support.v7.internal.widget.bd();
		this.backgroundTintHelper.b = tintMode;
		this.backgroundTintHelper.c = true;
		applyBackgroundTint();
	}
}
