/*
 * Tests NotificationClient by launching it as the launcher would, then inspecting the shadowed
 * NotificationManager after each notify call. The other test class also uses launch. posted
 * asserts that exactly one notification exists, so repeated notify calls must replace the earlier
 * notification rather than add another.
 */
package ua.com.soldarex.firefly;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationClientTest {
    /** Starts the app as the host does: the package's launcher intent names the activity. */
    static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class name comes from the manifest's launcher entry. asSubclass throws
        // ClassCastException if that class is not an Activity.
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives create, start, resume and visible, so the activity is fully started before
        // tests call into it.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    private static Notification posted(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        return shadowOf(manager).getNotification(0);
    }

    @Test
    public void startsNotificationClientFromLauncher() throws Exception {
        assertTrue(launch() instanceof NotificationClient);
    }

    @Test
    public void restartAppAnswersTwo() throws Exception {
        assertEquals(2, ((NotificationClient) launch()).restartApp());
    }

    @Test
    public void notifyWithFlagsOffIsSilent() throws Exception {
        Activity app = launch();
        assertEquals(5 + 111, NotificationClient.notify(0, 0, 0, 0, "hello", "title", app));
        // With every flag 0, the notification uses the default icon and has no vibration, sound or
        // lights, but it still auto-cancels.
        Notification n = posted(app);
        assertEquals(R.drawable.icon, n.getSmallIcon().getResId());
        assertNull(n.vibrate);
        assertNull(n.sound);
        assertEquals(0, n.flags & Notification.FLAG_SHOW_LIGHTS);
        assertNotEquals(0, n.flags & Notification.FLAG_AUTO_CANCEL);
    }

    @Test
    public void notifyWithFlagsOnUsesAltIconLightsVibrationAndSound() throws Exception {
        Activity app = launch();
        // With all four flags set to 1, the alternate icon is used, with green lights at 300 ms on
        // and 1000 ms off, a 1000/1000 vibration pattern and the default sound.
        NotificationClient.notify(1, 1, 1, 1, "a", "b", app);
        Notification n = posted(app);
        assertEquals(R.drawable.iconw, n.getSmallIcon().getResId());
        assertEquals(0xff00ff00, n.ledARGB);
        assertEquals(300, n.ledOnMS);
        assertEquals(1000, n.ledOffMS);
        assertArrayEquals(new long[] {1000, 1000}, n.vibrate);
        assertEquals(Settings.System.DEFAULT_NOTIFICATION_URI, n.sound);
    }

    @Test
    public void notifyReplacesPreviousNotificationWithLoadableIcon() throws Exception {
        Activity app = launch();
        NotificationClient.notify(0, 0, 0, 0, "first", "t", app);
        // Only the first argument changes. posted still finds a single notification carrying the
        // second text, so the second call replaced the first, and its icon must load as a
        // drawable.
        NotificationClient.notify(1, 0, 0, 0, "second", "t", app);
        Notification n = posted(app);
        assertEquals("second", n.extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(n.getSmallIcon().loadDrawable(app));
    }
}
