/*
 * Checks, through Robolectric's view of the app's manifest, that the JPUSH_MESSAGE permission
 * named by this package's Manifest class is declared by the app itself. getPermissionInfo throws
 * NameNotFoundException when no installed package declares it.
 */
package com.m15825921941.tnm;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.PermissionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManifestTest {

    @Test
    public void jpushPermissionIsTheOneTheAppDeclares() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("com.m15825921941.tnm", app.getPackageName());
        PermissionInfo declared = app.getPackageManager().getPermissionInfo(Manifest.permission.JPUSH_MESSAGE, 0);
        assertEquals(app.getPackageName(), declared.packageName);
    }
}
