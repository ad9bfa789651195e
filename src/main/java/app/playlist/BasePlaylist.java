package app.playlist;

import manifest.Copyable;

import java.util.Collections;
import java.util.List;

/**
 * Base class of parsed playlists.
 */
public abstract class BasePlaylist
	implements
  Copyable {
  public final String name;
  /**
   * An unmodifiable list of the items defined in this playlist.
   */
  public final List items;
  public final boolean isLocal;

  /**
   * The list is wrapped, not copied, so later changes through the caller's reference show through
   * items.
   */
  public BasePlaylist(List list, String name, boolean z) {
    this.name = name;
    this.items = Collections.unmodifiableList(list);
    this.isLocal = z;
  }

}
