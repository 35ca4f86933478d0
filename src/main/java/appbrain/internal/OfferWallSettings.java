package appbrain.internal;

/**
 * Settings for an offer wall view.
 */
public final class OfferWallSettings {}
