// Host stand-in for the all-files-access check, Environment.isExternalStorageManager(): Robolectric has no primary
// volume for it to look at, so the app's grant (AppOps MANAGE_EXTERNAL_STORAGE) is read for the shared storage.
package com.ixnetix.mfsmcl.host;

import android.os.Environment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowEnvironment;

@Implements(Environment.class)
public class ShadowStorageEnvironment extends ShadowEnvironment {
  @Implementation
  protected static boolean isExternalStorageManager() {
    return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
  }

  @Resetter
  public static void reset() {
    ShadowEnvironment.reset();
  }
}
