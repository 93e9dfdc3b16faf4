/*
 * Robolectric tests check that the app's manifest and generated resources agree: the application's
 * label, icon, theme and one meta-data integer; that each int field in two R classes maps back to
 * a resource of the same type and name; and that the AdsAttrs styleable reads values from a built
 * attribute set.
 */
package com.altebex.swingstar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void appLoadsFromItsManifest() throws Exception {
        PackageManager pm = app.getPackageManager();
        // GET_META_DATA is what fills info.metaData; without it the check on the meta-data key
        // below would have no bundle to read.
        ApplicationInfo info = pm.getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
        assertEquals("swingstar", info.loadLabel(pm).toString());
        assertEquals(R.mipmap.app_icon, info.icon);
        assertEquals(R.style.UnityThemeSelector, info.theme);
        assertEquals(12451000, info.metaData.getInt("com.google.android.gms.version"));
    }

    @Test
    public void everyIdResolvesToItsName() throws Exception {
        Resources res = app.getResources();
        for (Class<?> r : new Class<?>[] {R.class, com.torvedex.crazykick.R.class}) {
            for (Class<?> type : r.getClasses()) {
                for (Field f : type.getFields()) {
                    // Styleable int fields are indexes into attribute arrays, not resource ids, so
                    // they are skipped; int[] fields fail the type check.
                    if (f.getType() == int.class && !type.getSimpleName().equals("styleable")) {
                        int id = f.getInt(null);
                        assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                        // Resource names may contain dots, while field names use underscores; for
                        // example, "Theme.Base" becomes Theme_Base.
                        assertEquals(f.getName(), res.getResourceEntryName(id).replace('.', '_'));
                    }
                }
            }
        }
    }

    @Test
    public void adsAttrsReadFromALayout() {
        TypedArray a = app.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.adUnitId, "unit").addAttribute(R.attr.adSize, "BANNER").build(),
                R.styleable.AdsAttrs);
        assertEquals("unit", a.getString(R.styleable.AdsAttrs_adUnitId));
        assertEquals("BANNER", a.getString(R.styleable.AdsAttrs_adSize));
        // Only two attributes were added, so adSizes must report no value.
        assertFalse(a.hasValue(R.styleable.AdsAttrs_adSizes));
    }
}
