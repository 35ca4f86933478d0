package com.appspot.swisscodemonkeys.warp.proto;

import com.google.a.aa;

/**
 * Read access shared by WarpParams and its builder.
 */
public abstract interface WarpParamsOrBuilder
        extends aa {
}
