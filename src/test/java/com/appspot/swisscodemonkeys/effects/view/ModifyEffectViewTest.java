/*
 * Drives ModifyEffectView with FillEffect, whose output colour encodes its parameters, so one
 * preview pixel shows which values the last apply used. set renders once and builds one control
 * per parameter in the container. The tests move the slider or pick a colour, then check the apply
 * count, the parameter value and the preview pixel. The slider test sleeps in real time between
 * looper idles because the reapply only comes after a delay.
 */
package com.appspot.swisscodemonkeys.effects.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;

import com.appspot.swisscodemonkeys.R;
import com.appspot.swisscodemonkeys.image.effects.Effect;
import com.appspot.swisscodemonkeys.image.effects.FloatParameter;
import com.appspot.swisscodemonkeys.image.effects.IntParameter;
import com.appspot.swisscodemonkeys.image.effects.Parameter;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ModifyEffectViewTest {

  /** The caller's effect: fills the picture with its colour, as opaque as its strength. */
  static final class FillEffect implements Effect {
    /**
     * Runs from 0 to 1 and starts at 0.5, which the tests read back as alpha 128.
     */
    final FloatParameter strength = new FloatParameter();
    final IntParameter color = new IntParameter();
    /**
     * Counts apply calls, which shows whether a parameter change led to a new render.
     */
    int applied;

    FillEffect() {
      strength.name = "Strength";
      strength.min = 0;
      strength.max = 1;
      strength.value = 0.5f;
      color.name = "Colour";
      color.value = Color.RED;
    }

    @Override
    public Bitmap apply(Bitmap bitmap) {
      applied++;
      // The copy leaves the input bitmap unchanged.
      Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
      // Alpha is round(strength * 255): 0.5 gives 128 and 0.8 gives 204. The mask drops the
      // colour's own alpha byte.
      out.eraseColor((Math.round(strength.value * 255) << 24) | (color.value & 0xffffff));
      return out;
    }

    @Override
    public List<Parameter<?>> getParameters() {
      // This order gives the control order, a slider first and then a colour button.
      return Arrays.<Parameter<?>>asList(strength, color);
    }
  }

  private FragmentActivity activity;
  private ModifyEffectView view;
  private FillEffect effect;

  @Before
  public void setUp() {
    activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    view = new ModifyEffectView(activity);
    activity.setContentView(view);
    effect = new FillEffect();
    // set applies the effect once, so applied is 1 when each test starts.
    view.set(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888), effect);
  }

  private int preview() {
    ImageView image = (ImageView) view.findViewById(R.id.effectImageView);
    // The output is a single flat colour, so the centre pixel stands for the whole preview.
    return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(5, 5);
  }

  private ViewGroup controls() {
    return (ViewGroup) view.findViewById(R.id.parameterContainer);
  }

  @Test
  public void showsTheResultASliderAndAColourButton() {
    assertEquals(1, effect.applied);
    assertEquals(128, Color.alpha(preview()));
    assertEquals(2, controls().getChildCount());
    assertTrue(controls().getChildAt(0) instanceof EffectParameterSlider);
    assertTrue(controls().getChildAt(1) instanceof ColorParameterButton);
  }

  @Test
  public void movingTheSliderAppliesTheEffectAgainAfterTheDelay() throws Exception {
    EffectParameterSlider slider = (EffectParameterSlider) controls().getChildAt(0);
    // The test takes the SeekBar to be the slider's second child.
    SeekBar bar = (SeekBar) slider.getChildAt(1);
    bar.setProgress(70);
    // The assertions below take progress 80 to mean strength 0.8.
    bar.setProgress(80);

    // Polls up to 1000 times, 10 ms apart (about 10 s), until the first reapply happens.
    for (int i = 0; i < 1000 && effect.applied == 1; i++) {
      Thread.sleep(10);
      ShadowLooper.idleMainLooper();
    }
    // The two moves within the delay make one change.
    Thread.sleep(300);
    ShadowLooper.idleMainLooper();
    // Still 2 after the extra wait: the render from set plus one for both moves.
    assertEquals(2, effect.applied);
    assertEquals(0.8f, effect.strength.value, 0.001f);
    assertEquals(204, Color.alpha(preview()));
  }

  @Test
  public void aColourPickedInThePickerReachesTheParameterAndThePreview() {
    controls().getChildAt(1).performClick();
    ShadowLooper.idleMainLooper();
    AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
    ListView colours = picker.getListView();
    // The test expects row 4 of the picker to be blue.
    colours.performItemClick(null, 4, 4);
    ShadowLooper.idleMainLooper();

    assertEquals(Color.BLUE, effect.color.value);
    // Only RGB is compared, because the preview's alpha comes from strength.
    assertEquals(Color.BLUE & 0xffffff, preview() & 0xffffff);
  }
}
