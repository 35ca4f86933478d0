/*
 * A horizontal scroll view whose only child is a ListContainer. The container is given this view
 * and rebuilt by initFromAdapter whenever an adapter is set. Scrolling records the offset and
 * posts the container's relayout task. A single data-set observer follows whichever adapter was
 * set last. The package-visible fields are shared with the helper classes that receive this view.
 */
package common;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.ListAdapter;

public class HorizontalListView extends HorizontalScrollView
{
	ListAdapter adapter;

	ListContainer contentView;

	int scrollX;

	OnItemClickListener onItemClickListener;
	OnItemLongClickListener onItemLongClickListener;

	private final DataSetObserver dataSetObserver = new DataSetObserverAdapter(this);

	public HorizontalListView(final Context context) 
	{
		super(context);
		initView();
	}

	public HorizontalListView(final Context context, final AttributeSet attrs) 
	{
		super(context, attrs);
		initView();
	}

	public HorizontalListView(final Context context, final AttributeSet attrs, final int defStyle) 
	{
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() 
	{
		// State saving is off, so the base class does not keep the scroll position across
		// recreation.
		setSaveEnabled(false);
		contentView = new ListContainer(this, getContext());
		addView(contentView, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) 
	{
		super.onScrollChanged(l, t, oldl, oldt);
		scrollX = l;
		// Posting defers the relayout to a later pass of the message queue instead of running it
		// inside the scroll callback.
		contentView.post(contentView.relayoutRunnable);
	}

	public void setAdapter(final ListAdapter adapter) 
	{
		// The same observer instance is unregistered from the old adapter before it is registered
		// on the new one.
		if(this.adapter != null)
		{
			this.adapter.unregisterDataSetObserver(dataSetObserver);
		}
		this.adapter = adapter;
		// The adapter must not be null, because the observer is registered on it immediately.
		this.adapter.registerDataSetObserver(dataSetObserver);
		contentView.initFromAdapter();
	}

	public void setOnItemClickListener(final OnItemClickListener listener) { this.onItemClickListener = listener; }

	public void setOnItemLongClickListener(final OnItemLongClickListener listener) { this.onItemLongClickListener = listener; }
}
