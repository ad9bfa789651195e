/*
 * Immutable holder of a url, media item and label. MultivariantPlaylist collects each url into its
 * distinct url list.
 */
package app.playlist;

import android.net.Uri;

import media.MediaItem;

public final class MediaEntry {

  public final Uri url;
  public final MediaItem mediaItem;
  public final String label;

  public MediaEntry(Uri url, MediaItem mediaItem, String label) {
    this.url = url;
    this.mediaItem = mediaItem;
    this.label = label;
  }
}
