package com.appspot.swisscodemonkeys.warp.render;

import android.content.Context;
import android.graphics.Matrix;

import com.appspot.swisscodemonkeys.warp.BaseApplication;
import com.appspot.swisscodemonkeys.warp.geometry.Polygon;
import com.appspot.swisscodemonkeys.warp.helpers.ChoiceItem;
import com.appspot.swisscodemonkeys.warp.proto.Amount;
import com.appspot.swisscodemonkeys.warp.proto.DeformParams;
import com.appspot.swisscodemonkeys.warp.proto.StrokeProto;
import com.appspot.swisscodemonkeys.warp.proto.StrokeProtoBuilder;
import com.appspot.swisscodemonkeys.warp.proto.WarpParams;
import com.appspot.swisscodemonkeys.warp.proto.WarpParamsBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * A layer in a warp: an item with start and end transforms and start and end
 * alpha values.
 */
public class WarpLayer{
    private static final String tag = WarpLayer.class.getSimpleName();

    private Transform startTransform;
    private Transform endTransform;
    int maxAlpha;
    int minAlpha;
    public final Context context;

    private float translateX = 0;
    private float translateY = 0;
    private float scale = 1;
    private float rotation = 0;
    private Amount metadata;
    public ChoiceItem info; // Stroke item.
    public Renderer renderer;
    public Matrix matrix; // Global affine transformation matrix for this stroke.

    public Matrix baseMatrix = null;

    /** An identity matrix. */
    public static final Matrix identity = new Matrix();

