// Stand-in for a class of ExoPlayer's HLS classes (not on Maven Central), written from its callers: only the members they use.
package media;

/**
 * Key of one stream in a manifest: the group it belongs to and its index in that group.
 */
public final class Rendition {

    public final int groupType;

    public final int index;

    public Rendition(int groupType, int index) {
        this.groupType = groupType;
        this.index = index;
    }
}
