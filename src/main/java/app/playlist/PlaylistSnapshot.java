package app.playlist;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;
import media.ServerControl;

import java.util.List;
import java.util.Map;

/** A parsed media playlist with its segments and parts. */
public final class PlaylistSnapshot extends BasePlaylist {

  public final int discontinuitySequence;

  /**
   * The requested offset clamped into the playlist duration (negative values count back from the end),
   * or -9223372036854775807 if it was unset.
   */
  public final long windowEndUs;
  /**
   * Whether the requested offset was non-negative.
   */
  public final boolean isWindowFull;
  public final long startOffsetUs;
  public final boolean hasProgramDateTime;
  public final boolean hasIndependentSegments;
  public final int targetDuration;
  public final long partTargetUs;
  /**
   * The end time of the last part, or of the last segment if there are no parts, or 0 if there are neither.
   */
  public final long durationUs;
  public final int version;
  public final ImmutableList parts;

  public final long liveEdgeUs;
  public final ServerControl serverControl;

  public final long holdBackUs;

  public final boolean isClosed;

  public final boolean hasEndList;
  /**
   * The list of segments in the playlist.
   */
  public final ImmutableList segments;
  public final ImmutableMap dateRangeMap;
  public final FrameParser playlistDelta;

  public PlaylistSnapshot(int discontinuitySequence, String name, List items, long windowEndUs, boolean hasProgramDateTime,
      long startOffsetUs, boolean hasIndependentSegments, int targetDuration, long partTargetUs, int version, long liveEdgeUs, long holdBackUs,
      boolean isLocal, boolean isClosed, boolean hasEndList, ServerControl serverControl, List segments, List parts, FrameParser playlistDelta, Map dateRangeMap) {
    super(items, name, isLocal);
    this.discontinuitySequence = discontinuitySequence;
    this.startOffsetUs = startOffsetUs;
    this.hasProgramDateTime = hasProgramDateTime;
    this.hasIndependentSegments = hasIndependentSegments;
    this.targetDuration = targetDuration;
    this.partTargetUs = partTargetUs;
    this.version = version;
    this.liveEdgeUs = liveEdgeUs;
    this.holdBackUs = holdBackUs;
    this.isClosed = isClosed;
    this.hasEndList = hasEndList;
    this.serverControl = serverControl;
    this.segments = ImmutableList.copyOf(segments);
    this.parts = ImmutableList.copyOf(parts);
    this.dateRangeMap = ImmutableMap.copyOf(dateRangeMap);
    // durationUs must be set before windowEndUs, which is clamped against it. Parts take
    // precedence over segments: a last part starting at 6000000 lasting 2000000 gives 8000000.
    if (!parts.isEmpty()) {
      // The casts assume parts holds PartSegment and segments holds Segment items.
      PartSegment last = (PartSegment) Iterables.getLast(parts);
      this.durationUs = last.startUs + last.durationUs;
    } else if (!segments.isEmpty()) {
      Segment last = (Segment) Iterables.getLast(segments);
      this.durationUs = last.startUs + last.durationUs;
    } else {
      this.durationUs = 0;
    }
    // -9223372036854775807 marks an unset offset and is passed through unchanged.
    this.windowEndUs = windowEndUs != -9223372036854775807L ? (windowEndUs >= 0
        ? Math.min(this.durationUs, windowEndUs) : Math.max(0, this.durationUs
        + windowEndUs)) : -9223372036854775807L;
    // This tests the raw argument, so the negative unset marker gives false.
    this.isWindowFull = windowEndUs >= 0;
    this.playlistDelta = playlistDelta;
  }

  @Override
  public Object copyWithItems(List list2)
  {
    // The argument is ignored and this same snapshot is returned.
    return this;
  }
}
