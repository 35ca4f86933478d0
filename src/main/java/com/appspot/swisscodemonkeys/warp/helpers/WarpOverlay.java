/*
 * Editable ellipse marker. H and D are the ends of its vertical axis, and J, a point on its
 * outline, sets the horizontal radius. updateTransform builds a matrix from image coordinates to
 * the ellipse's own frame, centred on the H–D midpoint with H at −radiusY and D at +radiusY.
 * updateBounds then reads the radii in that frame, so every change calls the two in that order.
 * hitTest picks a handle from a touch, moveTo drags it, setSelected(false) snaps J back onto the
 * perpendicular axis, and draw renders the outline in view coordinates.
 */
package com.appspot.swisscodemonkeys.warp.helpers;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

public final class WarpOverlay implements Marker {
	private static final float ARROW_TOP = 10;

	public float[] pointH = { 100f, 100f },  // one end of the ellipse's vertical axis
				   pointD = { 252f, 291f },  // other end of the ellipse's vertical axis
				   pointJ = { 200f, 140f };  // point on the ellipse that sets its horizontal radius
	private float[] center = new float[2];
	// The ellipse's ends and centre under the names of the face layout's overlay points.
	public final float[] startCoords = pointH, endCoords = pointD, centerCoords = center;
	private float[] reservedPoint = new float[2];
	private float[] reservedVector = new float[2];
				
	private final Paint dashedPaint, blackDashPaint, handlePaint, labelPaint;
	private boolean selected;

	private float radiusX, radiusY, rotation;

	/**
	 * The array that moveTo writes into: pointH, pointD or pointJ, or null after a missed hit.
	 */
	private float[] activePoint, nearest = new float[] { 0, 0 };
	
	private final String secondaryLabel, primaryLabel;
	private final float density;
	
	private final Matrix inverseViewMatrix;
	/**
	 * Maps image to view coordinates; attach replaces it with the view's own matrix object.
	 */
	private Matrix viewMatrix;
	
	public WarpOverlay(WarpLayout layout, String display, String apply, float density) {
		this.secondaryLabel = display;
		this.primaryLabel = apply;
		this.density = density;

		this.handlePaint = PaintFactory.createPaint(density);
		
		float pattern = ARROW_TOP * density;
		dashedPaint = PaintFactory.createPaint(density);
		// Both dashed strokes use the same pattern, but their phases differ by one dash, so their
		// dashes alternate along the outline.
		dashedPaint.setPathEffect(new DashPathEffect(new float[] { pattern, pattern }, pattern));
		
		blackDashPaint = PaintFactory.createPaint(density);
		blackDashPaint.setColor(Color.BLACK);
		blackDashPaint.setPathEffect(new DashPathEffect(new float[] { pattern, pattern }, 0));
		
		labelPaint = new Paint();
		labelPaint.setColor(0xaa000000);
		labelPaint.setStyle(Paint.Style.FILL);
		labelPaint.setAntiAlias(true);

		viewMatrix = new Matrix();
		inverseViewMatrix = new Matrix();

		// Copying into the existing arrays keeps startCoords and endCoords pointing at the live
		// points.
		System.arraycopy(layout.pointH, 0, pointH, 0, 2);
		System.arraycopy(layout.pointD, 0, pointD, 0, 2);
		System.arraycopy(layout.pointJ, 0, pointJ, 0, 2);

		// updateTransform must run first, because updateBounds maps J with the new transform.
		updateTransform();
		updateBounds();
	}

	private void drawLabel(Canvas canvas, float zoom, String text, float xdir, float ydir) {
		float tw = handlePaint.measureText(text);
		
		float gap = 2f * density;
		// xdir picks the bottom (+1) or top (−1) axis end at screen scale, and ydir shifts by text
		// heights. The primary baseline sits 1.5 lines below the bottom, and the secondary sits
		// half a line above the top.
		float ypos = radiusY * xdir * zoom + handlePaint.getTextSize() * ydir;
		canvas.drawRect(-tw / 2 - gap, ypos - handlePaint.getTextSize() - gap, tw / 2 + gap, ypos + gap, labelPaint);
		canvas.drawText(text, -tw / 2, ypos, handlePaint);
	}

	private boolean selectPoint(float[] point, float[] result) {
		activePoint = point;
		if (result != null) {
			result[0] = point[0];
			result[1] = point[1];
			viewMatrix.mapPoints(result);
		}
		return true;
	}

