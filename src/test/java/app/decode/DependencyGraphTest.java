/*
 * Builds small component lists, each component providing one Dependency and needing others through
 * DependencyEdge values, and passes them to DependencyGraph.resolveDependencies. A one-way chain
 * resolves, and so does a two-way pair whose back edge has 1 as its third argument. The same pair
 * with both edges at 0 throws DependencyCycleException, and two providers of one Dependency throw
 * IllegalArgumentException.
 */
package app.decode;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import registry.Component;
import registry.Dependency;
import registry.DependencyCycleException;
import registry.DependencyEdge;

/**
 * Components may depend on each other only without a cycle of direct injections.
 */
@RunWith(RobolectricTestRunner.class)
public class DependencyGraphTest {
    private static final Dependency X = new Dependency(String.class);
    private static final Dependency Y = new Dependency(Integer.class);

    private static Component provides(Dependency provided, DependencyEdge... needs) {
        // The third Component argument is always 0 in these tests; Set.of throws on duplicate
        // elements, so each component must list distinct needs.
        return new Component(Set.of(provided), Set.of(needs), 0);
    }

    private static void resolve(Component... components) {
        // The fixed-size Arrays.asList view is copied into an ArrayList before it is handed to the
        // resolver.
        DependencyGraph.resolveDependencies(new ArrayList<>(Arrays.asList(components)));
    }

    @Test
    public void acceptsChainsAndRejectsCyclesAndDoubleProviders() {
        resolve(provides(X, new DependencyEdge(Y, 0, 0)), provides(Y));
        // This pair differs from the cyclic case below only in the back edge's third value, 1
        // rather than 0, and it resolves without error.
        resolve(provides(X, new DependencyEdge(Y, 0, 0)), provides(Y, new DependencyEdge(X, 0, 1)));

        DependencyCycleException cycle = assertThrows(DependencyCycleException.class,
                () -> resolve(provides(X, new DependencyEdge(Y, 0, 0)), provides(Y, new DependencyEdge(X, 0, 0))));
        assertTrue(cycle.getMessage().startsWith("Dependency cycle detected: "));

        assertThrows(IllegalArgumentException.class, () -> resolve(provides(X), provides(X)));
    }
}
