package com.zalnonex.image.text;

import com.google.a.s;

/**
 * Value map for Alignment; lookups go through Alignment.forNumber.
 */
final class AlignmentMap implements s<Alignment> {
}
