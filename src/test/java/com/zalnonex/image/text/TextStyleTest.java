/*
 * Checks that TextStyle reads and writes protobuf wire data. An enum number it doesn't know leaves
 * that field at its default with the presence bit clear, yet the number survives re-serialization.
 * A builder marks only the fields it was given as present.
 */
package com.zalnonex.image.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.junit.Test;

public class TextStyleTest {

  @Test
  public void parsesEnumFieldsAndKeepsAnUnknownEnumNumber() throws Exception {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    CodedOutputStream out = CodedOutputStream.newInstance(bytes);
    out.writeEnum(1, 77);                 // no FontFamily has number 77
    out.writeEnum(2, 3);                  // RIGHT
    out.writeFixed32(3, 24);
    out.writeFloat(5, 1.5f);
    out.flush();

    // The stream holds 14 bytes: each of the four fields takes one tag byte, plus 1, 1, 4 and 4
    // value bytes.
    TextStyle style = TextStyle.parseFrom(bytes.toByteArray());
    assertEquals(FontFamily.DEFAULT, style.fontFamily);
    // Bit 0x1 is the font family's presence bit, and it stays clear because 77 matched no
    // constant.
    assertEquals(0, style.bitField0_ & 0x1);
    assertEquals(Alignment.RIGHT, style.alignment);
    assertEquals(24, style.fontSize);
    assertEquals(1.5f, style.lineSpacing, 0);

    TextStyle copy = TextStyle.parseFrom(style.toByteArray());
    assertEquals(Alignment.RIGHT, copy.alignment);
    assertTrue(Arrays.equals(style.toByteArray(), copy.toByteArray()));
    // The unknown number 77 is written back, so a newer reader still sees it.
    assertEquals(style.getSerializedSize(), bytes.size());
    assertFalse(copy.toByteArray().length < bytes.size());
  }

  @Test
  public void builderSetsOnlyTheFieldsGiven() throws Exception {
    TextStyle style = TextStyle.newBuilder().setFontFamily(FontFamily.SERIF_BOLD)
        .setFontColor(0xff00ff00).build();
    TextStyle read = TextStyle.parseFrom(style.toByteArray());
    assertEquals(FontFamily.SERIF_BOLD, read.fontFamily);
    assertEquals(0xff00ff00, read.fontColor);
    assertEquals(Alignment.LEFT, read.alignment);
    // The font family sets bit 0x1 and the font colour sets bit 0x8. Alignment has no bit set and
    // reads as LEFT.
    assertEquals(0x1 | 0x8, read.bitField0_);
  }
}
