/*
 * Pairs a candidate layer with its running weight total; a null layer serves as the search key.
 */
package com.appspot.swisscodemonkeys.pirate;

import com.appspot.swisscodemonkeys.warp.render.WarpLayer;

final class WeightedStitch {
    public final WarpLayer stitch;
    public final float weight;

    public WeightedStitch(WarpLayer stitch, float weight) {
        this.stitch = stitch;
        this.weight = weight;
    }

}
