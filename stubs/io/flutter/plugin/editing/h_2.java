// Stand-in for Flutter engine internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package io.flutter.plugin.editing;

import channel.MethodResponder;

/** The spell-check plugin. */
public class h_2 {
    /** Starts a spell check of the text in the locale; the result answers when it is done. */
    public void a(String locale, String text, MethodResponder result) {
    }
}
