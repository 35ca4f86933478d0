package com.appspot.swisscodemonkeys.warp.render;

import android.graphics.Matrix;

import com.appspot.swisscodemonkeys.warp.proto.DeformBuilder;
import com.appspot.swisscodemonkeys.warp.proto.DeformParams;

/**
 * Transform built from scale, rotation and translation, with its matrix
 * cached.
 */
public final class MatrixTransform implements Transform {
    private float rotation;
    private float translateX;
    private float translateY;
    private float scale;

    /**
     * Built once at construction; callers get this same object, so changing it changes the
     * transform.
     */
    Matrix matrix;
    private Matrix cachedMatrix;

    /**
     * Constructor.
     *
     * @param scale the scaling parameter.
     * @param rotation the rotation angle in degrees.
     * @param translateX the x translation.
     * @param translateY the y translation.
     */
    public MatrixTransform(float scale, float rotation, float translateX, float translateY) {
        this.rotation = rotation;
        this.translateX = translateX;
        this.translateY = translateY;
        this.scale = scale;

        this.initMatrix();
    }

    /**
     * Constructor.
     *
     * @param proto deform parameters from a protocol buffer.
     */
    public MatrixTransform(DeformParams proto) {
        this.rotation = proto.rotation_;
        this.scale = proto.scale_;
        this.translateX = proto.translateX_;
        this.translateY = proto.translateY_;

        this.initMatrix();
    }

    /**
     * Linear interpolator.
     *
     * @param v0 one endpoint.
     * @param v1 other endpoint.
     * @param t ratio from 0 to 1.
     * @return the interpolated value.
     */
    private static float lerp(float v0, float v1, float t) {
        return (1.0f - t) * v0 + t * v1;
    }

    /**
     * Performs initialization of all the base fields and matrices.
     */
    private void initMatrix() {
        this.matrix = new Matrix();
        this.matrix.setScale(this.scale, this.scale);
        this.matrix.postRotate(this.rotation);
        this.matrix.postTranslate(this.translateX, this.translateY);

        this.cachedMatrix = new Matrix();
    }

    @Override
    public final Matrix getMatrix() {
        return this.matrix;
    }

    /**
     * Each component is interpolated at the ratio; 1 gives the target transform. A
     * non-MatrixTransform target throws ClassCastException.
     */
    @Override
    public final Matrix interpolate(Transform targetTransform, float ratio) {
        final MatrixTransform transform = (MatrixTransform) targetTransform;
        final float mxRotation = lerp(
                this.rotation,
                transform.rotation,
                ratio);
        final float mxTranslateX = lerp(
                this.translateX,
                transform.translateX,
                ratio);
        final float mxTranslateY = lerp(
                this.translateY,
                transform.translateY,
                ratio);
        final float mxScale = lerp(
                this.scale,
                transform.scale,
                ratio);

        // Writes into this transform's one cached matrix, so each call overwrites the matrix
        // returned by the previous call.
        cachedMatrix.setScale(mxScale, mxScale);
        cachedMatrix.postRotate(mxRotation);
        cachedMatrix.postTranslate(mxTranslateX, mxTranslateY);

        return cachedMatrix;
    }

    @Override
    public final DeformParams toProto() {
        final DeformBuilder deformBuilder = DeformParams.newBuilder();
        deformBuilder.setRotation(this.rotation);
        deformBuilder.setScale(this.scale);
        deformBuilder.setTranslateX(this.translateX);
        deformBuilder.setTranslateY(this.translateY);

        return deformBuilder.build();
    }
}
