/*
 * Tests options against the one given at construction, for use wherever a Predicate over options
 * is taken.
 */
package app.adapters;

import com.android.customization.model.grid.GridOption;

import java.util.function.Predicate;

/** Matches the option equal to the given one. */
public final class GridOptionMatcher implements Predicate {
    private final GridOption target;

    public GridOptionMatcher(GridOption target, int kind) {
        this.target = target;
    }

    @Override
    public boolean test(Object option) {
        // The candidate's equals decides; a null candidate throws.
        return option.equals(target);
    }
}
