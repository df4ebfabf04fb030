package a.d.c;

import android.app.Notification;
import android.graphics.Bitmap;

/**
 * Stand-in for the big picture notification style.
 */
public class e_2 {
    /** The picture. */
    public Bitmap c;
    /** The large icon while expanded, used when e is set. */
    public Bitmap d;
    public boolean e;

    Notification.Style a() {
        Notification.BigPictureStyle style = new Notification.BigPictureStyle().bigPicture(c);
        if (e) {
            style.bigLargeIcon(d);
        }
        return style;
    }
}
