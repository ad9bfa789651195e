// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/task2/DispatchTask uses.
package rtspclient;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

import x3.T_2;

public final class RtpInfoCodec {
    /** The track timings an RTP-Info header gives. */
    public static ImmutableList parse(Uri sessionUri, String rtpInfo) throws T_2 {
        return ImmutableList.of();
    }
}
