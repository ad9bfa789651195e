/*
 * Checks that Robolectric creates the manifest's SensorApplication, that its static getContext
 * returns the application context, and that string resources resolve through that context.
 */
package com.huawei.hiresearch.sensorprosdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host starts the application named in the manifest; its context and resources are then at hand.
 */
@RunWith(RobolectricTestRunner.class)
public class SensorApplicationStartTest {
    @Test
    public void startHoldsApplicationContextAndServerUrl() {
        Context context = RuntimeEnvironment.getApplication();
        // The class check shows Robolectric built the manifest's own application, not a default
        // one.
        assertEquals(SensorApplication.class, context.getClass());
        // Both must be the same object, not merely equal.
        assertSame(((Application) context).getApplicationContext(), SensorApplication.getContext());
        // The raw numeric id must resolve to the same text as R.string.url_production, and the
        // next line fixes that text.
        assertEquals(context.getString(R.string.url_production), SensorApplication.getContext().getString(2131820849));
        assertEquals("http://127.0.0.1:18080/", SensorApplication.getContext().getString(2131820849));
    }
}
