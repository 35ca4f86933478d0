/*
 * Orders weighted stitches by ascending weight, which the binary search in addStitchAt uses to
 * pick a candidate.
 */
package com.appspot.swisscodemonkeys.pirate;

import java.util.Comparator;

final class WeightComparator implements Comparator<WeightedStitch> {
    final PirateGameState owner;

    WeightComparator(PirateGameState owner) {
        this.owner = owner;
    }

    @Override
    public int compare(WeightedStitch left, WeightedStitch right) {
        return left.weight == right.weight ? 0 : (left.weight < right.weight ? -1
                : 1);
    }
}
