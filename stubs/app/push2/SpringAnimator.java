// Stand-in for bundled library internals (renamed by the shrinker), which no registry serves under these names: the members tasks/DispatchRunnable uses.
package app.push2;

import android.animation.ValueAnimator;

public class SpringAnimator {
    public int animationState;
    public ValueAnimator animator;
}
