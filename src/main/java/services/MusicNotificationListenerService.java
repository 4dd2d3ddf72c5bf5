/*
 * Publishes the connected listener in the static instance so other code can send media keys
 * through it; sendMusicKeyEvent dispatches a key-down and then a key-up event with the same key
 * code through AudioManager.
 */
package services;

import android.content.Context;
import android.media.AudioManager;
import android.service.notification.NotificationListenerService;
import android.view.KeyEvent;

/** Notification access, through which the control center drives the playing music. */
public class MusicNotificationListenerService extends NotificationListenerService {
    public static MusicNotificationListenerService instance;

    @Override
    public void onListenerConnected() {
        instance = this;
    }

    public void sendMusicKeyEvent(int keyCode) {
        AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audio.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        audio.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }
}
