// Stand-in for a bundled Flutter plugin's player types (renamed by the shrinker), which no registry serves under these names: the members app/platform/MediaPlayerControl names.
package app.platform;

public class MediaItem {
}
