package com.appspot.swisscodemonkeys.warp.helpers;

import android.content.Context;

import com.appspot.swisscodemonkeys.warp.render.MatrixTransform;
import com.appspot.swisscodemonkeys.warp.render.WarpLayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps track of a set of selections.
 */
public final class ChoiceManager {

  private final Context context;

  public ChoiceManager(Context context) {
    // The application context is kept so layers built later do not hold an activity.
    this.context = context.getApplicationContext();
  }

  /** The map from choice group id to choice state. */
  public final Map<Integer, ChoiceState> states = new HashMap<Integer, ChoiceState>();

  /** An array keeping track of the order in which the groups were added. */
  private final List<Integer> order = new ArrayList<Integer>();

  /**
   * Returns the warp layers of the current selections, in the order in which
   * the groups were added. Groups without a selection are skipped.
   */
  public final List<WarpLayer> getSelections() {
    final List<WarpLayer> warpLayers = new ArrayList<WarpLayer>();
    for (int id : order) {
      final WarpLayer warpLayer = getSelection(id);
      if (warpLayer != null) {
        warpLayers.add(warpLayer);
      }
    }
    return warpLayers;
  }

  /**
   * Advances to the next item in the selection with the given group id.
   *
   * @param selectorId
   *          the group to advance
   */
  public final void advance(int selectorId) {
    // The group must already have been added, otherwise this throws.
    final ChoiceState c = states.get(selectorId);
    // Wraps to zero; for an optional group of 3 items the index cycles 0,1,2,3 where 3 means no
    // selection.
    c.selectedIndex = (c.selectedIndex + 1) % c.count();
  }

  /**
   * Adds a group of choices.
   *
   * @param groupId
   *          the id of the group
   * @param items
   *          the items in the group
   * @param required
   *          true if the group can not be unselected--there must be a
   *          selection of an item
   */
  public final void addGroup(int groupId, List<ChoiceItem> items, boolean required) {
    final ChoiceState c = new ChoiceState(items, required);
    // Re-adding an id replaces its state but also adds it to the order a second time, so its layer
    // is listed twice.
    states.put(groupId, c);
    order.add(groupId);
  }

  /**
   * Sets the selection to one of the given items for the appropriate
   * groups. If at least one of the items is mentioned in a group, the first
   * such item is selected. If not a single one of the items is mentioned in a
   * group, then that group is deselected (unless it is required, in which case
   * its first item is selected).
   */
  public final void selectItems(List<ChoiceItem> items) {
    // The label lets a match jump straight to the next group and skip the fallback below.
    outer:
    for (ChoiceState c : states.values()) {
      for (ChoiceItem i : items) {
        for (int j = 0; j < c.items.size(); j++) {
          // Compares by identity, so only the same item objects match, not equal names.
          if (i == c.items.get(j)) {
            c.selectedIndex = j;
            continue outer;
          }
        }
      }

      if (c.required) {
        c.selectedIndex = 0;
      } else {
        // An index one past the last item means no selection.
        c.selectedIndex = c.items.size();
      }
    }
  }

  /**
   * Returns the current selection in a particular group, so that the group can
   * be rendered.
   *
   * @param selectorId
   *          the id of the group
   * @return the layer of the currently selected item, or null if none
   */
  public final WarpLayer getSelection(int selectorId) {
    final ChoiceState c = states.get(selectorId);

    ChoiceItem item;
    // An index at or past the end stands for no selection.
    if (c.selectedIndex >= c.items.size()) {
      item = null;
    } else {
      item = c.items.get(c.selectedIndex);
    }

    // Keep the existing layer if the selected item has not changed.
    ChoiceItem oldSelection;
    if (c.selection != null) {
      oldSelection = c.selection.info;
    } else {
      oldSelection = null;
    }

    if (item == null) {
      c.selection = null;
    } else if (item != oldSelection) {
      // Each new layer starts with a plain transform of scale 1 and no offset or rotation.
      final MatrixTransform tm = new MatrixTransform(1, 0, 0, 0);
      c.selection = new WarpLayer(item, tm, context);
    }

    return c.selection;
  }
}
