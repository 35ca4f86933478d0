/*
 * Holds the state of one editing session: the working bitmap, its source URI, the warp settings
 * and storage layout, and a ControlPointProvider built over this tool as its output. Callers fill
 * in the bitmap, URI and settings through setters. requireBitmap lets code stop early with
 * ToolException when no bitmap is set.
 */
package com.appspot.swisscodemonkeys.warp.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.appspot.swisscodemonkeys.image.BitmapPool;
import com.appspot.swisscodemonkeys.warp.ControlPointProvider;
import com.appspot.swisscodemonkeys.warp.ImageSession;
import com.appspot.swisscodemonkeys.warp.ThumbnailSource;
import com.appspot.swisscodemonkeys.warp.helpers.StorageLayout;
import com.appspot.swisscodemonkeys.warp.helpers.WarpLayout;

/**
 * Holds the bitmap being edited together with its source URI and settings.
 */
public class EditorTool {

    protected final Context appContext;
    protected Bitmap bitmap;
    protected Uri uri;
    protected WarpLayout settings;
    protected StorageLayout config;
    public boolean modified;

    protected final ThumbnailSource owner;
    protected final ImageSession output;

    public EditorTool(Context context, ThumbnailSource owner, StorageLayout config) {
        appContext = context.getApplicationContext();
        this.config = config;
        this.owner = owner;
        // Passes this from inside the constructor, so the provider receives a tool whose bitmap,
        // URI and settings are still null.
        this.output = new ControlPointProvider(context, this);
    }

    public final ThumbnailSource getOwner() {
        return owner;
    }

    public final void setBitmap(Bitmap bitmap) {
        // The argument must not be null, since isMutable is called on it before any check.
        if (!bitmap.isMutable()
                || !bitmap.getConfig().equals(Bitmap.Config.ARGB_8888)) {
            // Work on a mutable ARGB_8888 copy.
            bitmap = BitmapPool.getInstance().copy(bitmap);
        }
        this.bitmap = bitmap;
    }

    public final void setUri(Uri uri) {
        this.uri = uri;
    }

    public final void setSettings(WarpLayout settings) {
        this.settings = settings;
    }

    public final ImageSession getOutput() {
        return output;
    }

    public final Bitmap getBitmap() {
        return bitmap;
    }

    public final boolean hasBitmap() {
        return bitmap != null;
    }

    /**
     * Throws when no bitmap has been set, so callers can stop before they use getBitmap.
     */
    public final void requireBitmap() throws ToolException {
        if (!hasBitmap()) {
            throw new ToolException();
        }
    }

    public final WarpLayout getSettings() {
        return settings;
    }
}
