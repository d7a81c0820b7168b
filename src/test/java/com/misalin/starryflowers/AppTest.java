/*
 * Robolectric tests that check the app's generated resource IDs and its packaged manifest against
 * the values of the build's generated constants. Both tests read through the single application
 * context Robolectric supplies.
 */
package com.misalin.starryflowers;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Robolectric builds this application before each test, so resources and package info come
     * from the app's own build output.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdInRResolvesToItsNamedResource() throws Exception {
        Resources res = context.getResources();
        // Each nested class of R holds one resource type, so its simple name must match the type
        // name the resources report.
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // R fields are static, so no instance is passed.
                int id = field.getInt(null);
                assertEquals(BuildConfig.APPLICATION_ID, res.getResourcePackageName(id));
                assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                assertEquals(field.getName(), res.getResourceEntryName(id));
            }
        }
    }

    @Test
    public void appLoadsWithItsManifest() throws Exception {
        PackageInfo info = context.getPackageManager().getPackageInfo(BuildConfig.APPLICATION_ID, 0);
        assertEquals(BuildConfig.VERSION_CODE, info.versionCode);
        assertEquals(BuildConfig.VERSION_NAME, info.versionName);
        ApplicationInfo app = info.applicationInfo;
        // These compare resource IDs from manifest attributes, not resolved values.
        assertEquals(R.string.app_name, app.labelRes);
        assertEquals(R.mipmap.icon, app.icon);
        assertEquals(R.style.AppTheme, app.theme);
        assertEquals(R.xml.backup, app.fullBackupContent);
    }
}
