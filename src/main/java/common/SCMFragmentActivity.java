/*
 * A FragmentActivity base with the same delegate forwarding as SCMActivity. Lifecycle callbacks
 * call the base class first, then the ActivityDelegate built with this activity. Dialogs, view
 * callbacks and key presses go to the delegate.
 */
package common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

public abstract class SCMFragmentActivity extends FragmentActivity implements ViewRegistrar
{
	private final ActivityDelegate<SCMFragmentActivity> activityHelper = new ActivityDelegate<SCMFragmentActivity>(this);

	@Override
	public final Activity getActivity() { return this; }

	@Override
	public final void showDialog(Dialog dialog) { activityHelper.showDialog(dialog); }

	@Override
	public final void attachCallback(ViewLifecycle lifecycle) { activityHelper.attachCallback(lifecycle); }

	/**
	 * Exposes the default key handling to the delegate, because onKeyDown below hands every key to
	 * it.
	 */
	@Override
	public final boolean superKeyDown(int keyCode, KeyEvent event) { return super.onKeyDown(keyCode, event); }

	/**
	 * The preferences are fetched fresh on each call.
	 */
	@Override
	public final SharedPreferences getDefaultPrefs() { return PreferenceManager.getDefaultSharedPreferences(this); }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{		
		super.onActivityResult(requestCode, resultCode, data);
		activityHelper.onActivityResult();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// super.onCreate runs before the delegate's onCreate, the reverse of the order in the
		// AppCompat base.
		super.onCreate(savedInstanceState);
		activityHelper.onCreate();
	}

	@Override
	protected void onDestroy()
	{
		// The delegate learns of destruction only after the base class has finished it.
		super.onDestroy();
		activityHelper.onDestroy();
	}
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { return activityHelper.handleKeyDown(keyCode, event); }

	@Override
	protected void onPause()
	{
		super.onPause();
		activityHelper.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		activityHelper.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		activityHelper.onSaveInstanceState();
	}
}
