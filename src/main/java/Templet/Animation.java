package Templet;

import java.util.TimerTask;

/** Repaints the menu; on short screens each paint scrolls the help text. */
public class Animation extends TimerTask {
    MenuCanvas menuCanvas;

    public Animation(MenuCanvas menuCanvas) {
        this.menuCanvas = menuCanvas;
    }

    public void run() {
        // Each paint scrolls the help text on short screens, so each tick moves it once.
        menuCanvas.repaint();
    }
}
