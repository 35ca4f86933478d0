/*
 * Builds a WarpProto from a WarpEntry and stores it in the gallery directory. write saves both
 * bitmaps and the optional displacement, and records their references. It writes back only the
 * layout points that the source settings carried, and adds one stroke per layer. It then writes to
 * a temporary file, which is renamed to warp_<time>. Any throwable becomes a null result, so null
 * means the save failed.
 */
package com.appspot.swisscodemonkeys.warp.helpers;

import android.content.Context;

import com.appspot.swisscodemonkeys.warp.proto.FaceBuilder;
import com.appspot.swisscodemonkeys.warp.proto.ParamsProtoBuilder;
import com.appspot.swisscodemonkeys.warp.proto.ProtoFaceParams;
import com.appspot.swisscodemonkeys.warp.proto.StrokeProto;
import com.appspot.swisscodemonkeys.warp.proto.WarpProto;
import com.appspot.swisscodemonkeys.warp.render.WarpLayer;
import com.appspot.swisscodemonkeys.warp.tool.ImageSaver;

import java.io.File;

public class EntryWriter {
	@SuppressWarnings("unused") private static final String TAG = EntryWriter.class.getSimpleName();
	
	private final ImageSaver imageSaver;
	private final StorageLayout storage;
	private final DisplacementWriter displacementWriter;
	
	public EntryWriter(Context context, StorageLayout storage) {
		this.imageSaver = new ImageSaver(context);
		this.storage = storage;
		this.displacementWriter = new DisplacementWriter(storage.galleryDir);
	}
	
	public final WarpProto write(WarpEntry entry) {
		try {
			WarpProto proto;
			// The same timestamp names both the displacement file and the entry file.
			long time = System.currentTimeMillis();
			
			FaceBuilder builder = WarpProto.newBuilder();
			
			// image refs
			String rightRef = imageSaver.saveBitmap(entry.rightBitmap, entry.rightName, entry.folder).toString();
			builder.setRightImage(rightRef);
			String leftRef = imageSaver.saveBitmap(entry.leftBitmap, entry.leftName, entry.folder).toString();
			builder.setLeftImage(leftRef);
			if (entry.displacement != null) {
				String displacementRef = displacementWriter.writeDisplacement(entry.displacement, time);
				// Throwing here sends control to the outer catch, so write returns null.
				if (displacementRef == null) throw new NullPointerException();
				// Sets the field directly and ORs its bit into bitField0_.
				builder.bitField0_ |= 0x00000020;
				builder.displacementPath = displacementRef;
			}

			// params
			WarpLayout layout = entry.layout;
			ParamsProtoBuilder paramsBuilder = ProtoFaceParams.newBuilder();
			// A point is written only if the source had it, either as a message or as both
			// coordinates. The value comes from the layout's current arrays, so later moves and
			// scale() calls are kept.
			if (layout.settings.hasStartPoint() || (layout.settings.hasStartX() && layout.settings.hasStartY())) {
				paramsBuilder.startPoint = WarpLayout.toPointBuilder(layout.pointA).build();
				paramsBuilder.bitField0_ |= 0x00002000;
			}
			if (layout.settings.hasEndPoint() || (layout.settings.hasEndX() && layout.settings.hasEndY())) {
				paramsBuilder.endPoint = WarpLayout.toPointBuilder(layout.pointB).build();
				paramsBuilder.bitField0_ |= 0x00004000;
			}
			if (layout.settings.hasMidPoint() || (layout.settings.hasMidX() && layout.settings.hasMidY())) {
				paramsBuilder.midPoint = WarpLayout.toPointBuilder(layout.pointE).build();
				paramsBuilder.bitField0_ |= 0x00008000;
			}
			if (layout.settings.hasTailPoint() || (layout.settings.hasTailX() && layout.settings.hasTailY())) {
				paramsBuilder.setTailPoint(WarpLayout.toPointBuilder(layout.pointD));
			}
			// F and G are written only when they came in the settings, not when they were
			// computed.
			if (layout.settings.hasCtrlG()) {
				paramsBuilder.ctrlG = WarpLayout.toPointBuilder(layout.pointG).build();
				paramsBuilder.bitField0_ |= 0x00040000;
			}
			if (layout.settings.hasCtrlF()) {
				paramsBuilder.ctrlF = WarpLayout.toPointBuilder(layout.pointF).build();
				paramsBuilder.bitField0_ |= 0x00020000;
			}
			if (layout.settings.hasPointX()) {
				paramsBuilder.setPointX(
					WarpLayout.toPointBuilder(layout.pointJ));
			}
			if (layout.settings.hasHandPoint()) {
				paramsBuilder.setHandPoint(
					WarpLayout.toPointBuilder(layout.pointH));
			}
			paramsBuilder.setHeight(layout.height);
			paramsBuilder.setWidth(layout.width);
			builder.setFaceParams(paramsBuilder.build());

			// layers
			if (entry.layers != null) for (WarpLayer layer : entry.layers) {
				StrokeProto strokeProto = layer.toProto();
				if (strokeProto == null) throw new NullPointerException();
				builder.ensureStrokesIsMutable();
				builder.strokes.add(strokeProto);
			}

			proto = builder.build();
			String baseFolderPath = storage.galleryDir;
			// The entry gets its warp_ name only after writeToFile has returned.
			String tmpPath = baseFolderPath + "/tmp_entry";
			VectorUtils.writeToFile(proto, tmpPath);
			
			File tmp = new File(tmpPath);
			// A failed rename aborts with null. An empty file is deleted, and if no file exists
			// the proto is still returned.
			if (tmp.exists() && tmp.length() > 0) {
				if (!tmp.renameTo(new File(baseFolderPath + "/warp_" + time))) throw new NullPointerException();
			} else if (tmp.exists() && tmp.length() == 0) {
				try {
					tmp.delete();
				} catch (Throwable t) {
					// leave the file
				}
			}
			return proto;
		} catch (Throwable t) {
			// any failure while saving yields no entry
		}
		return null;
	}
	
}
