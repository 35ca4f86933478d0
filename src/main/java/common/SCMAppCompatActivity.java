/*
 * An AppCompatActivity base with the same delegate forwarding as the other activity bases. It adds
 * two options-menu entries: one opens the app's market page, and one sends a plain-text share
 * through a chooser. On older platforms, onCreate also installs a CompatActivityListener on the
 * layout inflater before the base class is created.
 */
package common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;

public abstract class SCMAppCompatActivity extends AppCompatActivity implements ViewRegistrar
{
	private final ActivityDelegate<SCMAppCompatActivity> activityHelper = new ActivityDelegate<SCMAppCompatActivity>(this);
	
	/**
	 * Both menu ids are taken once per class load from ResourceIds and shared by every instance.
	 */
	private static final int rateMenuItemId = ResourceIds.getInstance().nextId();
	private static final int shareMenuItemId = ResourceIds.getInstance().nextId();
	private boolean menuItemsEnabled = true;
	/**
	 * A public switch read when the menu is built. Changing it does not alter a menu that was
	 * already created.
	 */
	public boolean shareEnabled = true;

	@Override
	public final Activity getActivity() { return this; }
	
	@Override
	public final void showDialog(Dialog dialog) { activityHelper.showDialog(dialog); }	
	
	@Override
	public final void attachCallback(ViewLifecycle lifecycle) { activityHelper.attachCallback(lifecycle); }
 
    @Override
    public final boolean superKeyDown(int keyCode, KeyEvent event) { return super.onKeyDown(keyCode, event); }

	@Override
	public final SharedPreferences getDefaultPrefs() { return PreferenceManager.getDefaultSharedPreferences(this); }
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{		
		super.onActivityResult(requestCode, resultCode, data);
		activityHelper.onActivityResult();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Unlike the other lifecycle forwards, the delegate and the inflater setup run before
		// super.onCreate.
		activityHelper.onCreate();

		if (Build.VERSION.SDK_INT < 21) 
			android.support.v4.view.z.a(LayoutInflater.from(this), new CompatActivityListener(this));
		
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		if (menuItemsEnabled)
		{
			// Both entries require a market, and the share entry also requires shareEnabled. The
			// base result is returned in every case.
			if(ActivityDelegate.isMarketAvailable())
			{
				menu.add(0, rateMenuItemId, Menu.CATEGORY_SECONDARY, scm.lib.R.string.menu_rate);
				if (shareEnabled)
					menu.add(0, shareMenuItemId, Menu.CATEGORY_SECONDARY, scm.lib.R.string.menu_share);
			}
		}
	    return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		activityHelper.onDestroy();
	}
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { return activityHelper.handleKeyDown(keyCode, event); }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) 
    {
    	if (item.getItemId() == rateMenuItemId)
    	{
    		// Any failure while loading market info or starting the activity is printed and
    		// swallowed, and the item still counts as handled.
    		try
    		{
    			MarketInfo.load();
    			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activityHelper.buildMarketUrl(MarketInfo.get().getAppId())));
    			activityHelper.activity.startActivity(intent);
    		}
    		catch (Exception e)
    		{
    			e.printStackTrace();
    		}
    	}
    	else if (item.getItemId() == shareMenuItemId)
    	{
    		String url = "http://www.apps.example/app/" + MarketInfo.getAppSlug(activityHelper.activity) + "?t=em";
    		Intent intent = new Intent(Intent.ACTION_SEND);
    		intent.putExtra(Intent.EXTRA_SUBJECT, activityHelper.activity.getString(scm.lib.ShareStrings.shareSubject, activityHelper.appName));
    		// The text is the localized share line, then the signature, a blank line, the link and
    		// two trailing newlines.
    		intent.putExtra(Intent.EXTRA_TEXT,
    				activityHelper.activity.getString(scm.lib.ShareStrings.shareText, activityHelper.appName) + "\n" + ActivityDelegate.shareSignature + "\n\n" + url + "\n\n");
    		intent.setType("text/plain");
    		// A colon is appended to the chooser title.
    		activityHelper.activity.startActivity(Intent.createChooser(intent, activityHelper.activity.getString(scm.lib.ShareStrings.shareChooserTitle) + ":"));
    	}
    	else
    		return super.onOptionsItemSelected(item);
    	
        // Returns true for both of this class's items; other ids go to the base class.
        return true;
    }
    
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
