/*
 * Holds the pirate face state: the placed items in stitches, three pattern groups (beard,
 * eyepatch, hat) and fixed face regions in image coordinates. addStitchAt builds candidate layers
 * at a point, keeps those that isBlocked allows, and picks one by cumulative weight. setStitches
 * replaces the placed items and the pattern selections together. The random generator and the
 * stitches list are shared with GenerateLevelTask, which calls these methods to build a level.
 */
package com.appspot.swisscodemonkeys.pirate;

import android.content.Context;
import android.graphics.RectF;

import com.appspot.swisscodemonkeys.warp.BaseApplication;
import com.appspot.swisscodemonkeys.warp.geometry.Polygon;
import com.appspot.swisscodemonkeys.warp.helpers.ChoiceItem;
import com.appspot.swisscodemonkeys.warp.helpers.ChoiceManager;
import com.appspot.swisscodemonkeys.warp.helpers.VectorUtils;
import com.appspot.swisscodemonkeys.warp.helpers.WarpEffect;
import com.appspot.swisscodemonkeys.warp.render.MatrixTransform;
import com.appspot.swisscodemonkeys.warp.render.WarpLayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.Random;

/**
 * This is the state of the stitch effect including positioned overlays and the
 * current pattern set.
 */
public final class PirateGameState {
    // Head polygon, describes the head outline.
    final static Polygon faceOutline = new Polygon(Arrays.asList(
            new float[][] { { 73f, 103f }, { 97f, 78f }, { 217f, 78f },
                    { 242f, 103f }, { 254f, 205f }, { 224f, 313f },
                    { 164, 347f }, { 100f, 313f }, { 65f, 205f } }));
    // Polygons for the mouth and eyes.
    private final static Polygon mouthRegion = new Polygon(Arrays.asList(
            new float[][] { { 105f, 271f }, { 161f, 263f }, { 214f, 271f },
                    { 214f, 291f }, { 161f, 307f }, { 105f, 291f } }));
    private final static Polygon leftEyeRegion = new Polygon(Arrays.asList(
            new float[][] { { 90f, 175f }, { 129f, 172f }, { 145f, 194f },
                    { 84f, 195f } }));
    private final static Polygon rightEyeRegion = new Polygon(Arrays.asList(
            new float[][] { { 189f, 172f }, { 226f, 171f }, { 233f, 192f },
                    { 178f, 191f } }));
    /**
     * Also read by GenerateLevelTask, which places forehead stitches inside this region's bounding
     * box.
     */
    final static Polygon foreheadRegion = new Polygon(Arrays.asList(
            new float[][] { { 95f, 82f }, { 220f, 82f }, { 240f, 155f },
                    { 75f, 155f } }));

    /**
     * The chin and brow regions are rectangles; like the polygons, placed items may not overlap
     * them.
     */
    private final static Polygon chinRegion = new Polygon(new RectF(132f, 233f,
            187f, 251f));

    private final static Polygon leftBrowRegion = new Polygon(new RectF(76f,
            155f, 138f, 171f));
    private final static Polygon rightBrowRegion = new Polygon(new RectF(176f,
            155f, 242f, 171f));

    // Center point of the left cheek.
    final static float centerPoint[] = new float[] { 95f, 240f };

    // Our three pattern sets.
    private final List<ChoiceItem> eyepatchTypes = Arrays
            .asList(new ChoiceItem[] { BaseApplication
                    .getResource("EYEPATCH") });
    /**
     * Field initializers run before the constructor body, so these lists are filled by the time
     * addGroup uses them.
     */
    private final List<ChoiceItem> hatTypes = Arrays
            .asList(new ChoiceItem[] { BaseApplication.getResource("HAT1"),
                    BaseApplication.getResource("HAT2"),
                    BaseApplication.getResource("HAT3") });
    private final List<ChoiceItem> beardTypes = Arrays
            .asList(new ChoiceItem[] { BaseApplication.getResource("BEARD1"),
                    BaseApplication.getResource("BEARD2"),
                    BaseApplication.getResource("BEARD3"),
                    BaseApplication.getResource("BEARD4"),
                    BaseApplication.getResource("BEARD5"),
                    BaseApplication.getResource("BEARD6"),
                    BaseApplication.getResource("BEARD7"),
                    BaseApplication.getResource("BEARD8") });

    /**
     * One generator serves sizes, rotations, candidate choice and GenerateLevelTask's random
     * points.
     */
    final Random random;
    /**
     * Placed items in the order added; items that match a selected pattern are removed from it by
     * setStitches.
     */
    final List<WarpLayer> stitches;

    /**
     * applyItem is called on each new candidate layer before its shape is tested.
     */
    final WarpEffect listener;
    final Context context;

    ChoiceManager patternSet;

