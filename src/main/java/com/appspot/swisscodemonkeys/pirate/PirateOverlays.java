/*
 * Extends the base storage layout with a typeface and the pirate folder name, and fills the two
 * maps the base class hands in. addEffects adds two example face photos with their landmark
 * positions. addTemplates adds each overlay template under its name. Each template is a ChoiceItem
 * holding a renderer: beards and hats use offset or scaled renderers, two of them combined in a
 * DualRenderer, and the skin marks wrap a centered or offset renderer in a ColorMatchRenderer with
 * a list of spot coordinates.
 */
package com.appspot.swisscodemonkeys.pirate;

import android.graphics.RectF;
import android.graphics.Typeface;

import com.appspot.swisscodemonkeys.warp.geometry.Polygon;
import com.appspot.swisscodemonkeys.warp.helpers.ChoiceItem;
import com.appspot.swisscodemonkeys.warp.helpers.ImageInfo;
import com.appspot.swisscodemonkeys.warp.helpers.StorageLayout;
import com.appspot.swisscodemonkeys.warp.proto.ParamsProtoBuilder;
import com.appspot.swisscodemonkeys.warp.proto.ProtoFaceParams;
import com.appspot.swisscodemonkeys.warp.render.CenteredRenderer;
import com.appspot.swisscodemonkeys.warp.render.ColorMatchRenderer;
import com.appspot.swisscodemonkeys.warp.render.DualRenderer;
import com.appspot.swisscodemonkeys.warp.render.OffsetRenderer;
import com.appspot.swisscodemonkeys.warp.render.ScaledRenderer;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Configuration of entries for the Pirate.
 */
public final class PirateOverlays extends StorageLayout {
  
  /**
   * Read by the gallery and marker screens through BaseApplication.getConfig(); it holds the bold
   * default or the bundled font, as chosen in PirateApplication.
   */
  final Typeface typeface;
  
  public PirateOverlays(String settingName, String shareMessage, String shareMessageTwitter,
      String appName, String appUrl, Typeface typefaceOverride) {
    super(settingName, shareMessage, shareMessageTwitter, appName, appUrl);
    this.typeface = typefaceOverride;
    
    // Assigned after the super call, so it replaces whatever the base constructor stored in this
    // inherited field.
    this.defaultFolderName = "pirate";
  }

	@Override
	protected final void addEffects(Map<String, ImageInfo> effects) {
		// Landmarks are pixel positions within the example image; this image is 400 by 492, and
		// every x and y below fits inside it.
		ParamsProtoBuilder paramsBuilder = ProtoFaceParams.newBuilder();
		paramsBuilder.setLeftEyeX(151);
		paramsBuilder.setLeftEyeY(229);
		paramsBuilder.setRightEyeX(248);
		paramsBuilder.setRightEyeY(229);
		paramsBuilder.setMouthX(202);
		paramsBuilder.setMouthY(334);
		paramsBuilder.setChinX(200);
		paramsBuilder.setChinY(407);
		// Derived rather than typed in: 248 - 151 gives an eye distance of 97.
		paramsBuilder.setEyeDistance(paramsBuilder.rightEyeX - paramsBuilder.leftEyeX);
		paramsBuilder.setFaceCenterX(200);
		paramsBuilder.setFaceCenterY(226);
		paramsBuilder.setImageWidth(400);
		paramsBuilder.setImageHeight(492);
		ImageInfo male = new ImageInfo(
		    R.drawable.example1, "EXAMPLE_MALE", paramsBuilder.build());
		// Keyed by the entry's name field, so a second put with the same name would replace this
		// entry.
		effects.put(male.name, male);

		// The second example sets the same fields; its eyes are not level, sitting at y 262 and
		// 260.
		paramsBuilder = ProtoFaceParams.newBuilder();
		paramsBuilder.setLeftEyeX(135);
		paramsBuilder.setLeftEyeY(262);
		paramsBuilder.setRightEyeX(238);
		paramsBuilder.setRightEyeY(260);
		paramsBuilder.setMouthX(190);
		paramsBuilder.setMouthY(360);
		paramsBuilder.setChinX(194);
		paramsBuilder.setChinY(426);
		// Here 238 - 135 gives 103.
		paramsBuilder.setEyeDistance(paramsBuilder.rightEyeX - paramsBuilder.leftEyeX);
		paramsBuilder.setFaceCenterX(188);
		paramsBuilder.setFaceCenterY(263);
		paramsBuilder.setImageWidth(400);
		// This image is 400 by 500, taller than the first.
		paramsBuilder.setImageHeight(500);
		ImageInfo female = new ImageInfo(
		    R.drawable.example2, "EXAMPLE_FEMALE", paramsBuilder.build());
		effects.put(female.name, female);
	}