	private void updateBounds() {
		mappedPoint[0] = pointJ[0]; // absolute position of pointJ
		mappedPoint[1] = pointJ[1]; 
		transform.mapPoints(mappedPoint); // map it onto the oriented ellipse

		radiusY = VectorUtils.distance(pointH, pointD) / 2; // vertical radius
		// Solves x²/a² + y²/b² = 1 for a. With H (100,100), D (100,300) and J (150,200), radiusY
		// is 100, J maps to (50,0) and radiusX is 50.
		radiusX = (float) Math.sqrt(mappedPoint[0] * mappedPoint[0] / (1 - (mappedPoint[1] * mappedPoint[1]) / (radiusY * radiusY))); // horizontal radius

		bounds.set(-radiusX, -radiusY, radiusX, radiusY);
	}

	private float[] mappedPoint = new float[2];

	/**
	 * Called as the dragged finger of use interaction moves.
	 */
	@Override
	public final void moveTo(float x, float y) {
		if (selected && activePoint != null) {
			activePoint[0] = x;
			activePoint[1] = y;
			
			if (activePoint == pointJ) {
				mappedPoint[0] = pointJ[0];
				mappedPoint[1] = pointJ[1];

				transform.mapPoints(mappedPoint);
				boolean clamped = true;
				// The limit of ±0.95 radiusY keeps the denominator in updateBounds at or above
				// 0.0975. clamped is false exactly when a limit was applied, and only then is J
				// rewritten.
				if (mappedPoint[1] > radiusY * 0.95f) {
					mappedPoint[1] = radiusY * 0.95f;
					clamped = false;
				}
				// limit the upper part of the ellipse
				if (mappedPoint[1] < radiusY * -0.95f) {
					mappedPoint[1] = radiusY * -0.95f;
					clamped = false;
				}
				if (!clamped) {
					inverseTransform.mapPoints(mappedPoint);
					pointJ[0] = mappedPoint[0];
					pointJ[1] = mappedPoint[1];
				}
			} else {
				// placeHandle still uses the old radii, so J's distance scales by new length over
				// old length: growing HD from 200 to 300 turns a radiusX of 50 into 75.
				placeHandle();
			}

			updateTransform();
			updateBounds();
		}
	}

	private Matrix inverseTransform = new Matrix();
	private Matrix transform = new Matrix();
	private float[] offset = new float[2];
	private float[] matrixValues = new float[9];

	@Override
	public final void draw(Canvas canvas, Matrix matrix, float[] touchPoint, float zoom, boolean drawLabel) {
		canvas.save(Canvas.MATRIX_SAVE_FLAG);

		matrix.getValues(matrixValues);
		// Only the translation and scale parts of the view matrix are applied.
		canvas.translate(matrixValues[Matrix.MTRANS_X], matrixValues[Matrix.MTRANS_Y]);
		canvas.scale(matrixValues[Matrix.MSCALE_X], matrixValues[Matrix.MSCALE_Y]);
		
		canvas.translate(offset[0], offset[1]);
		canvas.rotate(rotation);
		// Drawing at 1/zoom keeps strokes and handles at a fixed screen size, and multiplying the
		// bounds by zoom keeps the oval at image size.
		canvas.scale(1f / zoom, 1f / zoom);

		scaledBounds.left = bounds.left * zoom;
		scaledBounds.top = bounds.top * zoom;
		scaledBounds.right = bounds.right * zoom;
		scaledBounds.bottom = bounds.bottom * zoom;
		
		canvas.drawOval(scaledBounds, dashedPaint);
		canvas.drawOval(scaledBounds, blackDashPaint);

		handlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
		float handle = 3 * density;
		canvas.drawCircle(0, -radiusY * zoom, handle, handlePaint);
		canvas.drawCircle(0, radiusY * zoom, handle, handlePaint);
		canvas.drawCircle(-radiusX * zoom, 0, handle, handlePaint);
		canvas.drawCircle(radiusX * zoom, 0, handle, handlePaint);
		handlePaint.setStyle(Paint.Style.FILL);
		
		drawLabel(canvas, zoom, primaryLabel, +1, 1.5f);
		drawLabel(canvas, zoom, secondaryLabel, -1, -0.5f);

		handlePaint.setStyle(Paint.Style.STROKE);

		canvas.restore();
	}
	
	/** Sets centerCoords to the middle of the vertical axis. */
	public final void computeCenter() {
		getPosition();
	}

	@Override
	public final void attach(MoveMarkerView view) {
		// Stores a reference, so later changes to the view's image matrix are seen here.
		viewMatrix = view.imageMatrix;
	}
	
	@Override
	public final void setSelected(boolean selected) {
		this.selected = selected;
		// Deselecting snaps J back onto the axis perpendicular to HD.
		if (!selected) {
			placeHandle();
		}
	}
	
