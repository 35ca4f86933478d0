/*
 * Warps a source bitmap into an output bitmap for the effect pipeline. initWithBitmap or
 * applyEffect sets the source and its size. initWithLayout then copies the source into
 * outputBitmap and takes either the given layout, rescaled to the bitmap width, or one built from
 * detected faces. It fits the shared matrix from the default layout's points to that layout and
 * prepares the warp layers. redraw repaints the output from the source, through the displacement
 * map when there is one, and then lets each layer draw with its own matrix.
 */
package com.appspot.swisscodemonkeys.warp.helpers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;

import com.appspot.swisscodemonkeys.image.BitmapPool;
import com.appspot.swisscodemonkeys.image.effects.AbstractEffect;
import com.appspot.swisscodemonkeys.image.effects.ImageEffects;
import com.appspot.swisscodemonkeys.image.effects.WhirlAndPinch;
import com.appspot.swisscodemonkeys.warp.proto.DeformType;
import com.appspot.swisscodemonkeys.warp.render.WarpLayer;

import java.util.ArrayList;
import java.util.List;

public class WarpEffect extends AbstractEffect {
	private static final String TAG = WarpEffect.class.getSimpleName();

	public Bitmap outputBitmap;
	protected WarpLayout params;

	private int width, height;

	private Bitmap sourceBitmap;
	private int[] displacementMap;
	private float alpha;

	private WhirlAndPinch whirlAndPinch = new WhirlAndPinch();
	private FaceFinder faceFinder = new FaceFinder();

	private final List<WarpLayer> warpItems = new ArrayList<WarpLayer>();
	protected Matrix matrix;

	private boolean itemsVisible = true;

	private final int sampleCount = 80;
	private final float[] falloffTable = new float[sampleCount];

	private DeformType pendingUpdate = null;

	public WarpEffect(final String name, final ImageEffects callback) {
		super(name, callback);
		matrix = new Matrix();
		initFalloffTable();
	}

	/**
	 * Writes the displaced pixels of baseBitmap into outputBitmap over the whole width×height area
	 * from the origin, using the coordinates array. The canvas comes from the shared BitmapPool
	 * rather than from this effect's cache.
	 */
	private void applyDisplacement(final Bitmap baseBitmap, final Bitmap outputBitmap,
			final int width, final int height, final int[] coordinates) {

		whirlAndPinch
				.displaceNativeFroyo(baseBitmap, outputBitmap, 0, 0, width,
						height, coordinates, 256);
		Canvas canvas = BitmapPool.getInstance().getCanvas(outputBitmap);
		final Rect srcRect = new Rect(0, 0, 1, 1);
		final Rect destRect = new Rect(0, 0, 1, 1);
		// redraws the top-left pixel onto itself
		canvas.drawBitmap(outputBitmap, srcRect, destRect, null);
	}

	/**
	 * Entry i treats i/80 as a squared distance d² and stores (0.5·(cos(πd)+1))^0.7. For example,
	 * i=0 gives 1, and i=20 gives d=0.5, cos(π/2)=0, so 0.5^0.7 ≈ 0.616. Values fall toward 0 as i
	 * nears 80.
	 */
	private void initFalloffTable() {
		for (int i = 0; i < sampleCount; ++i) {
			double distanceSq = i / (double) sampleCount;
			double distance = Math.sqrt(distanceSq);
			falloffTable[i] = (float) Math.pow(0.5 * (Math.cos(distance
					* Math.PI) + 1), 0.7);
		}
	}

	private void applyAllItems() {
		for (final WarpLayer item : warpItems) {
			applyItem(item);
		}
	}

	/**
	 * Replaces only the source and its size; output, layout and matrix keep their old values until
	 * the next initWithBitmap.
	 */
	public final void setSourceBitmap(final Bitmap bitmap) {
		this.sourceBitmap = bitmap;
		this.width = bitmap.getWidth();
		this.height = bitmap.getHeight();
	}

	public final void initWithBitmap(final Bitmap bitmap,
			final WarpLayout layout) {
		// Rejects null before any field changes, so a failed call leaves the previous source,
		// layout and layers in place.
		if (bitmap == null) {
			throw new IllegalStateException(
					"Bitmap must not be null in init bitmap");
		}
		this.sourceBitmap = bitmap;
		this.width = sourceBitmap.getWidth();
		this.height = sourceBitmap.getHeight();
		initWithLayout(layout);
	}

