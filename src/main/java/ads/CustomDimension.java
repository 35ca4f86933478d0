/*
 * One analytics custom dimension: an index from 1 to 5 and its value.
 */
package ads;

final class CustomDimension {
    int index;
    String value;
}
