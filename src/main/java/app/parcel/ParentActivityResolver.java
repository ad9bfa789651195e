package app.parcel;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.util.Log;


public abstract class ParentActivityResolver {
    public static Intent createParentIntent(Activity sourceActivity) {
        // The activity's own parent intent takes precedence over manifest lookup.
        Intent result = sourceActivity.getParentActivityIntent();
        if (result != null) {
            return result;
        }
        String parentActivityName;
        try {
            parentActivityName = ParentActivityResolver.getParentActivityName(sourceActivity, sourceActivity.getComponentName());
        } catch (PackageManager.NameNotFoundException e) {
            // A missing entry for the caller's own component becomes IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
        if (parentActivityName == null) {
            return null;
        }
        ComponentName target = new ComponentName(sourceActivity, parentActivityName);
        try {
            // A parent that itself has no parent gets a main-activity intent; otherwise the intent
            // only sets the component.
            if (ParentActivityResolver.getParentActivityName(sourceActivity, target) == null) {
                return Intent.makeMainActivity(target);
            }
            return new Intent().setComponent(target);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '" + parentActivityName + "' in manifest");
            return null;
        }
    }

    public static Intent createParentIntentFor(Activity sourceActivity, ComponentName targetActivityName) throws PackageManager.NameNotFoundException {
        Intent intent;
        String parentActivity = ParentActivityResolver.getParentActivityName(sourceActivity, targetActivityName);
        if (parentActivity == null) {
            return null;
        }
        // Uses the target's package, not the source activity's.
        ComponentName target = new ComponentName(targetActivityName.getPackageName(), parentActivity);
        // NameNotFoundException from either lookup propagates to the caller.
        if (ParentActivityResolver.getParentActivityName(sourceActivity, target) == null) {
            intent = Intent.makeMainActivity(target);
        } else {
            intent = new Intent().setComponent(target);
        }
        return intent;
    }

    /**
     * The parentActivityName attribute wins over the meta-data entry; null means neither is set.
     */
    public static String getParentActivityName(Activity sourceActivity, ComponentName targetActivityName) throws PackageManager.NameNotFoundException {
        int flags;
        // The flag set passed to the lookup differs from SDK 29 on.
        if (Build.VERSION.SDK_INT >= 29) {
            flags = 269222528;
        } else {
            flags = 787072;
        }
        ActivityInfo info = sourceActivity.getPackageManager().getActivityInfo(targetActivityName, flags);
        String parentActivity = info.parentActivityName;
        if (parentActivity != null) {
            return parentActivity;
        }
        BaseBundle metaData = info.metaData;
        if (metaData != null) {
            String value = metaData.getString("android.support.PARENT_ACTIVITY");
            if (value == null) {
                return null;
            }
            if (value.charAt(0) != '.') {
                return value;
            }
            // A leading dot is prefixed with the source activity's package: for package "pkg",
            // ".Main" becomes "pkg.Main".
            return sourceActivity.getPackageName() + value;
        }
        return null;
    }
}
