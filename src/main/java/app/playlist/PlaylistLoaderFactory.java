package app.playlist;

import loading.Loader;

/**
 * A factory to create the loader used to load playlists.
 */
public interface PlaylistLoaderFactory {
  /**
   * Creates the loader for the given multivariant playlist and primary snapshot.
   */
  Loader createLoader(MultivariantPlaylist multivariant, PlaylistSnapshot primarySnapshot);

  Loader getLoader();
}
