// Stand-in for AspectJ's static part of a join point (renamed by the shrinker; aspectjrt's own interface has members the class does not implement): a marker, the members app/push2/ResponseSender uses.
package app.aspects;

public interface SignaturePart {
}