    public PirateGameState(Context context, WarpEffect listener) {
        // Keeps the application context rather than the context passed in.
        this.context = context.getApplicationContext();
        this.listener = listener;

        patternSet = new ChoiceManager(this.context);
        patternSet.addGroup(3, beardTypes, false);
        patternSet.addGroup(1, eyepatchTypes, true);
        patternSet.addGroup(2, hatTypes, false);

        stitches = new ArrayList<WarpLayer>();

        random = new Random();
    }

    /**
     * Returns true if the item cannot currently be placed, false otherwise.
     */
    private boolean isBlocked(WarpLayer wl) {
        // Returns false only when the shape lies inside the face, touches none of the six
        // protected regions and overlaps no placed stitch. For example, a shape that reaches into
        // the mouth region is blocked.
        Polygon candidateShape = wl.createShape();

        // It must lie inside the face and not overlap the mouth, eyes or the
        // other protected regions.
        if (faceOutline.containsPolygon(candidateShape)
                && !mouthRegion.overlaps(candidateShape)
                && !leftEyeRegion.overlaps(candidateShape)
                && !rightEyeRegion.overlaps(candidateShape)
                && !chinRegion.overlaps(candidateShape)
                && !leftBrowRegion.overlaps(candidateShape)
                && !rightBrowRegion.overlaps(candidateShape)) {
            boolean overlapsStitch = false;
            // Each placed stitch's shape is rebuilt for the test, so the cost grows with the
            // number of placed stitches.
            for (WarpLayer osf : stitches) {
                if (osf.createShape().overlaps(candidateShape)) {
                    overlapsStitch = true;
                    break;
                }
            }
            if (!overlapsStitch) {
                return false;
            }
        }
        return true;
    }