    /**
     * Private constructor. See {@link #fromList(List, Context)}.
     *
     * @param proto stroke data object.
     * @param context Context.
     */
    private WarpLayer(StrokeProto proto, Context context) {
        this.context = context;
        this.minAlpha = proto.minAlpha_;
        this.maxAlpha = proto.maxAlpha_;
        this.startTransform = new MatrixTransform(proto.start_);
        this.endTransform = new MatrixTransform(proto.end_);

        // The name field holds either a String or an encoded byte form; the byte form is decoded
        // and stored back only when it is valid UTF-8.
        final Object nameField = proto.name_;
        String name;
        if (nameField instanceof String) {
            name = (String) nameField;
        } else {
            final com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) nameField;
            name = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                // cache the result.
                proto.name_ = name;
            }
        }
        // Looks up the item by name; the renderer comes from that item, not from the stored data.
        this.info = BaseApplication.getResource(name);

        this.renderer = info.icon;

        if (proto.hasMetadata()) {
            this.metadata = proto.metadata_;
        }

        // The stored parameters must hold at least nine values, which form the 3x3 base matrix.
        if (proto.hasParams()) {
            baseMatrix = new Matrix();
            final float[] values = new float[9];
            for (int i = 0; i < 9; i++) {
                values[i] = proto.params_.values_.get(i).floatValue();
            }
            baseMatrix.setValues(values);

            this.translateX = proto.params_.translateX_;
            this.translateY = proto.params_.translateY_;
            this.scale = proto.params_.scale_;
            this.rotation = proto.params_.rotation_;
        }
        // The matrix starts empty; applyTo must run before anything reads it.
        this.resetMatrix();
    }

    /**
     * Constructs a new layer with a potential difference in start and end
     * transforms.
     *
     * @param info stroke information object.
     * @param startTransform transform for the beginning of the drawing
     *            operation.
     * @param endTransform transform for the end of the drawing
     *        operation.
     * @param context Context.
     */
    private WarpLayer(ChoiceItem info, Transform startTransform,
            Transform endTransform, Context context) {
        this.info = info;
        this.renderer = info.icon;
        this.context = context.getApplicationContext();

        this.startTransform = startTransform;
        this.endTransform = endTransform;

        // New layers always use the full alpha range, 0 to 255.
        this.minAlpha = 0;
        this.maxAlpha = 255;

        this.resetMatrix();
    }

    /**
     * Constructor.
     *
     * @param info stroke information object.
     * @param transform transform for the the drawing operation.
     * @param context Context.
     */
    public WarpLayer(ChoiceItem info, Transform transform,
            Context context) {
        // Passing the same object for start and end lets computeMatrix skip interpolation.
        this(info, transform, transform, context);
    }

    /**
     * Constructs a stroke list from a protobuf stroke list. Any strokes that
     * fail to convert are skipped silently.
     *
     * @param strokeList the list to convert.
     * @param context Context object.
     * @return the converted list.
     */
    public static List<WarpLayer> fromList(List<StrokeProto> strokeList, Context context) {
        final List<WarpLayer> strokes = new ArrayList<WarpLayer>(strokeList.size());
        for (final StrokeProto proto : strokeList) {
            // Catches every exception, so a malformed or unknown stroke is silently left out and
            // the result may be shorter than the input.
            try {
                strokes.add(new WarpLayer(proto, context));
            } catch (Exception ex) {
                // Skip that one.
            }
        }
        return strokes;
    }

    /**
     * Resets the stroke matrix.
     */
    private void resetMatrix() {
        matrix = new Matrix();
    }

    /**
     * Computes the current transform matrix of the layer.
     *
     * @return the computed matrix.
     */
    private Matrix computeMatrix() {
        // Compares by reference: two separate but equal transforms still take the interpolation
        // path.
        if (startTransform == endTransform) {
            return startTransform.getMatrix();
        } else {
            // Always interpolates at 1.0, so the result is the end transform; the matrix returned
            // is reused by the next call.
            return this.startTransform.interpolate(this.endTransform, 1.0f);
        }
    }

    /**
     * Converts the layer to a protobuf layer.
     *
     * @return the converted layer.
     */
    public final StrokeProto toProto() {
        final StrokeProtoBuilder builder = StrokeProto.newBuilder();
        builder.setMinAlpha(minAlpha);
        builder.setMaxAlpha(maxAlpha);

        // The bitField0_ bits 1, 2, 0x10, 0x20 and 0x40 mark start, end, name, metadata and params
        // as present, and are set next to each field.
        final DeformParams start = startTransform.toProto();
        if (start == null) {
            throw new NullPointerException();
        }
        builder.start_ = start;
        builder.bitField0_ |= 1;

        final DeformParams end = endTransform.toProto();
        if (end == null) {
            throw new NullPointerException();
        }
        builder.end_ = end;
        builder.bitField0_ |= 2;

        final String name = info.name;
        if (name == null) {
            throw new NullPointerException();
        }
        builder.bitField0_ |= 0x10;
        builder.name_ = name;

        if (this.metadata != null) {
            final Amount metadata = this.metadata;
            if (metadata == null) {
                throw new NullPointerException();
            }
            builder.metadata_ = metadata;
            builder.bitField0_ |= 0x20;
        }
        // Saves the parameters only when the layer was loaded with a base matrix; a layer created
        // in code never has one.
        if (this.baseMatrix != null) {
            final float[] values = new float[9];
            this.baseMatrix.getValues(values);

            final WarpParamsBuilder paramBuilder = WarpParams.newBuilder();
            for (final float value : values) {
                paramBuilder.ensureValuesIsMutable();
                paramBuilder.values_.add(value);
            }
            paramBuilder.setTranslateX(this.translateX);
            paramBuilder.setTranslateY(this.translateY);
            paramBuilder.setScale(this.scale);
            paramBuilder.setRotation(this.rotation);

            builder.params_ = paramBuilder.buildChecked();
            builder.bitField0_ |= 0x40;
        }

        return builder.buildChecked();
    }

    /**
     * Sets {@link #matrix} to the layer transform followed by the given
     * matrix.
     *
     * @param matrix the matrix to append.
     */
    public final void applyTo(Matrix matrix) {
        // Overwrites the layer matrix each call, so repeated calls never build up.
        this.matrix.set(this.computeMatrix());
        this.matrix.postConcat(matrix);
    }

    /**
     * Creates the full shape of the stroke, not taking in any clipping.
     *
     * @return the shape.
     */
    public final Polygon createShape() {
        // Uses the computed transform only; any matrix set by applyTo is not included.
        return new Polygon(this.renderer.getShape(), this.computeMatrix());
    }
}
