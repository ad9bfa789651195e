// Stand-in for AndroidX's resolver of a callback-to-future adapter (androidx.concurrent, not on
// Maven Central): given the completer, answers a label of the future.
package concurrent;

import futures.Completer;

public interface Resolver {
    Object attachCompleter(Completer completer);
}
