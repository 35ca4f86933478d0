package com.appspot.swisscodemonkeys.pirate;

/**
 * Simple pair class for strings.
 */
public final class StringPair {
	/**
	 * Plain mutable holder for a label and a value. Both start as null.
	 */
	public String label;
	public String value;
}
