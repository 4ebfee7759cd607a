package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Runs the app as Android would: the process with its manifest provider, then the launcher
 * activity, then the Game that it starts. Static state lives as long as the test JVM, so each
 * test ends the "process" again.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected Application app;

    @Before
    public void startProcess() {
        app = RuntimeEnvironment.getApplication();
        // Android installs manifest providers before the first activity; Robolectric does not.
        Robolectric.setupContentProvider(InitializationProvider.class);
    }

    @After
    public void endProcess() throws Exception {
        set(AppInitializer.class, null, "sInstance", null);
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        set(ProcessLifecycleOwner.class, owner, "registry", new LifecycleRegistry(owner));
        set(ProcessLifecycleOwner.class, owner, "startedCounter", 0);
        set(ProcessLifecycleOwner.class, owner, "resumedCounter", 0);
        set(ProcessLifecycleOwner.class, owner, "pauseSent", true);
        set(ProcessLifecycleOwner.class, owner, "stopSent", true);
        CJni.ad_Game = null;
        CJni.ad_AppOpenManager = null;
        CJni.ad_AppOpenShowed = 0;
        CJni.ad_AppOpenReady = 0;
        address_healthily.ad_PayIcecarvingAncient = false;
        ShadowGame.calls.clear();
    }

    private static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /** Starts the splash from the launcher intent, the way the Android launcher does. */
    protected ActivityController<ancient_icecarving> launch(int flags) {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        intent.addFlags(flags);
        return Robolectric.buildActivity(ancient_icecarving.class, intent).setup();
    }

    /** Launches the app and builds Game from the intent that the splash started. */
    protected Game startGame() {
        launch(0);
        idle(200);
        Intent started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(Game.class, started).setup().get();
    }

    /** How many log lines under the tag contain the text. */
    protected static long count(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.contains(text)).count();
    }

    protected static boolean logged(String tag, String text) {
        return count(tag, text) > 0;
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
