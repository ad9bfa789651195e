/*
 * Checks components for dependency cycles and throws if one is found. It maps each provided
 * dependency key to its provider nodes. It then links each provider to the providers of its own
 * dependencies, in both directions. Next it repeatedly removes nodes that no remaining node
 * depends on, emptying dependents sets as it goes. If fewer nodes are removed than components were
 * given, the nodes still holding both a dependent and a dependency are listed in the exception.
 */
package app.decode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import registry.Component;
import registry.ComponentNode;
import registry.Dependency;
import registry.DependencyCycleException;
import registry.DependencyEdge;
import registry.DependencyKey;

public abstract class DependencyGraph {
    public static void resolveDependencies(ArrayList<Component> components) {
        int problemCount = 0;
        HashMap neededByMap = new HashMap(components.size());
        Iterator it = components.iterator();
        while (it.hasNext()) {
            Component component = (Component) it.next();
            ComponentNode node = new ComponentNode(component);
            Iterator it2 = component.provides.iterator();
            while (it2.hasNext()) {
                Dependency dep3 = (Dependency) it2.next();
                // The flag is true for any component type other than 0, so type-0 providers and
                // other providers of one dependency fall in separate sets.
                DependencyKey dep2 = new DependencyKey(dep3, !(component.type == 0));
                if (!neededByMap.containsKey(dep2)) {
                    neededByMap.put(dep2, new HashSet<>());
                }
                Set neededByForDep = (Set) neededByMap.get(dep2);
                // Under a type-0 key, a second provider throws, and so does one component listing
                // the same dependency twice. Other types may collect several providers.
                if (neededByForDep.isEmpty() || component.type != 0) {
                    neededByForDep.add(node);
                } else {
                    String name = "" + "Multiple components provide " + dep3 + ".";
                    throw new IllegalArgumentException(name);
                }
            }
        }

        Iterator depNeededBy = neededByMap.values().iterator();

        while (depNeededBy.hasNext()) {
            Set<ComponentNode> newNodeSet = (Set<ComponentNode>) depNeededBy.next();

            for (ComponentNode nodeProvider : newNodeSet) {
                Iterator toDeps = nodeProvider.component.dependencies.iterator();

                while (toDeps.hasNext()) {
                    DependencyEdge dependencyEdge = (DependencyEdge) toDeps.next();
                    // Only edges with injection type 0 create links.
                    if (dependencyEdge.injectionType != 0) {
                        continue;
                    }

                    DependencyKey key = new DependencyKey(dependencyEdge.target, dependencyEdge.type == 2);
                    Set needByFirstProvider = (Set) neededByMap.get(key);
                    // A dependency with no provider is skipped rather than reported.
                    if (needByFirstProvider == null) {
                        continue;
                    }

                    // Links the dependent to every provider of the key and records the edge on
                    // both nodes, so the peel below can update each provider's dependents.
                    for (Object providerNode : needByFirstProvider) {
                        ComponentNode needByToNode = (ComponentNode) providerNode;
                        nodeProvider.dependencies.add(needByToNode);
                        needByToNode.dependents.add(nodeProvider);
                    }
                }
            }
        }

        HashSet<ComponentNode> allNodes = new HashSet<>();
        Iterator nodes = neededByMap.values().iterator();
        while (nodes.hasNext()) {
            Set currentSet = (Set) nodes.next();
            allNodes.addAll(currentSet);
        }

        HashSet<ComponentNode> readyNodes = new HashSet<>();

        for (ComponentNode node2 : allNodes) {
            if (node2.dependents.isEmpty()) {
                readyNodes.add(node2);
            }
        }

        // Peel off nodes nobody depends on; whatever remains unprocessed is part of a cycle
        while (!readyNodes.isEmpty()) {
            ComponentNode allNodeNode = readyNodes.iterator().next();
            readyNodes.remove(allNodeNode);
            ++problemCount;

            for (ComponentNode first2toNode : (Set<ComponentNode>) allNodeNode.dependencies) {
                first2toNode.dependents.remove(allNodeNode);
                if (first2toNode.dependents.isEmpty()) {
                    readyNodes.add(first2toNode);
                }
            }
        }

        // Example: A depends on B only. A starts ready, and removing it empties B's dependents, so
        // two nodes are peeled and two components match.
        if (problemCount == components.size()) {
            return;
        }

        ArrayList cycle = new ArrayList();

        for (ComponentNode node3 : allNodes) {
            // Example: if A and B depend on each other, both keep a dependent, so neither is ever
            // ready and both are listed.
            if (!node3.dependents.isEmpty() && !node3.dependencies.isEmpty()) {
                cycle.add(node3.component);
            }
        }

        String message = "" + "Dependency cycle detected: " + Arrays.toString(cycle.toArray());
        throw new DependencyCycleException(message, 15);
    }

}