  @Override
  protected final void addTemplates(Map<String, ChoiceItem> patterns) {
    {
      // Each template sits in its own block so the local name can be reused; the map key and the
      // ChoiceItem name are the same string.
      final String name = "EYEPATCH";
      // Map.put replaces any earlier entry under the same key, so each name must be unique for
      // every template to be kept.
      patterns.put(
          name,
          new ChoiceItem(
              name,
              new OffsetRenderer(
                  R.drawable.eyepatch, 0.51f,
                  52, 138)));
    }
    {
      final String name = "BEARD1";
      patterns.put(
          name,
          new ChoiceItem(
              name,
              new OffsetRenderer(
                  R.drawable.pirate_beard01_256, 0.87f,
                  45, 165)));
    }
    {
      final String name = "BEARD2";
      patterns.put(
          name,
          new ChoiceItem(
              name,
              new OffsetRenderer(
                  R.drawable.pirate_beard02_256, 0.63f,
                  60, 270)));
    }
    {
      // BEARD3 layers two drawables: the DualRenderer is given the scaled second part first and
      // the offset first part second.
      final String name = "BEARD3";
      OffsetRenderer part1 =
          new OffsetRenderer(
              R.drawable.pirate_beard03_part1_256, 0.74f,
              48, 170);
      // The position is written as sums, 44 + 110 = 154 and 78 + 20 = 98; BEARD4 uses the same
      // values and the same 0.55f.
      ScaledRenderer part2 =
          new ScaledRenderer(
              R.drawable.pirate_beard03_part2_256,
              44 + 110, 78 + 20,
              0.55f);
      patterns.put(
          name,
          new ChoiceItem(
              name,
              new DualRenderer(part2, part1)));
    }
    {
      // BEARD4 repeats the BEARD3 structure with its own pair of drawables and slightly different
      // offset arguments.
      final String name = "BEARD4";
      OffsetRenderer part1 =
          new OffsetRenderer(
              R.drawable.pirate_beard04_part1_256, 0.76f,
              46, 170);
      ScaledRenderer part2 =
          new ScaledRenderer(
              R.drawable.pirate_beard04_part2_256,
              44 + 110, 78 + 20,
              0.55f);
      patterns.put(
          name,
          new ChoiceItem(
              name,
              new DualRenderer(part2, part1)));
    }
    {
      // BEARD5 is the first part of BEARD3 on its own, with identical arguments, so it draws
      // without the second drawable.
      final String name = "BEARD5";
      patterns.put(
          name,
          new ChoiceItem(
              name,
              new OffsetRenderer(
                  R.drawable.pirate_beard03_part1_256, 0.74f,
                  48, 170)));
    }
    {
      // Likewise, BEARD6 is the first part of BEARD4 on its own.
      final String name = "BEARD6";
      patterns.put(
          name,
          new ChoiceItem(
              name,
              new OffsetRenderer(
                  R.drawable.pirate_beard04_part1_256, 0.76f,
                  46, 170)));
    }
    {
      // The goatee is a single OffsetRenderer, like BEARD1 and BEARD2.
      final String name = "BEARD7";
      patterns.put(
          name,
          new ChoiceItem(
              name,
              new OffsetRenderer(
                  R.drawable.goatee01_256, 0.38f,
                  103, 290)));
    }

    {
      // The mustache uses a ScaledRenderer alone; its position sums to 155 and 48.
      final String name = "BEARD8";
      patterns.put(
          name,
          new ChoiceItem(
              name,
              new ScaledRenderer(
                      R.drawable.pirate_mustache01,
                      111 + 44, 33 + 15,
                      0.60f)));
    }

    {
      // All three hats use OffsetRenderer with negative last two arguments, unlike every beard
      // offset renderer.
      final String name = "HAT1";
      patterns.put(
          name,
          new ChoiceItem(
              name,
              new OffsetRenderer(
                  R.drawable.hat01_256, 0.90f,
                  -40, -20)));
    }
    {
      final String name = "HAT2";
      patterns.put(
          name,
          new ChoiceItem(
              name,
              new OffsetRenderer(
                  R.drawable.hat02_256, 1.06f,
                  -120, -60)));
    }
    {
      final String name = "HAT3";
      patterns.put(
          name,
          new ChoiceItem(
              name,
              new OffsetRenderer(
                  R.drawable.hat03_256, 1.05f,
                  -60, -45)));
    }

    {
      // Spots are integer x,y pairs handed to ColorMatchRenderer together with the wrapped
      // renderer; this template has two.
      final String name = "BLACK_EYE";
      List<int[]> spots = Arrays.asList(
          new int[] { 95, 75 },
          new int[] { 20, 30 });
      // Unlike the other skin marks, the black eye wraps an OffsetRenderer, which is given an
      // eight-point outline polygon and the final arguments 84 + 84 = 168 and 80 + 80 = 160.
      patterns.put(
          name,
          new ChoiceItem(
              name,
              new ColorMatchRenderer(
                  new OffsetRenderer(
                      R.drawable.blackeye3,
                      new Polygon(Arrays.asList(
                          new float[][] {
                              new float[] { 42, 12 },
                              new float[] { 78, 12 },
                              new float[] { 116, 36 },
                              new float[] { 116, 61 },
                              new float[] { 87, 80 },
                              new float[] { 40, 81 },
                              new float[] { 13, 56 },
                              new float[] { 13, 36 },
                          })),
                      0.60f,
                      84  + 84, 80 + 80),
                  spots)));
    }
    {
      // The pimple's outline is a rectangle from (17, 10) to (38, 29), 21 wide and 19 tall; both
      // spots lie on its edges, one on the top at y 10 and one on the bottom at y 29.
      final String name = "PIMPLE";
      List<int[]> spots = Arrays.asList(
          new int[] { 24, 10 },
          new int[] { 31, 29 });
      patterns.put(
          name,
          new ChoiceItem(
              name,
              new ColorMatchRenderer(
                      new CenteredRenderer(
                          R.drawable.pimple_more_blue,
                          new Polygon(new RectF(17, 10, 38, 29))),
                  spots)));
    }
    {
      // STITCHES1 uses a four-point outline and a single spot.
      final String name = "STITCHES1";
      List<int[]> spots = Arrays.asList(
          new int[] { 68, 42 });
      patterns.put(
          name,
          new ChoiceItem(
              name,
              new ColorMatchRenderer(
                      new CenteredRenderer(
                          R.drawable.stitches1,
                          new Polygon(Arrays.asList(new float[][] {
                              new float[] { 20, 22 },
                              new float[] { 56, 23 },
                              new float[] { 76, 55 },
                              new float[] { 60, 82 },
                          }))),
                  spots)));
    }
    {
      // STITCHES2 and GRAZE each list three spots, the most of any template.
      final String name = "STITCHES2";
      List<int[]> spots = Arrays.asList(
          new int[] { 80, 68 },
          new int[] { 123, 103 },
          new int[] { 33, 23 });
      // Two vertices are written as sums: (68, 77) and (127, 110).
      patterns.put(
          name,
          new ChoiceItem(
              name,
              new ColorMatchRenderer(
                      new CenteredRenderer(
                          R.drawable.stitches2_2,
                          new Polygon(Arrays.asList(new float[][] {
                              new float[] { 37, 21 },
                              new float[] { 68 + 0, 0 + 77 },
                              new float[] { 68 + 59, 77 + 33 },
                              new float[] { 30, 31 },
                          }))),
                  spots)));
    }
    {
      // WART, GRAZE and WOUND follow the same pattern: a CenteredRenderer with a polygon outline,
      // wrapped together with its spots in a ColorMatchRenderer.
      final String name = "WART";
      List<int[]> spots = Arrays.asList(
          new int[] { 54, 23 });
      patterns.put(
          name,
          new ChoiceItem(
              name,
              new ColorMatchRenderer(
                      new CenteredRenderer(
                          R.drawable.wart2,
                          new Polygon(Arrays.asList(new float[][] {
                              new float[] { 34, 54 },
                              new float[] { 51, 19 },
                              new float[] { 87, 28 },
                              new float[] { 95, 57 },
                              new float[] { 63, 83 },
                          }))),
                  spots)));
    }
    {
      // GRAZE's four-point outline spans x 7 to 104 and y 5 to 108.
      final String name = "GRAZE";
      List<int[]> spots = Arrays.asList(
          new int[] { 103, 67 },
          new int[] { 8, 39 },
          new int[] { 69, 12 });
      patterns.put(
          name,
          new ChoiceItem(
              name,
              new ColorMatchRenderer(
                      new CenteredRenderer(
                          R.drawable.graze2,
                          new Polygon(Arrays.asList(new float[][] {
                              new float[] { 7, 30 },
                              new float[] { 46, 5 },
                              new float[] { 104, 55 },
                              new float[] { 50, 108 },
                          }))),
                  spots)));
    }
    {
      // WOUND has a five-point outline and one spot at (38, 21).
      final String name = "WOUND";
      List<int[]> spots = Arrays.asList(
          new int[] { 38, 21 });
      patterns.put(
          name,
          new ChoiceItem(
              name,
              new ColorMatchRenderer(
                      new CenteredRenderer(
                          R.drawable.wound2,
                          new Polygon(Arrays.asList(new float[][] {
                              new float[] { 32, 9 },
                              new float[] { 97, 25 },
                              new float[] { 66, 70 },
                              new float[] { 16, 70 },
                              new float[] { 8, 38 },
                          }))),
                  spots)));
    }
  }
}
