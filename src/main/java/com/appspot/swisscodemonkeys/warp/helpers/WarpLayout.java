/*
 * Derives the full set of face points from ProtoFaceParams, using stored values where present and
 * computing the rest from A, B, their midpoint and D. Order in the constructor matters, because
 * later points are built from earlier ones and offsetPoint reads the fields mid and pointD. Every
 * point array is collected in points, so scale() can resize them in place together with width and
 * height. EntryWriter reads them back through toPointBuilder.
 */
package com.appspot.swisscodemonkeys.warp.helpers;

import android.util.FloatMath;

import com.appspot.swisscodemonkeys.warp.proto.PointBuilder;
import com.appspot.swisscodemonkeys.warp.proto.PointParams;
import com.appspot.swisscodemonkeys.warp.proto.ProtoFaceParams;

import java.util.ArrayList;
import java.util.List;

public class WarpLayout {
	public final float[] pointA, pointB,
						 pointD,
						 pointE;
	final float[] pointF, pointG,
				  pointH,
				  pointJ;
	private final float[] pointP, pointQ;

	// middle point of AB, FG
	public final float[] mid;
	private final float[] fgMid;
	/**
	 * Each of the twelve arrays appears once, so scale() moves each exactly once.
	 */
	public final List<float[]> points;
	// Other names of the same arrays, so that scale() and crop shifts move them too: the eyes
	// (A, B), the mouth marker (E), the chin marker (D) and the eye centre.
	public final float[] leftCoords, leftEye, firstPoint, rightCoords, secondPoint,
						 bottomCoords, nose, fourthPoint, controlPoints,
						 arcCoords, mouth, thirdPoint, eyesCenter;

	public int width, height;
	
	/**
	 * Kept so that EntryWriter can tell which points came from the source.
	 */
	final ProtoFaceParams settings;
	private static final String TAG = WarpLayout.class.getSimpleName();
	
	public WarpLayout(ProtoFaceParams settings) {
		this.settings = settings;

		width = settings.width;
		height = settings.height;

		pointA = settings.hasStartPoint()
			? new float[] { settings.startPoint.x, settings.startPoint.y }
			: new float[] { settings.startX, settings.startY };
		pointB = settings.hasEndPoint()
			? new float[] { settings.endPoint.x, settings.endPoint.y }
			: new float[] { settings.endX, settings.endY };
		mid = midpoint(pointA, pointB);
		pointD = settings.hasTailPoint()
			? new float[] { settings.tailPoint.x, settings.tailPoint.y }
			: new float[] { settings.tailX, settings.tailY };
		// The defaults for F and G need mid and pointD, which offsetPoint reads from the fields,
		// so those two must be assigned first.
		pointF = settings.hasCtrlF()
			? new float[] { settings.ctrlF.x, settings.ctrlF.y }
			: offsetPoint(pointA, pointB);
		pointG = settings.hasCtrlG()
			? new float[] { settings.ctrlG.x, settings.ctrlG.y }
			: offsetPoint(pointB, pointA);
		fgMid = midpoint(pointF, pointG);
		pointP = settings.hasCtrlP()
			? new float[] { settings.ctrlP.x, settings.ctrlP.y }
			: midpoint(mid, pointD);
		// The default E lies 11/16 of the way from mid to D: mid (50,0) and D (50,160) give
		// (50,110). The float operand keeps the division from being integer division.
		pointE = settings.hasMidPoint()
			? new float[] { settings.midPoint.x, settings.midPoint.y }
			: settings.hasMidX() && settings.hasMidY()
				? new float[] { settings.midX, settings.midY }
				: new float[] {
					mid[0] + (pointD[0]-mid[0])*11/16,
					mid[1] + (pointD[1]-mid[1])*11/16 };
		if (settings.hasHandPoint()) {
			pointH = new float[] { settings.handPoint.x, settings.handPoint.y };
		} else if (settings.hasCtrlF() && settings.hasCtrlG()) {
			final float midTailDistance = VectorUtils.distance(pointD, mid);
			final float fgTailDistance = VectorUtils.distance(fgMid, pointD);
			final float factor = 1f / FloatMath.cos(solveAngle(midTailDistance - fgTailDistance, fgTailDistance));
			pointH = new float[] {
				fgMid[0] + 1.05f * factor * (mid[0]-pointD[0]),
				fgMid[1] + factor * 1.05f * (mid[1]-pointD[1]) };
		} else {
			// Otherwise H is D mirrored through mid: mid (50,0) and D (50,160) give (50,−160).
			pointH = new float[] { mid[0]-pointD[0]+mid[0], mid[1]-pointD[1]+mid[1] };
		}

		// compute qj point
		float[][] pointsQJ;
		final float[] midHD = new float[] { (pointH[0]+pointD[0])/2, (pointH[1]+pointD[1])/2 };
		// When pointX is given, J is that point and Q is its mirror image through the midpoint of
		// H and D.
		if (settings.hasPointX()) {
			final float[] pointX = new float[] { settings.pointX.x, settings.pointX.y };
			final float[] pointQ = new float[] {
				midHD[0] + (midHD[0] - pointX[0]),
				midHD[1] - pointX[1] + midHD[1] };
			pointsQJ = new float[][] { pointQ, pointX };
		} else {
			// Otherwise Q and J lie on a segment parallel to FG, centred on the H–D midpoint and
			// two thirds as long as HD. For an HD of 300 they end up 200 apart.
			final float hdDistance = 2f / 3f * VectorUtils.distance(pointH, pointD);
			final float fgDistance = VectorUtils.distance(pointF, pointG);
			final float[] fgVector = new float[] {
				hdDistance / fgDistance * (pointG[0]-pointF[0]),
				hdDistance / fgDistance * (pointG[1]-pointF[1]) };

			final float[] pointJ = new float[] {
				midHD[0] + fgVector[0] / 2,
				midHD[1] + fgVector[1] / 2 };
			final float[] pointQ = new float[] {
				midHD[0] - fgVector[0] / 2,
				midHD[1] - fgVector[1] / 2 };
			pointsQJ = new float[][] { pointQ, pointJ };
		}
		pointQ = pointsQJ[0];
		pointJ = pointsQJ[1];
		leftCoords = leftEye = firstPoint = pointA;
		rightCoords = secondPoint = pointB;
		bottomCoords = nose = fourthPoint = controlPoints = pointE;
		arcCoords = mouth = thirdPoint = pointD;
		eyesCenter = mid;

		points = new ArrayList<float[]>();
		points.add(pointA);
		points.add(pointB);
		points.add(mid);
		points.add(pointD);
		points.add(pointF);
		points.add(pointG);
		points.add(fgMid);
		points.add(pointP);
		points.add(pointE);
		points.add(pointH);
		points.add(pointQ);
		points.add(pointJ);
	}

