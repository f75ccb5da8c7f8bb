/*
 * Immutable value pairing a timestamp with two parallel sets of format, index and track group,
 * plus a duration and start and end times. Equality and hashing both run over all ten fields, so
 * two snapshots built from the same values compare equal.
 */
package bundle;

import com.google.android.exoplayer2.l2_2;
import com.google.common.base.z_2;

import java.util.Arrays;

import track.TrackGroupKey;

public final class MediaSnapshot {

  public final long timestampUs;


  public final l2_2 trackFormat;

  public final int trackIndex;


  public final TrackGroupKey trackGroup;

  public final long durationUs;


  public final l2_2 secondFormat;

  public final int secondIndex;


  public final TrackGroupKey secondGroup;

  public final long startUs;
  public final long endUs;

  public MediaSnapshot(
          long timestampUs,
          l2_2 trackFormat,
          int trackIndex,
          TrackGroupKey trackGroup,
          long durationUs,
          l2_2 secondFormat,
          int secondIndex,
          TrackGroupKey secondGroup,
          long startUs,
          long endUs) {
    this.timestampUs = timestampUs;
    this.trackFormat = trackFormat;
    this.trackIndex = trackIndex;
    this.trackGroup = trackGroup;
    this.durationUs = durationUs;
    this.secondFormat = secondFormat;
    this.secondIndex = secondIndex;
    this.secondGroup = secondGroup;
    this.startUs = startUs;
    this.endUs = endUs;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Because the class is final, the exact-class test accepts only other MediaSnapshot instances
    // and rejects null before the cast below.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MediaSnapshot sessions = (MediaSnapshot) o;
    // The six primitive fields are compared first, so a mismatch short-circuits before the four
    // object fields are passed to z_2.w.
    boolean same =timestampUs == sessions.timestampUs&&
            trackIndex == sessions.trackIndex&&
            durationUs == sessions.durationUs&&
            secondIndex == sessions.secondIndex&&
            startUs == sessions.startUs&&
            endUs == sessions.endUs&&
            z_2.w(trackFormat, sessions.trackFormat)&&
            z_2.w(trackGroup, sessions.trackGroup)&&
            z_2.w(secondFormat, sessions.secondFormat)&&
            z_2.w(secondGroup, sessions.secondGroup);
    return same;
  }

  @Override
  public int hashCode() {
    // Arrays.hashCode boxes each long and int, and the result depends on the order of this array,
    // so reordering the fields changes the hash values.
    return Arrays.hashCode(
            new Object[] {
                    timestampUs,
                    trackFormat,
                    trackIndex,
                    trackGroup,
                    durationUs,
                    secondFormat,
                    secondIndex,
                    secondGroup,
                    startUs,
                    endUs
            });
  }
}
