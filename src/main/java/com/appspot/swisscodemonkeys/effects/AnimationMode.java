package com.appspot.swisscodemonkeys.effects;

/**
 * How an {@link InterpolatedAnimator} runs: once, round and round, or back and forth.
 */
public enum AnimationMode {
   SINGLE,
   LOOP,
   /**
    * Reverses at each end instead of jumping back to the start.
    */
   LOOP_TO_AND_FRO
}
