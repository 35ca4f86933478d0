/*
 * Rewrites a share intent bound for one package. An image share that has a stream and a
 * replacement image URL becomes a plain-text share of that URL. A share with neither an image type
 * nor a stream gets its text replaced. Every other share passes through unchanged.
 */
package chooser.facebook;

import android.content.Context;
import android.content.Intent;

import chooser.ShareTarget;
import chooser.ShareTargetHandler;
import chooser.SharePriority;

public class FacebookShareHandler implements ShareTargetHandler
{
	public static ShareTarget createTarget()
	{
		return new ShareTarget("com.facebook.katana", "Facebook", scm.R.drawable.facebook, SharePriority.TOP);
	}
	
	@Override
	public final boolean handleShare(Context context, String packageName, Intent toForward, Intent shareIntent)
	{
		if(packageName.equals("com.facebook.katana"))
		{
			boolean hasStream = shareIntent.hasExtra(Intent.EXTRA_STREAM);
			boolean isImage = shareIntent.getType() != null && shareIntent.getType().startsWith("image/");
			String replacementUrl = toForward.getStringExtra("img_replacement_url");
			// This branch runs unless all three conditions hold, and only the no-image, no-stream
			// case is changed here. An image share without a replacement URL is left untouched.
			if (!isImage || !hasStream || replacementUrl == null)
			{
				if(!isImage && !hasStream)
				{
					String replacement = toForward.getStringExtra("replacement_url");
					if(replacement == null)
					{
						FacebookShareHandler.class.getSimpleName();
						// With no replacement URL, the text becomes empty rather than keeping its
						// previous value.
						replacement = "";
					}
					shareIntent.putExtra(Intent.EXTRA_TEXT, replacement);
				}
			}
			else
			{
				if (hasStream)
				{
					shareIntent.removeExtra(Intent.EXTRA_STREAM);
				}
				shareIntent.setType("text/plain");
				shareIntent.putExtra(Intent.EXTRA_TEXT, replacementUrl);
			}
		}
		// Returns false on every path, including for packages other than the one checked above.
		return false;
	}
}
