package com.zalnonex.image.text;

import com.google.a.s;

/**
 * Value map for FontFamily; lookups go through FontFamily.forNumber.
 */
final class FontFamilyMap implements s<FontFamily> {
}
