package ads;

import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Keywords that ad requests carry, if the app sets any.
 */
public final class Targeting {
    private static final Targeting instance = new Targeting();

    /**
     * Null until the app sets keywords; any thread may swap in a whole new set.
     */
    public final AtomicReference<Set<String>> keywords = new AtomicReference<Set<String>>();

    private Targeting() {
    }

    public static Targeting getInstance() {
        return instance;
    }
}