	private RectF bounds = new RectF();
	private RectF scaledBounds = new RectF();

	public final boolean contains(float[] point) {
		mappedPoint[0] = point[0];
		mappedPoint[1] = point[1];

		transform.mapPoints(mappedPoint);
		return mappedPoint[0] * mappedPoint[0] / (radiusX * radiusX) + mappedPoint[1] * mappedPoint[1] / (radiusY * radiusY) < 1;
	}
	
	@Override
	public final boolean hitTest(float[] touchPoint, float[] unused, float[] result) {
		mappedPoint[0] = touchPoint[0];
		mappedPoint[1] = touchPoint[1];
		// The touch is taken from view to image coordinates, then into the ellipse frame.
		viewMatrix.invert(inverseViewMatrix);
		inverseViewMatrix.mapPoints(mappedPoint);
		transform.mapPoints(mappedPoint);

		// zoom is the inverse of the view scale, so disty is 25 dp on screen, expressed in image
		// units.
		float zoom = 1 / viewMatrix.mapRadius(1);
		float disty = 25 * density * zoom;

		if (VectorUtils.distance(mappedPoint, new float[] { 0, radiusY }) < disty) {
			return selectPoint(pointD, result);
		} else if (VectorUtils.distance(mappedPoint, new float[] { 0, -radiusY }) < disty) {
			return selectPoint(pointH, result);
		} else {
			if (mappedPoint[1] == 0) {
				nearest[0] = radiusX;
				nearest[1] = 0;
			}
			if (mappedPoint[0] == 0) {
				nearest[0] = 0;
				nearest[1] = radiusY;
			}
			// The nearest outline point is taken along the ray from the centre, using x² =
			// a²b²/(a²m² + b²) for y = m·x. With radii 50 and 100, a touch at (60,0) gives (50,0),
			// 10 away.
			final float m = mappedPoint[1] / mappedPoint[0];
			final float div = radiusX * radiusX * m * m + radiusY * radiusY;
			final float nearestX = (radiusX * radiusX) * (radiusY * radiusY) / div;

			nearest[0] = mappedPoint[0] > 0 ? (float) Math.sqrt(nearestX) : -(float) Math.sqrt(nearestX);
			nearest[1] = m * nearest[0];

			if (VectorUtils.distance(mappedPoint, nearest) < disty) {
				// J is placed on the outline and mapped back to image coordinates.
				pointJ[0] = nearest[0];
				pointJ[1] = nearest[1];
				transform.invert(inverseTransform);
				inverseTransform.mapPoints(pointJ);

				return selectPoint(pointJ, result);
			} else {
				activePoint = null; // we'd better put that here
				return false;
			}
		}
	}

	@Override
	public final float[] getPosition() {
		center[0] = (pointH[0] + pointD[0]) / 2;
		center[1] = (pointH[1] + pointD[1]) / 2;
		return center;
	}

	@Override
	public final boolean isVisible() {
		return false;
	}

	private void updateTransform() {
		// The angle in degrees that rotates the H-D axis onto the vertical, with D at the bottom.
		final float angle = (float) Math.atan2(pointD[0] - pointH[0], pointD[1] - pointH[1]) * 180f / 3.1415927f;
		// offset first holds the negated H–D midpoint for the translate. It is flipped back
		// afterwards so draw can translate to the centre.
		offset[0] = -(pointH[0] + pointD[0]) / 2;
		offset[1] = -(pointH[1] + pointD[1]) / 2;
		transform.setTranslate(offset[0], offset[1]);
		// The rotation brings D below the centre: with H (100,100) and D (200,100), angle is 90
		// and D maps to (0,50).
		transform.postRotate(angle);
		// The canvas rotates the opposite way, to draw the upright ellipse back onto the image.
		rotation = -angle;
		offset[0] = -offset[0];
		offset[1] = -offset[1];
		transform.invert(inverseTransform);
	}

	/**
	 * Places pointJ on the ellipse, perpendicular to the H-D axis at its center.
	 */
	public final void placeHandle() {
		// (Dy−Hy, −(Dx−Hx)) divided by the axis length 2·radiusY is a unit vector perpendicular to
		// HD, and J goes radiusX along it from the centre.
		float handleX = radiusX * (pointD[1] - pointH[1]) / (radiusY * 2);
		float handleY = -radiusX * (pointD[0] - pointH[0]) / (radiusY * 2);

		pointJ[0] = handleX + (pointH[0] + pointD[0]) / 2;
		pointJ[1] = handleY + (pointH[1] + pointD[1]) / 2;
	}
}
