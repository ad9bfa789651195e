// Stand-in for an ExoPlayer load result (not on Maven Central): its data.
package app.load;

public class LoadResult {

    public Object data;
}
