package loading;

/**
 * Loads playlists and media in the background.
 */
public class Loader {
}
