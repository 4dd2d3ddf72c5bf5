/*
 * Sends media key presses to the system from a row of three equal-width buttons, one for each
 * entry of KEYS, labelled by the entry at the same index in LABELS. Each tap dispatches a down
 * event and then an up event through AudioManager, which routes them to the current media player.
 */
package widgetviews;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;

/**
 * The music widget (8093, 8101): previous, play/pause and next, sent as media keys to the
 * player that has the media session.
 */
public class MusicWidgetView extends LauncherKKWidgetHostView {
    static final int[] KEYS = {KeyEvent.KEYCODE_MEDIA_PREVIOUS, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_MEDIA_NEXT};
    static final String[] LABELS = {"\u23EE", "\u23EF", "\u23ED"};

    public MusicWidgetView(Context context) {
        super(context);
        LinearLayout row = new LinearLayout(context);
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        for (int i = 0; i < KEYS.length; i++) {
            Button button = new Button(context);
            button.setText(LABELS[i]);
            // Copied into a local so each lambda captures its own key.
            int key = KEYS[i];
            button.setOnClickListener(v -> {
                audio.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
                audio.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
            });
            // Zero width with weight 1 splits the row equally.
            row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        addView(row);
    }
}
