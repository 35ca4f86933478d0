package com.appspot.swisscodemonkeys.warp.tool;

/**
 * Thrown when a tool needs a bitmap but none is set.
 */
public final class ToolException extends Exception {

}