	private void initWithLayout(final WarpLayout layout) {
		pendingUpdate = null;
		// Layers are cleared here, so the applyAllItems call at the end runs over an empty list;
		// layers have to be supplied afterwards through setItems.
		warpItems.clear();

		displacementMap = null;
		outputBitmap = cache.copy(sourceBitmap);

		if (layout == null) {
			FaceDetectionState state = new FaceDetectionState();
			faceFinder.detectFaces(state, sourceBitmap);
			params = new WarpLayout(state.faceData);
			
		} else {
			// A layout from a different size is rescaled by the width ratio alone: a 400-wide
			// layout on an 800-wide bitmap gets scaleX 2.0. A zero width would divide by zero, so
			// it is rejected first.
			if (layout.width != width
					|| layout.height != height) {
				if (layout.width == 0) {
					throw new RuntimeException("params.width == 0");
				}
				final float scaleX = width
						/ (float) layout.width;
				layout.scale(scaleX);
			}
			this.params = layout;
		}
		// Only the first three point pairs are used (count 3), which gives an affine map; the
		// fourth points sit in the arrays but are ignored.
		final WarpLayout defaults = new WarpLayout(DefaultSettings.DEFAULTS);
		// maps the default layout's points onto the current layout's points
		matrix.setPolyToPoly(new float[] {
				defaults.firstPoint[0], defaults.firstPoint[1],
				defaults.secondPoint[0], defaults.secondPoint[1],
				defaults.thirdPoint[0], defaults.thirdPoint[1],
				defaults.fourthPoint[0], defaults.fourthPoint[1] }, 0,
				new float[] {
				params.firstPoint[0], params.firstPoint[1],
				params.secondPoint[0], params.secondPoint[1],
				params.thirdPoint[0], params.thirdPoint[1],
				params.fourthPoint[0], params.fourthPoint[1] }, 0, 3);
		applyAllItems();
	}
	
	
	/**
	 * Needs params, outputBitmap and sourceBitmap to be set already. The renderer prepares against
	 * the shared matrix before the layer applies that matrix to itself.
	 */
	public final void applyItem(final WarpLayer item) {
	    item.renderer.prepare(
	        sourceBitmap, outputBitmap, params, matrix, item, item.context);
	    item.applyTo(matrix);		
	}

	/**
	 * A null list leaves no layers. With hasChanged false the layers are only stored, not
	 * prepared.
	 */
	public final void setItems(final List<WarpLayer> items,
			final boolean hasChanged) {
		warpItems.clear();
		if (items != null) {
			warpItems.addAll(items);
		}
		if (hasChanged) {
			applyAllItems();
		}
	}

	/**
	 * Each call copies the input into a fresh output and makes the input the new source. The first
	 * call without a layout detects faces to build one. With a displacement map the output is
	 * displaced from the input; otherwise the input is drawn over the copy unchanged.
	 */
	@Override
	public final Bitmap applyEffect(final Bitmap bitmap) {

		if (bitmap == null) {
			throw new IllegalStateException(
					"Bitmap must not be null in apply effect");
		}

		final Bitmap output = cache.copy(bitmap);
		outputBitmap = output;

		sourceBitmap = bitmap;
		width = sourceBitmap.getWidth();
		height = sourceBitmap.getHeight();

		if (params == null) {
			initWithLayout(null);
		}

		if (displacementMap != null) {
			applyDisplacement(
					bitmap,
					output,
					bitmap.getWidth(),
					bitmap.getHeight(),
					displacementMap);
		} else {
			cache.getCanvas(output).drawBitmap(bitmap, 0, 0, null);
		}

		return output;
	}

	public final Matrix getMatrix() {
		return matrix;
	}

	/**
	 * Repaints outputBitmap in place, and at full alpha, rather than making a new copy.
	 */
	public final void redraw() {

		alpha = 1;

		Canvas canvas = cache.getCanvas(outputBitmap);

		if (displacementMap != null) {
			applyDisplacement(
					sourceBitmap,
					outputBitmap,
					width,
					height,
					displacementMap);
		} else {
			canvas.drawBitmap(sourceBitmap, 0, 0, null);
		}

		if (itemsVisible) {
			for (WarpLayer item : warpItems) {
			  	
        item.applyTo(this.getMatrix());
      	
        // postConcat places baseMatrix after the transform that applyTo just set on the layer's
        // matrix.
        if(item.baseMatrix != null)     item.matrix.postConcat(item.baseMatrix);
    	
      	item.renderer.draw(canvas, alpha, WarpLayer.identity, item.matrix, sourceBitmap, displacementMap, outputBitmap, item);

			}
		}

	}

}
