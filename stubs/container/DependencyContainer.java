// Stand-in for Firebase's component container (not on Maven Central).
package container;

import inject.Dependency;

import java.util.Set;

public interface DependencyContainer {

    /** All components bound under the dependency. */
    Set getAll(Dependency dependency);
}
