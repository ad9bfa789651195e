// Stand-in for Firebase's component factory (not on Maven Central).
package components;

import registry.ComponentLookup;

public interface ComponentCreator {

    Object create(ComponentLookup lookup);
}
