/*
 * Extends the Qt activity and posts a single status-bar notification from the static notify
 * method. The caller passes on/off options as ints and supplies the Context used to reach the
 * notification service. The constructor records the current instance in a static field.
 */
package ua.com.soldarex.firefly;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;

import org.qtproject.qt5.android.bindings.QtActivity;

public class NotificationClient extends QtActivity
{
    private static NotificationManager m_notificationManager;
    private static Notification.Builder m_builder;
    private static NotificationClient m_instance;
    public NotificationClient()
    {
        m_instance = this;
    }


    /**
     * Zero turns off the vibration, sound and LED options and any other value turns them on. For
     * the icon, zero picks icon and any other value picks iconw. The result is the text length
     * plus 111, so "hi" returns 113.
     */
    public static int notify( int use_alt_icon, int enableVibration, int soundEnabled, int ledEnabled,  String text, String title, Context parentContext)
    {
        NotificationManager notificationManager = (NotificationManager)parentContext.getSystemService(Context.NOTIFICATION_SERVICE);
       	Notification.Builder builder = new Notification.Builder(parentContext);
        if (use_alt_icon==0){
            builder.setSmallIcon(R.drawable.icon);
        }
        else{
            builder.setSmallIcon(R.drawable.iconw);
        }
        builder.setContentTitle(title);
        if (ledEnabled!=0){
            // Asks for a green light that blinks on for 300 ms and off for 1000 ms.
            builder.setLights(Color.GREEN, 300, 1000);
        }

        if (enableVibration!=0){
            // The first value is the wait before vibrating and the second is how long it vibrates,
            // so the phone waits 1 s and then vibrates for 1 s.
            long[] pattern = {1000, 1000};
            builder.setVibrate(pattern);
        }
        else{
            builder.setVibrate(null);
        }
        if (soundEnabled !=0) {
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            builder.setSound(soundUri);
        }
        else {
            builder.setSound(null);
        }
        builder.setContentText(text);



        Notification notify;
        notify = builder.build();
        // The notification clears itself when the user taps it.
        notify.flags|= Notification.FLAG_AUTO_CANCEL;
        // Every call posts with ID 0, so a new notification replaces the one already shown.
        notificationManager.notify(0, notify);
        return text.length()+111;
    }
    public int restartApp(){
        return 2;
    }

}