	static PointBuilder toPointBuilder(float[] point) {
		final PointBuilder builder = PointParams.newBuilder();
		builder.setX(point[0]);
		builder.setY(point[1]);
		return builder;
	}

	private static float[] midpoint(float[] a, float[] b) {
		return new float[] { (a[0]+b[0])/2, (a[1]+b[1])/2 };
	}

	/**
	 * Searches -45..45 degrees in one-degree steps for the angle whose sine ratio
	 * comes closest to b / c; returns it in radians.
	 */
	private static float solveAngle(float b, float c) {
		// All 91 integer degrees are tried, and strict < keeps the lowest angle on ties. A NaN
		// target fails every comparison, so 0 is returned.
		final float target = b / c;
		float minDiff = Float.MAX_VALUE;
		float bestAngle = 0;
		for (float degree = -45; degree <= 45; degree += 1) {
			final float rad = 3.1415927f * degree / 180f;
			final float diff = Math.abs(FloatMath.sin(0.17453294f + rad) / FloatMath.sin(0.9599311f - rad) - target);
			if (diff < minDiff) {
				minDiff = diff;
				bestAngle = rad;
			}
		}
		return bestAngle;
	}

	/**
	 * Places the result 1.75 times the tail-to-root distance from tail, then shifts it by a
	 * quarter of mid→D. With A (0,0), B (100,0) and D at mid, F is (−75,0) and G is (175,0).
	 */
	private float[] offsetPoint(float[] root, float[] tail) {
		final float[] offset = new float[] {
			tail[0] + (root[0] - tail[0]) / 0.4f * 0.7f,
			tail[1] + (root[1] - tail[1]) / 0.4f * 0.7f};
		offset[0] += (pointD[0] - mid[0]) * 0.25f;
		offset[1] += (pointD[1] - mid[1]) * 0.25f;
		return offset;
	}

	public final void scale(float scale) {
		scale(scale, scale);
	}
	
	public final void scale(float sx, float sy) {
		for (float[] point : points) {
			point[0] *= sx;
			point[1] *= sy;
		}

		// Size is rounded: a width of 641 scaled by 0.5 becomes 321.
		width = Math.round(width * sx);
		height = Math.round(height * sy);
	}
}
