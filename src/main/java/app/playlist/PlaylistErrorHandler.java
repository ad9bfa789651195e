/*
 * Callback for playlist load errors and refreshes.
 */
package app.playlist;

import android.net.Uri;

import loading.LoadInfo;

public interface PlaylistErrorHandler {
  boolean onLoadError(Uri uri, LoadInfo loadInfo, boolean fatal);

  void onRefresh();
}
