// Stand-in for media-player (ExoPlayer) internals (HLS playlist parsing) (renamed by the shrinker), which no registry serves under these names: the members app/media/dispatch/MediaDispatcher uses.
package com.xiaomi.push.service;

import loading.Loader;

import java.util.List;

/** A playlist parser that keeps only the given streams of what the wrapped parser reads. */
public class PagedSource extends Loader {
    public static final Object DEFAULT = new Object();
    public final Object source;
    public final List streamKeys;
    public final int kind;
    public final boolean flag;

    public PagedSource(Object source, List streamKeys, int kind, boolean flag) {
        this.source = source;
        this.streamKeys = streamKeys;
        this.kind = kind;
        this.flag = flag;
    }
}
