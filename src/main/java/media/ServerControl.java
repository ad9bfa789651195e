package media;

/**
 * Server control attributes of a media playlist.
 */
public class ServerControl {
}
