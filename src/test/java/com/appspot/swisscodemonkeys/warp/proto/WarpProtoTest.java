/*
 * Round-trip tests of the saved-entry message. A fully populated entry, including a nested face
 * layout, ten points and two strokes with their deform and warp parameters, goes to bytes and
 * back. A sparse message followed by unknown fields is parsed and written again. Builders are
 * filled partly through setters and partly by assigning fields directly with presence bits set by
 * hand in bitField0_. The same data therefore appears under different names on each side; for
 * example, setLeftImage comes back through getOriginalUri.
 */
package com.appspot.swisscodemonkeys.warp.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class WarpProtoTest {

  /**
   * Returns the builder rather than the built point, since the face setters below take builders.
   */
  private static PointBuilder point(float x, float y) {
    return PointParams.newBuilder().setX(x).setY(y);
  }

  private static StrokeProto stroke(String name, float scale, float rotation) {
    StrokeProtoBuilder builder = StrokeProto.newBuilder().setMinAlpha(10).setMaxAlpha(200);
    // start_, end_ and name_ are assigned directly, so their presence is marked by hand further
    // down.
    builder.start_ = DeformParams.newBuilder().setScale(scale).setRotation(rotation)
        .setTranslateX(3).setTranslateY(4).build();
    builder.end_ = DeformParams.newBuilder().setScale(scale * 2).build();
    builder.name_ = name;
    WarpParamsBuilder params = WarpParams.newBuilder().setTranslateX(5).setTranslateY(6)
        .setScale(1.5f).setRotation(30);
    // Fills nine values, 0 through 8; the list is made writable before each add because the
    // builder may still hold an immutable one.
    for (int i = 0; i < 9; i++) {
      params.ensureValuesIsMutable();
      params.values_.add((float) i);
    }
    builder.params_ = params.buildChecked();
    // Marks as present the fields assigned directly rather than through setters. The round trip
    // then checks hasParams true and hasMetadata false, so which bits are set matters.
    builder.bitField0_ |= 0x1 | 0x2 | 0x10 | 0x40;
    return builder.buildChecked();
  }

  private static WarpProto savedEntry() {
    // Face values at a 320 x 440 image size; each setter reappears under another field name when
    // read back, as the test checks.
    ParamsProtoBuilder face = ProtoFaceParams.newBuilder()
        .setLeftEyeX(112).setLeftEyeY(184).setRightX(203).setRightY(185)
        .setMouthX(160).setBottomY(283).setChinX(161).setArcY(352)
        .setEyeDistance(91f).setMidPointX(160).setCenterY(184)
        .setImageWidth(320).setHeight(440)
        .setTailPoint(point(7, 8)).setHandPoint(point(160, 32)).setSidePoint(point(258, 192));
    face.startPoint = point(1, 2).build();
    face.endPoint = point(3, 4).build();
    face.midPoint = point(5, 6).build();
    face.ctrlF = point(9, 10).build();
    face.ctrlG = point(11, 12).build();
    face.ctrlP = point(13, 14).build();
    // One bit for each of the six points assigned directly above.
    face.bitField0_ |= 0x2000 | 0x4000 | 0x8000 | 0x20000 | 0x40000 | 0x80000;

    FaceBuilder builder = WarpProto.newBuilder()
        .setLeftImage("content://media/1").setRightImage("content://media/2")
        .setFaceParams(face.build());
    // Marks the directly assigned name, title and displacement path as present.
    builder.bitField0_ |= 4 | 8 | 0x20;
    builder.name = "EXAMPLE_MALE";
    builder.title = "EXAMPLE_RESULT";
    builder.displacementPath = "warp_1.dsp";
    // The stroke list is made writable before the direct adds.
    builder.ensureStrokesIsMutable();
    builder.strokes.add(stroke("EYEPATCH", 1.25f, 10));
    builder.strokes.add(stroke("HAT1", 0.5f, -20));
    return builder.build();
  }

  @Test
  public void savedEntryKeepsEveryFieldThroughBytes() throws Exception {
    byte[] bytes = savedEntry().toByteArray();
    WarpProto read = WarpProto.parseFrom(new ByteArrayInputStream(bytes));

    // The left image reads back through getOriginalUri and the right image through getUri.
    assertEquals("content://media/1", read.getOriginalUri());
    assertEquals("content://media/2", read.getUri());
    assertTrue(read.hasOriginal() && read.hasWarped());
    assertEquals("EXAMPLE_MALE", read.getEffect());
    assertEquals("EXAMPLE_RESULT", read.getResultEffect());
    assertEquals("warp_1.dsp", read.getParamsFileName());

    assertTrue(read.hasLayoutData());
    // setLeftEyeX/Y read back as startX/Y (112, 184), the right point as endX/Y (203, 185), mouthX
    // with bottomY as midX/Y (160, 283), and chinX with arcY as tailX/Y (161, 352).
    ProtoFaceParams face = read.layoutData;
    assertEquals(112, face.startX);
    assertEquals(184, face.startY);
    assertEquals(203, face.endX);
    assertEquals(185, face.endY);
    assertEquals(160, face.midX);
    assertEquals(283, face.midY);
    assertEquals(161, face.tailX);
    assertEquals(352, face.tailY);
    assertEquals(91f, face.eyeDistance, 0);
    assertEquals(160, face.midPointX);
    assertEquals(184, face.midPointY);
    assertEquals(320, face.width);
    assertEquals(440, face.height);
    // One coordinate of each point is spot-checked; those set through setters and those assigned
    // directly must both survive.
    assertEquals(2f, face.startPoint.y, 0);
    assertEquals(3f, face.endPoint.x, 0);
    assertEquals(6f, face.midPoint.y, 0);
    assertEquals(7f, face.tailPoint.x, 0);
    assertEquals(10f, face.ctrlF.y, 0);
    assertEquals(11f, face.ctrlG.x, 0);
    assertEquals(14f, face.ctrlP.y, 0);
    assertEquals(32f, face.handPoint.y, 0);
    // The side point set by setSidePoint reads back as pointX.
    assertEquals(258f, face.pointX.x, 0);
    assertTrue(face.hasStartPoint() && face.hasEndPoint() && face.hasMidPoint()
        && face.hasTailPoint() && face.hasCtrlF() && face.hasCtrlG() && face.hasCtrlP()
        && face.hasHandPoint() && face.hasPointX() && face.hasStartX() && face.hasTailY());

    assertEquals(2, read.layers.size());
    StrokeProto hat = read.layers.get(1);
    // The name may come back as a String or as undecoded bytes, so both forms are accepted.
    assertEquals("HAT1", hat.name_ instanceof String ? hat.name_ : ((ByteString) hat.name_).toStringUtf8());
    assertEquals(10, hat.minAlpha_);
    assertEquals(200, hat.maxAlpha_);
    assertEquals(0.5f, hat.start_.scale_, 0);
    assertEquals(-20f, hat.start_.rotation_, 0);
    assertEquals(3f, hat.start_.translateX_, 0);
    assertEquals(4f, hat.start_.translateY_, 0);
    // The end scale was set to scale * 2, so 0.5 becomes 1.
    assertEquals(1f, hat.end_.scale_, 0);
    assertTrue(hat.hasParams());
    assertFalse(hat.hasMetadata());
    assertEquals(9, hat.params_.values_.size());
    // The last of the nine values, index 8, holds 8.
    assertEquals(8f, hat.params_.values_.get(8), 0);
    assertEquals(5f, hat.params_.translateX_, 0);
    assertEquals(6f, hat.params_.translateY_, 0);
    assertEquals(1.5f, hat.params_.scale_, 0);
    assertEquals(30f, hat.params_.rotation_, 0);
  }

  @Test
  public void unsetFieldsStayUnsetAndUnknownFieldsSurvive() throws Exception {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // Only the image URI is set; two fields with tags 99 and 100 are then appended to the same
    // byte stream, which parses as one message.
    WarpProto.newBuilder().setImageUri("file:/a.jpg").build().writeTo(bytes);
    CodedOutputStream extra = CodedOutputStream.newInstance(bytes);
    extra.writeString(99, "from a newer version");
    extra.writeInt32(100, 42);
    extra.flush();

    WarpProto read = WarpProto.parseFrom(new ByteArrayInputStream(bytes.toByteArray()));
    // Absent fields report has false, string fields give the empty default and the stroke list is
    // empty.
    assertFalse(read.hasResultUri());
    assertFalse(read.hasLayoutData());
    assertEquals("", read.getParamsFileName());
    assertTrue(read.layers.isEmpty());

    // Rebuilding and serializing must give identical bytes, so unknown fields have to be kept and
    // written back after the known ones in their original order.
    byte[] again = read.toBuilder().build().toByteArray();
    assertEquals(ByteString.copyFrom(bytes.toByteArray()), ByteString.copyFrom(again));
  }
}
