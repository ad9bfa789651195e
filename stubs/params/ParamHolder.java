// Stand-in for a class of the OPPO (heytap) push SDK (no registry serves it), written from its callers: the members taskrunner/DeferredTask uses.
package params;

/** The parameters a command was parsed with. */
public class ParamHolder {
}
