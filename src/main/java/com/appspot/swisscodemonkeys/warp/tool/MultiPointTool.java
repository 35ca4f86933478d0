/*
 * Extends EditorTool with a public list of warp layers. The constructor only forwards to
 * EditorTool, so items stays null until a caller assigns it.
 */
package com.appspot.swisscodemonkeys.warp.tool;

import android.content.Context;

import com.appspot.swisscodemonkeys.warp.ThumbnailSource;
import com.appspot.swisscodemonkeys.warp.helpers.StorageLayout;
import com.appspot.swisscodemonkeys.warp.render.WarpLayer;

import java.util.List;

public class MultiPointTool extends EditorTool {
    private static final String tag = MultiPointTool.class.getSimpleName();
    public List<WarpLayer> items;

    public MultiPointTool(Context context, ThumbnailSource owner, StorageLayout config) {
        super(context, owner, config);
    }
}
