/*
 * Central holder for native image routines and the effect catalogue. Class initialisation first
 * attempts the native library load, then builds the static grayscale filter, blend modes and one
 * named static instance per effect class. Each ImageEffects object keeps the application context,
 * the pool from BitmapPool.getInstance, the display density, a Paint and a MotionBlur of length 6.
 * Its private natives come in pairs: a Froyo-suffixed form that takes a Bitmap source and a form
 * that takes an int pixel array.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.DisplayMetrics;
import android.util.Log;

import com.appspot.swisscodemonkeys.image.BitmapPool;

import java.util.HashMap;
import java.util.Map;

/**
 * Tells Android Lint to check this class's API calls against API level 7 instead of the project's
 * minimum SDK.
 */
@TargetApi(7)
public class ImageEffects {

  /**
   * Holds the application context rather than the one passed in, so this object keeps no reference
   * to a shorter-lived caller context.
   */
  private final Context context;

  /**
   * Obtained through the same BitmapPool.getInstance call that AbstractEffect, MotionBlur,
   * Sharpener and WhirlAndPinch use.
   */
  public final BitmapPool cache;

  /**
   * Display scale factor read once from the caller context's DisplayMetrics, e.g. 2.0 on a 320 dpi
   * screen; later configuration changes do not update it.
   */
  private final float density;

  // Runs before the flag below is initialised, which resets it to false.
  static {
    // Being in a static block, this runs once during class initialisation, before any static
    // effect field below is built.
    loadNativeLibrary();
  }

  private static boolean libraryLoaded = false;

  /**
   * Synchronized on the class, so the flag check and set stay atomic when this class, MotionBlur
   * and WhirlAndPinch call it from static initialisers on different threads.
   */
  public static synchronized void loadNativeLibrary() {
    if (!libraryLoaded) {
      // The flag is set before loading, so a load that throws is not retried by later calls. A
      // host without the library still gets the Java parts of these classes.
      libraryLoaded = true;
      try {
        // System.loadLibrary maps the bare name to the platform file name; a repeat load of an
        // already loaded library by the same class loader is ignored.
        System.loadLibrary("effects2");
      } catch (Throwable e) {
        // Catching Throwable covers UnsatisfiedLinkError and SecurityException; if loading failed,
        // any later call to a native method throws UnsatisfiedLinkError.
        Log.w("ImageEffects", "native effects unavailable", e);
      }
    }
  }

  /**
   * Needs a non-null context; the passed context supplies display metrics, while only its
   * application context is stored.
   */
  public ImageEffects(final Context context) {
    cache = BitmapPool.getInstance();

    this.context = context.getApplicationContext();

    final DisplayMetrics dm = context.getResources().getDisplayMetrics();
    density = dm.density;
  }

  /**
   * Kaleidoscope form that reads src and writes dst as Bitmaps, with a single centre pair.
   */
  private native void kaleidoscopeFroyo(Bitmap src, Bitmap dst, int npowbase, float scalex,
      float scaley, int centerX, int centerY, int vincx, int vincy, float radius2);

  /**
   * Kaleidoscope form over int pixel arrays; unlike the Bitmap form it takes two centre pairs.
   */
  private native void kaleidoscope(
      int[] src, int[] dst, int centerX, int centerY, int npowbase, float scalex, float scaley, int vincx,
      int vincy, int centerX2, int centerY2, float radius2);

