/*
 * Each instance is bound to one controller and one mode. Modes 0 and 2 call play and pause
 * directly, while 1 and every other mode hand the click to the listeners that screens registered
 * on the controller.
 */
package player;

import android.view.View;

import java.util.ArrayList;

/**
 * The preview player's buttons: 0 plays and 2 pauses (each first of its list), 1 and 3 are the
 * play and pause views, which run every listener of their list.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final AudioPlayerController controller;
    public final int mode;

    public ViewClickListener(AudioPlayerController controller, int mode) {
        this.controller = controller;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                controller.play();
                return;
            case 1:
                // The list is copied before the loop, so a listener that adds or removes listeners
                // while it runs does not cause a ConcurrentModificationException.
                for (View.OnClickListener listener : new ArrayList<>(controller.playListeners)) {
                    listener.onClick(view);
                }
                return;
            case 2:
                controller.pause();
                return;
            // Every mode other than 0, 1 and 2, not only 3, runs the pause listeners.
            default:
                for (View.OnClickListener listener : new ArrayList<>(controller.pauseListeners)) {
                    listener.onClick(view);
                }
        }
    }
}
