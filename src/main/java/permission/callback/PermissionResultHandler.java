/*
 * Completes the pending permission request for request code 1001 with whether the first permission
 * was granted, then clears it so a repeated result is ignored.
 */
package permission.callback;

import plugin.PermissionsResultListener;

import binding.PermissionHost;

import requests.PermissionRequest;

public final class PermissionResultHandler implements PermissionsResultListener {

  public PermissionRequest pendingCallback;

  public PermissionHost permissionRequester;

  @Override
  public final boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    if (requestCode != 1001) {
      return false;
    }
    PermissionRequest request = this.pendingCallback;
    if (request == null) {
      return false;
    }
    // An empty results array, as Android delivers for a cancelled request, counts as denied; 0 is
    // PackageManager.PERMISSION_GRANTED.
    Boolean valueOf = Boolean.valueOf(grantResults.length != 0 && grantResults[0] == 0);
    request.callback.complete(valueOf);
    this.pendingCallback = null;
    return true;
  }
}
