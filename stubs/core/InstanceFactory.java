// Stand-in for Firebase's component factory (not on Maven Central).
package core;

import container.DependencyContainer;

public interface InstanceFactory {

    Object create(DependencyContainer container);
}
