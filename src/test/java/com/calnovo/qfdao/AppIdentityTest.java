/*
 * Checks, under Robolectric, that the installed package reports the same version code and version
 * name as BuildConfig. It also checks that every field of every nested R class resolves to a
 * resource name made of the package, that class's simple name and the field name.
 */
package com.calnovo.qfdao;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppIdentityTest {

    @Test
    public void packagedManifestAndResourcesMatchBuildConfigAndR() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The lookup uses BuildConfig's application id, so getPackageInfo itself throws if the
        // packaged manifest names a different package.
        PackageInfo info = context.getPackageManager().getPackageInfo(BuildConfig.APPLICATION_ID, 0);
        assertEquals(BuildConfig.VERSION_CODE, info.versionCode);
        assertEquals(BuildConfig.VERSION_NAME, info.versionName);

        Resources resources = context.getResources();
        // Each nested class of R is one resource type, so its simple name gives the type part of
        // the expected name.
        for (Class<?> type : R.class.getClasses()) {
            for (Field id : type.getFields()) {
                assertEquals(context.getPackageName() + ":" + type.getSimpleName() + "/" + id.getName(),
                        resources.getResourceName(id.getInt(null)));
            }
        }
    }
}