    private void removeDuplicates(List<WarpLayer> selectedPatterns) {
        // Drops every placed item whose info equals the info of any selected pattern. Removing
        // through the iterator avoids ConcurrentModificationException while the list is walked.
        for (WarpLayer w : selectedPatterns) {
            for (ListIterator<WarpLayer> it = stitches.listIterator(); it
                    .hasNext();) {
                WarpLayer wc = it.next();
                if (w.info.equals(wc.info)) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Returns the current pattern at the given index in the list.
     *
     * @param index
     *            The index of the pattern group.
     * @return The name the pattern currently selected at the given index.
     */
    final String getPatternName(int index) {
        WarpLayer layer = patternSet.getSelection(index);
        ChoiceItem selection = layer == null ? null : layer.info;
        return selection == null ? "<none>" : selection.name;
    }

    public void setStitches(List<WarpLayer> selectedPatterns) {
        if (selectedPatterns == null) {
            // Null is treated as an empty list, which clears all selections and placed items.
            selectedPatterns = Collections.emptyList();
        }
        ArrayList<ChoiceItem> items = new ArrayList<ChoiceItem>(selectedPatterns.size());
        for (WarpLayer wl : selectedPatterns) {
            items.add(wl.info);
        }
        // The patterns are selected from the infos of the given layers. The given list then
        // replaces stitches, and removeDuplicates must run after addAll so that items now held as
        // patterns are not also kept as stitches.
        patternSet.selectItems(items);
        List<WarpLayer> selected = patternSet.getSelections();
        stitches.clear();
        stitches.addAll(selectedPatterns);
        removeDuplicates(selected);
    }

    /**
     * Adds a stitch at the given position. Returns true if a stitch was added,
     * false otherwise.
     *
     * @param x
     *            The x position of the stitch.
     * @param y
     *            The y position of the stitch.
     * @return True if a stitch was added, false otherwise.
     */
    public boolean addStitchAt(float x, float y) {
        // A point outside the face is rejected before any random numbers are drawn.
        if (!PirateGameState.faceOutline.contains(new float[] { x, y })) {
            return false;
        }
        // Figure out the stitch to be added.
        List<WeightedStitch> candidates = null;
        // A point in the right eye region with no black eye yet gives the black eye as the only
        // candidate; it is not checked with isBlocked.
        if (PirateGameState.rightEyeRegion.contains(new float[] { x, y })
                && !hasStitchNamed("BLACK_EYE")) {
            candidates = new ArrayList<WeightedStitch>();
            ChoiceItem blackeye = BaseApplication.getResource("BLACK_EYE");
            MatrixTransform transform = new MatrixTransform(1f, 0f, 0.0f, 0.0f);
            WarpLayer wl = new WarpLayer(blackeye, transform, context);

            listener.applyItem(wl);
            candidates.add(new WeightedStitch(wl, 1.0f));
        } else if (VectorUtils.distance(new float[] { x, y },
                PirateGameState.centerPoint) < 15) {
            ChoiceItem graze = BaseApplication.getResource("GRAZE");
            MatrixTransform transform = new MatrixTransform(0.5f, 0f, x, y);
            WarpLayer wl = new WarpLayer(graze, transform, context);

            listener.applyItem(wl);
            if (!isBlocked(wl)) {
                candidates = new ArrayList<WeightedStitch>();
                candidates.add(new WeightedStitch(wl, 1.0f));
            }
        }

        // Null here means neither special case gave a candidate.
        if (candidates == null) {
            candidates = new ArrayList<WeightedStitch>();
            // Cumulative weight of the candidates.
            float totalWeight = 0f;
            // Normal stitches:
            ChoiceItem stitches1 = BaseApplication.getResource("STITCHES1");
            // Size is between 0.2 and 0.6 and rotation between 0 and 360 degrees.
            float size = 0.2F + random.nextFloat() * 0.4F;
            float rot = random.nextFloat() * 360f;

            MatrixTransform transform = new MatrixTransform(size, rot, x, y);
            WarpLayer wl = new WarpLayer(stitches1, transform, context);
            listener.applyItem(wl);

            // Each stored weight is a running total, so the list is sorted ascending as
            // binarySearch needs. If all five items fit, the totals are 0.25, 0.85, 1.2, 1.45 and
            // 1.6.
            if (!isBlocked(wl)) {
                float weight = 0.25f;
                totalWeight += weight;
                candidates.add(new WeightedStitch(wl, totalWeight));
            }

            // Stitches contained in forehead region.
            if (!hasStitchNamed("STITCHES2")) {
                ChoiceItem stitches2 = BaseApplication
                        .getResource("STITCHES2");
                MatrixTransform transform2 = new MatrixTransform(0.55f, 0f, x,
                        y);
                WarpLayer wl2 = new WarpLayer(stitches2, transform2, context);
                listener.applyItem(wl2);
                if (!isBlocked(wl2)
                        && foreheadRegion.containsPolygon(wl2.createShape())) {
                    float weight = 0.6f;
                    totalWeight += weight;
                    candidates.add(new WeightedStitch(wl2, totalWeight));
                }
            }

            // Pimples.
            ChoiceItem pimple = BaseApplication.getResource("PIMPLE");
            MatrixTransform transform3 = new MatrixTransform(0.4f, 0f, x, y);
            WarpLayer wl3 = new WarpLayer(pimple, transform3, context);
            listener.applyItem(wl3);
            if (!isBlocked(wl3)) {
                float weight = 0.35f;
                totalWeight += weight;
                candidates.add(new WeightedStitch(wl3, totalWeight));
            }

            // Warts.
            ChoiceItem wart = BaseApplication.getResource("WART");
            MatrixTransform transform4 = new MatrixTransform(0.2f, 0f, x, y);
            WarpLayer wl4 = new WarpLayer(wart, transform4, context);
            listener.applyItem(wl4);
            if (!isBlocked(wl4)) {
                float weight = 0.25f;
                totalWeight += weight;
                candidates.add(new WeightedStitch(wl4, totalWeight));
            }

            // Wound stitches.
            ChoiceItem wound = BaseApplication.getResource("WOUND");
            // Size is between 0.15 and 0.35 and rotation between 0 and 360 degrees.
            float size5 = 0.15F + random.nextFloat() * 0.2F;
            float rot5 = random.nextFloat() * 360f;
            MatrixTransform transform5 = new MatrixTransform(size5, rot5, x, y);
            WarpLayer wl5 = new WarpLayer(wound, transform5, context);
            listener.applyItem(wl5);
            if (!isBlocked(wl5)) {
                float weight = 0.15f;
                totalWeight += weight;
                candidates.add(new WeightedStitch(wl5, totalWeight));
            }
        }
        // Every candidate was blocked, so nothing is placed.
        if (candidates.size() == 0) {
            return false;
        }

        // The key is random in the range from 0 up to the last running total. A missing key gives
        // index -(insertion point)-1, and the insertion point is the first candidate whose total
        // is above the key. With totals 0.25, 0.85 and 1.2, a key of 0.5 gives -2, so candidate 1
        // is chosen; each item is picked in proportion to its own weight.
        WeightedStitch searchKey = new WeightedStitch(null,
                random.nextFloat()
                        * candidates.get(candidates.size() - 1).weight);
        int index = Collections.binarySearch(candidates, searchKey,
                new WeightComparator(this));
        WarpLayer chosen;
        if (index < 0) {
            chosen = candidates.get(-index - 1).stitch;
        } else {
            chosen = candidates.get(index).stitch;
        }

        // Only the chosen layer is kept; the other candidates are dropped.
        stitches.add(chosen);
        return true;
    }

    /**
     * Matches by name among placed stitches only, not among the pattern selections.
     */
    final boolean hasStitchNamed(String string) {
        for (WarpLayer wl : stitches) {
            if (wl.info.name.equals(string)) {
                return true;
            }
        }
        return false;
    }
}
