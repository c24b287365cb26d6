package panels;

import com.github.florent37.expansionpanel.ExpansionLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * The expansion panels of one list; unless allowMultiple is set, opening a panel closes the others.
 */
public final class PanelTracker {
    /**
     * Only panels in this set are collapsed when another one opens.
     */
    public final Set<ExpansionLayout> panels = new HashSet<>();
    public boolean allowMultiple;
    public final ExpansionLayout.Listener listener = new ExpansionLayout.Listener() {
        @Override
        public void onExpansionChanged(ExpansionLayout expansionLayout, boolean expanded) {
            // Only an opening acts here, and only while allowMultiple is off; closing a panel
            // never touches the others.
            if (expanded && !allowMultiple) {
                for (ExpansionLayout panel : panels) {
                    // Compared by reference, so the panel that just opened is never collapsed by
                    // its own event.
                    if (panel != expansionLayout) {
                        panel.collapse(true);
                    }
                }
            }
        }
    };

    /**
     * kind is the shrinker's number for the class merged under this name; the filter drawer makes
     * kind 1, this tracker.
     */
    public PanelTracker(int kind) {
    }
}
