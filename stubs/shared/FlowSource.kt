// Stand-in for coroutine-flow internals (renamed by the shrinker), which no registry serves under these
// names: the members app/bridge2/MultiRoleHelper uses.
package shared

import flows.ValueCollector

interface FlowSource {
    suspend fun collect(collector: ValueCollector)
}
