package com.zalnonex.ads;

/**
 * Empty marker class.
 */
public final class AdsEmptyMarker {

}
