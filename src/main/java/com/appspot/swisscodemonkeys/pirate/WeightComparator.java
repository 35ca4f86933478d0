package com.appspot.swisscodemonkeys.pirate;

import java.util.Comparator;

/**
 * Orders WeightedStitch objects by ascending weight, for the binary search over cumulative
 * weights.
 */
final class WeightComparator implements Comparator {
    final PirateGameState owner;

    WeightComparator(PirateGameState owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Object arg0, Object arg1) {
        WeightedStitch left = (WeightedStitch) arg0;
        WeightedStitch right = (WeightedStitch) arg1;
        // Equal weights compare as 0, so an exact hit in binarySearch returns that candidate's
        // index.
        return left.weight == right.weight ? 0 : (left.weight < right.weight ? -1
                : 1);
    }
}
