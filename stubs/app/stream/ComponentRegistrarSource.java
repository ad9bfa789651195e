// Stand-in for Firebase's component registrar (not on Maven Central).
package app.stream;

import app.command.CommandMessage;

public interface ComponentRegistrarSource {

    Object getComponentRegistrars(CommandMessage container);
}
