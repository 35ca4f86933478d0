/*
 * One choice for WeightedProvider: a provider and its weight from "pw".
 */
package ads;

public final class WeightedEntry {
    double weight;
    AdProvider provider;
}
