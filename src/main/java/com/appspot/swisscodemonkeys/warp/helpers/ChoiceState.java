package com.appspot.swisscodemonkeys.warp.helpers;

import com.appspot.swisscodemonkeys.warp.render.WarpLayer;

import java.util.List;
import java.util.Random;

/**
 * State keeper for selection groups.
 */
public final class ChoiceState {
  /**
   * The list is kept as given, not copied, and the first item starts selected.
   */
  public ChoiceState(List<ChoiceItem> choices, boolean required) {
    this.required = required;
    random = new Random();
    selectedIndex = 0;
    items = choices;
  }

  /** Whether there must be one selection in the group: not adding None as an option. */
  final boolean required;
  /** A random number generator. */
  final public Random random;
  /** Index to the currently selected item within this choice set. */
  public int selectedIndex;

  /** The currently selected choice. */
  WarpLayer selection;
  /** The possible choices in this set. */
  List<ChoiceItem> items;

  /**
   * Returns the number of steps in the cycle (the number of items plus one for
   * unselection, if it's an optional selection).
   */
  public final int count() {
    if (required) {
      return items.size();
    }
    // The extra step is the empty selection, at index items.size().
    return items.size() + 1;
  }
}
