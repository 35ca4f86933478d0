/*
 * When the gallery items finish loading, appends one extra thumbnail entry to the same list passed
 * in, after any items already there. The entry takes its data from the model of the effect stored
 * under "EXAMPLE_MALE", and both its name and title are that key.
 */
package com.appspot.swisscodemonkeys.pirate;

import android.content.Context;

import com.appspot.swisscodemonkeys.warp.GalleryEntryList;
import com.appspot.swisscodemonkeys.warp.ThumbnailLoader;
import com.appspot.swisscodemonkeys.warp.helpers.BackgroundLoader;
import com.appspot.swisscodemonkeys.warp.helpers.BitmapRequest;
import com.appspot.swisscodemonkeys.warp.proto.FaceBuilder;
import com.appspot.swisscodemonkeys.warp.proto.WarpProto;

import java.util.List;

/**
 * Gallery entry list that adds the male example entry.
 */
public final class ExampleMaleItemsLoader extends GalleryEntryList {
    public ExampleMaleItemsLoader(Context context,
            BackgroundLoader backgroundLoader) {
        super(context, backgroundLoader);
    }

    @Override
    public void onItemsLoaded(List<BitmapRequest> list) {
        FaceBuilder builder = WarpProto.newBuilder();
        // If this lookup yields null, reading model throws NullPointerException before anything is
        // added to the list.
        builder.setData(storage.effectsByName.get("EXAMPLE_MALE").model);
        builder.bitField0_ |= 4;
        builder.name = "EXAMPLE_MALE";
        builder.bitField0_ |= 8;
        builder.title = "EXAMPLE_MALE";
        list.add(new ThumbnailLoader(builder.build(), null, storage, context, loader));
    }
}
