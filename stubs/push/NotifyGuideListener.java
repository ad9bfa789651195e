// Stand-in for the vivo push SDK's NotifyGuideListener (no registry serves it): the type only.
package push;

public interface NotifyGuideListener {
}
