// Stand-in for a bundled library's task posted to the main thread (renamed; its library is not
// identified): counts the posts of its poster.
package threading;

public final class PostedTask implements Runnable {
    private final MainThreadPoster poster;
    public final int kind;

    public PostedTask(MainThreadPoster poster, int kind) {
        this.poster = poster;
        this.kind = kind;
    }

    @Override
    public void run() {
        poster.posted++;
    }
}
