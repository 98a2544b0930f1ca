package com.dalnolin.app;

import static org.junit.Assert.assertNotNull;

import android.os.Looper;
import com.dalnolin.app.Utils.Common;
import com.dalnolin.app.modules.splash.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() throws Exception {
        System.out.println("BASE " + Common.BASE_URL);
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int i = 0; i < 150; i++) { Shadows.shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        System.out.println("NEXT " + Shadows.shadowOf(a).getNextStartedActivity());
        assertNotNull(a);
    }
}
