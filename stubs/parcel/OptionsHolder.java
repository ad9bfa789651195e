// Stand-in for ML Kit internals (renamed by the shrinker), which no registry serves under these names: the members taskrunner/DeferredTask uses.
package parcel;

import message.CommandMessage;

/** The options of a log event. */
public class OptionsHolder {
    public final CommandMessage options;

    public OptionsHolder(CommandMessage options) {
        this.options = options;
    }
}
