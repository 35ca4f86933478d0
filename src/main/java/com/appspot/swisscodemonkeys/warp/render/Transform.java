package com.appspot.swisscodemonkeys.warp.render;

import android.graphics.Matrix;

import com.appspot.swisscodemonkeys.warp.proto.DeformParams;

/**
 * Transformation of the position of a bitmap or point set, typically applied to
 * the drawing matrix.
 */
public interface Transform {
    /**
     * @return the matrix that performs this transform.
     */
    Matrix getMatrix();

    /**
     * Interpolates between two transforms, returning the interpolated matrix.
     *
     * @param transform the transform to interpolate with.
     * @param ratio the interpolation position (0 = first endpoint, 1 = second
     *            endpoint).
     * @return the interpolated matrix.
     */
    Matrix interpolate(Transform transform, float ratio);

    /**
     * Converts this transform to its protobuf format for serialization.
     *
     * @return the protobuf object representing the matrix.
     */
    DeformParams toProto();
}
