/*
 * Builds a random pirate face in the background. It first clears all placed stitches and pattern
 * selections, then gives each pattern group a random choice. Next it may add a black eye, a cheek
 * graze and a forehead stitch, each by chance, and then places stitches at random points until
 * eight items count. onPostExecute then closes the progress dialog and refreshes the owner.
 */
package com.appspot.swisscodemonkeys.pirate;

import android.graphics.RectF;

import com.appspot.swisscodemonkeys.warp.BaseApplication;
import com.appspot.swisscodemonkeys.warp.geometry.Polygon;
import com.appspot.swisscodemonkeys.warp.helpers.BackgroundTask;
import com.appspot.swisscodemonkeys.warp.helpers.ChoiceItem;
import com.appspot.swisscodemonkeys.warp.helpers.ChoiceState;
import com.appspot.swisscodemonkeys.warp.render.MatrixTransform;
import com.appspot.swisscodemonkeys.warp.render.WarpLayer;

/**
 * Randomly picks eyepatch, hat and beard, places random stitches, then
 * triggers a redraw.
 */
final class GenerateLevelTask extends BackgroundTask {

    final PirateEffectController owner;

    GenerateLevelTask(PirateEffectController owner) {
        this.owner = owner;
    }

    @Override
    public Object compute() {
        PirateGameState state = owner.gameState;

        // Passing null clears both the placed stitches and the pattern selections, so each level
        // starts from nothing.
        state.setStitches(null);

        // Select random patterns for all pattern groups.
        for (ChoiceState group : state.patternSet.states.values()) {
            // Each group draws from its own Random; nextInt throws IllegalArgumentException if a
            // group has zero items.
            group.selectedIndex = group.random.nextInt(group.count());
        }
        // Select black eye
        int count = 0;
        // Half the time; count becomes 1 even when the black eye was already present, so it still
        // counts toward the eight.
        if (state.random.nextFloat() < 0.5) {
            ChoiceItem blackeye = BaseApplication.getResource("BLACK_EYE");

            if (!state.hasStitchNamed(blackeye.name)) {
                // The black eye uses scale 1, no rotation and position 0,0, unlike the other
                // items, which are placed at a point.
                MatrixTransform transform = new MatrixTransform(1f, 0f, 0.0f,
                        0.0f);
                WarpLayer wl = new WarpLayer(blackeye, transform, state.context);

                state.listener.applyItem(wl);
                state.stitches.add(wl);
            }
            count = 1;
        }
        // Select graze on cheek.
        if (state.random.nextFloat() < 0.25) {
            ChoiceItem graze = BaseApplication.getResource("GRAZE");

            MatrixTransform transform = new MatrixTransform(0.5f, 0f,
                    PirateGameState.centerPoint[0],
                    PirateGameState.centerPoint[1]);
            WarpLayer wl = new WarpLayer(graze, transform, state.context);

            state.listener.applyItem(wl);
            state.stitches.add(wl);
            count++;
        }
        // And forehead stitches.
        if (state.random.nextFloat() < 0.5) {
            Polygon forehead = PirateGameState.foreheadRegion;
            // Bounding rectangle of the forehead.
            if (forehead.vertices.size() <= 0) {
                throw new IllegalStateException(
                        "Cannot return bounding rectangle for empty polygon");
            }
            // The extremes start at the opposite limits, so the first vertex sets all four edges.
            // For the forehead polygon the box is left 75, top 82, right 240, bottom 155.
            float left = Float.MAX_VALUE;
            float right = -Float.MAX_VALUE;
            float top = Float.MAX_VALUE;
            float bottom = -Float.MAX_VALUE;
            for (float[] point : forehead.vertices) {
                if (point[0] < left) {
                    left = point[0];
                }
                if (point[0] > right) {
                    right = point[0];
                }
                if (point[1] < top) {
                    top = point[1];
                }
                bottom = point[1] > bottom ? point[1] : bottom;
            }
            RectF r = new RectF(left, top, right, bottom);
            ChoiceItem stitches2 = BaseApplication.getResource("STITCHES2");

            int c = 0;
            int attempts = 0;
            // attempts++ < 10 allows ten tries. The loop stops at the first stitch whose shape
            // fits inside the forehead; if none fits, no forehead stitch is added and count is
            // unchanged.
            while (c == 0 && attempts++ < 10) {
                float x = r.left + state.random.nextFloat()
                        * (r.right - r.left);
                float y = r.top + state.random.nextFloat()
                        * (r.bottom - r.top);

                MatrixTransform transform = new MatrixTransform(0.2f, 0f, x, y);
                WarpLayer wl = new WarpLayer(stitches2, transform,
                        state.context);
                // As in addStitchAt, applyItem runs on the candidate before its shape is tested.
                state.listener.applyItem(wl);
                if (PirateGameState.foreheadRegion
                        .containsPolygon(wl.createShape())) {
                    state.stitches.add(wl);
                    c = 1;
                    count++;
                }
            }
        }

        // Finally, throw stitches at random locations until there are 8.
        float[] point = new float[2];
        // Points fall in x 60 to 255 and y 53 to 352, a box around the face outline, which spans x
        // 65 to 254 and y 78 to 347. A point such as 60,53 lies outside the outline and is skipped
        // without counting. addStitchAt may also reject a point, so only placed items raise count.
        while (count < 8) {
            point[0] = 60 + state.random.nextInt(196);
            point[1] = 53 + state.random.nextInt(300);
            if (!PirateGameState.faceOutline.contains(point)) {
                continue;
            }
            if (state.addStitchAt(point[0], point[1])) {
                count++;
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Object result) {
        // Runs after compute, closing the progress dialog before the refresh shows the new stitches.
        owner.dismissProgress();
        // Refresh the screen.
        owner.refresh();
    }
}
