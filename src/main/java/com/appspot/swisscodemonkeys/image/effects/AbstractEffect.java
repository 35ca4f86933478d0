/*
 * Base for Effect implementations: the final apply forwards straight to the abstract applyEffect,
 * so subclasses supply only the bitmap transform. Each instance holds its name, owner, parameter
 * list, a Matrix, a scale starting at 1 and a pool from BitmapPool.getInstance.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.appspot.swisscodemonkeys.image.BitmapPool;

import java.util.ArrayList;
import java.util.List;

/**
 * Default base class for effect implementations.
 */
public abstract class AbstractEffect implements Effect {

  private final String name;

  private final List<Parameter<?>> parameters = new ArrayList<Parameter<?>>();

  protected final ImageEffects owner;
  public final BitmapPool cache;

  protected final Matrix matrix = new Matrix();

  protected float scale;

  public AbstractEffect(final String name, final ImageEffects owner) {
    cache = BitmapPool.getInstance();
    this.scale = 1;
    this.name = name;
    this.owner = owner;
  }

  public abstract Bitmap applyEffect(Bitmap bitmap);

  @Override
  public final Bitmap apply(final Bitmap bitmap) {
    return applyEffect(bitmap);
  }

  /**
   * Returns the adjustable parameters of this effect.
   */
  @Override
  public final List<Parameter<?>> getParameters() {
    // Returns the live list, not a copy, so callers' edits change this effect's parameters.
    return parameters;
  }
}
