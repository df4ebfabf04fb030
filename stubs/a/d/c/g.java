/*
 * Collects notification fields through one-letter setters and the public fields u, f and n. a()
 * hands them all to a platform Notification.Builder and then ORs u's flags into the built
 * notification.
 */
package a.d.c;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Stand-in for the notification builder: android.app.Notification.Builder does the work.
 */
public class g {
    /** Holds when, icon, vibrate, defaults and flags, as the caller sets them. */
    public final Notification u = new Notification();
    /** Opened on tap. */
    public PendingIntent f;
    /** Accent colour. */
    public int n;

    private final Context context;
    private final String channelId;
    private Bitmap largeIcon;
    private CharSequence title;
    private CharSequence text;
    private e_2 style;
    private Uri sound;

    public g(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Sets or clears the flag. */
    public void e(int flag, boolean set) {
        u.flags = set ? u.flags | flag : u.flags & ~flag;
    }

    public void f(Bitmap icon) {
        largeIcon = icon;
    }

    public void d(CharSequence title) {
        this.title = title;
    }

    public void c(CharSequence text) {
        this.text = text;
    }

    public void h(e_2 style) {
        this.style = style;
    }

    public void g(Uri sound) {
        this.sound = sound;
    }

    public Notification a() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setWhen(u.when)
                .setSmallIcon(u.icon)
                .setLargeIcon(largeIcon)
                .setContentTitle(title)
                .setContentText(text)
                .setVibrate(u.vibrate)
                .setDefaults(u.defaults)
                .setSound(sound)
                .setContentIntent(f)
                .setColor(n);
        if (style != null) {
            builder.setStyle(style.a());
        }
        Notification notification = builder.build();
        notification.flags |= u.flags;
        return notification;
    }
}
