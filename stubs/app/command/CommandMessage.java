// Stand-in for Firebase's component container as its registrar receives it (not on Maven
// Central): the type only.
package app.command;

public class CommandMessage {
}