  /**
   * Static blend modes shared by all instances: MULTIPLY darkens, e.g. channels 128 and 128 give
   * about 64; SCREEN lightens, e.g. 0.5 and 0.5 give 0.75; SRC_ATOP draws only where the
   * destination already has alpha.
   */
  private static final PorterDuffXfermode multiplyMode = new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);
  private static final PorterDuffXfermode screenMode = new PorterDuffXfermode(PorterDuff.Mode.SCREEN);
  private static final PorterDuffXfermode srcAtopMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);

  /**
   * Colour filter that turns every drawn pixel grey; assigned once in the static block below.
   */
  private static final ColorMatrixColorFilter grayscaleFilter;
  static {
    final ColorMatrix cm = new ColorMatrix();
    // Saturation 0 collapses R, G and B to one weighted grey value, whereas 1 would leave colours
    // unchanged.
    cm.setSaturation(0.0f);
    grayscaleFilter = new ColorMatrixColorFilter(cm);
  }

  /**
   * Per-instance blur of length 6; creating it also triggers MotionBlur's class initialiser, which
   * calls loadNativeLibrary again.
   */
  final MotionBlur motionBlur = new MotionBlur(6.0f);

  /**
   * Light-tunnel pair: the int-array form below also needs width and height, because a flat pixel
   * array carries no dimensions.
   */
  private native void lightTunnelFroyo(Bitmap pixelsSource, Bitmap pixelsTarget, int centerX, int centerY,
      int length);

  private native void lightTunnel(int[] pixelsSource, int[] pixelsTarget, int centerX, int centerY,
      int length, int width, int height);

  /**
   * Per-instance Paint; it is mutable, so settings made for one draw stay until changed.
   */
  private final Paint paint = new Paint();

  /**
   * Static effect instances, built during class initialisation after the native load attempt; each
   * name string is passed unchanged to BaseEffect.
   */
  public static final BaseEffect infrared = new InfraredEffect("infrared");
  public static final BaseEffect colorRotate = new ColorRotateEffect("color rotate");

  public static final BaseEffect hueSaturation = new HueSaturationEffect(
      "hue & saturation");
  public static final BaseEffect zoom = new ZoomEffect("zoom");
  public static final BaseEffect blur = new BlurEffect("blur");
  public static final BaseEffect gaussianBlur = new GaussianBlurEffect("gaussian blur");
  public static final BaseEffect blurCircle = new BlurCircleEffect("blur circle");
  public static final BaseEffect orton = new OrtonEffect("orton");
  public static final BaseEffect sharpen = new SharpenEffect("sharpen");
  public static final BaseEffect sharpenAdvanced = new SharpenAdvancedEffect("sharpen advanced");
  public static final BaseEffect old = new OldEffect("old");
  public static final BaseEffect oldMagazine = new OldMagazineEffect("old magazine");
  public static final BaseEffect crossProcess = new CrossProcessEffect("cross process");
  public static final BaseEffect oldMono = new OldMonoEffect("old mono");
  public static final BaseEffect mono = new MonoEffect("mono");
  public static final BaseEffect negative = new NegativeEffect("negative");
  public static final BaseEffect solarize = new SolarizeEffect("solarize");
  public static final BaseEffect thermal = new ThermalEffect("thermal");
  public static final BaseEffect copy = new CopyEffect("copy");
  public static final BaseEffect face = new FaceEffect("face");

  public static final BaseEffect kaleidoscopeEffect = new KaleidoscopeEffect("kaleidoscope");
  public static final BaseEffect xray = new XrayEffect("xray");

  public static final BaseEffect sepia = new SepiaEffect("sepia");
  public static final BaseEffect vignette = new VignetteEffect("vignette");

  public static final BaseEffect whiteVignette = new WhiteVignetteEffect("white vignette");
  public static final BaseEffect lomo = new LomoEffect("lomo");
  public static final BaseEffect pointillize = new PointillizeEffect("pointillize");
  public static final BaseEffect quantize = new QuantizeEffect("quantize");

  /* Geometric Effects */
  public static final BaseEffect landscape = new LandscapeEffect("landscape");
  public static final BaseEffect square = new SquareEffect("square");

  /* Frames */
  public static final BaseEffect border = new BorderEffect("border");
  public static final BaseEffect dropShadow = new DropShadowEffect("dropshadow");
  public static final BaseEffect raggedBorder = new RaggedBorderEffect("ragged border");
  public static final BaseEffect roundCorner = new RoundCornerEffect("round corner");

  /* Mirroring */
  public static final BaseEffect mirrorHorizontally = new MirrorHorizontallyEffect("mirror horizontally");

  public static final BaseEffect mirrorVertically = new MirrorVerticallyEffect("mirror vertically");
  public static final BaseEffect flipHorizontally = new FlipHorizontallyEffect("flip horizontally");
  public static final BaseEffect flipVertically = new FlipVerticallyEffect("flip vertically");

  /* Color Adjustments */
  public static final BaseEffect autoContrast = new AutoContrastEffect("auto contrast");

  public static final BaseEffect autoBAndC = new AutoBAndCEffect("auto b_and_c");

  public static final BaseEffect boostDark = new BoostDarkEffect("boost dark");

  public static final BaseEffect colorBalance = new ColorBalanceEffect("color balance");
  /* Other Effects */
  public static final BaseEffect contrastBrightness = new ContrastBrightnessEffect("contrast & brightness");

  public static final BaseEffect pinch = new PinchEffect("pinch");
  public static final BaseEffect fisheye = new FisheyeEffect("fisheye");

  public static final BaseEffect caption = new CaptionEffect("caption");

  public static final BaseEffect tiltShift = new TiltShiftEffect("tilt shift");

  public static final BaseEffect lightTunnel = new LightTunnelEffect("light tunnel");
  /**
   * This name and the next two use underscores where most names here use spaces.
   */
  public static final BaseEffect waterReflection = new WaterReflectionEffect("water_reflection");

  public static final BaseEffect starBurst = new StarBurstEffect("star_burst");

  public static final BaseEffect colorAccent = new ColorAccentEffect("color_accent");
  /**
   * HashMap keys compare by string equality, so spaces, underscores and ampersands in effect names
   * must match exactly.
   */
  private static Map<String, BaseEffect> effectsByName = new HashMap<String, BaseEffect>();

  /**
   * Index-table pass that reads its source from a Bitmap; the form below takes only sourceWidth in
   * place of the Bitmap.
   */
  private native void processIndexTablesNativeFroyo(Bitmap pixelsSource,
      int[] indexX, int[] indexY, int[] factorX, int[] pixelsTarget);

  private native void processIndexTablesNative(final int sourceWidth,
      final int[] indexX, final int[] indexY, final int[] factorX,
      final int[] pixelsTarget);

}
