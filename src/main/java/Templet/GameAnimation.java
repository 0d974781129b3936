package Templet;

import java.util.TimerTask;

/** Repaints the quiz, which scrolls long answers, and ends the wrong-answer splash in time. */
public class GameAnimation extends TimerTask {
    GameCanvas gameCanvas;

    public GameAnimation(GameCanvas gameCanvas) {
        this.gameCanvas = gameCanvas;
    }

    public void run() {
        // The count moves before the check, so the splash ends on the tick that reaches
        // GhostTotalTimeOnScreen.
        gameCanvas.AnimationTimeCount();
        if (gameCanvas.AnimationCountDownTimer >= gameCanvas.GhostTotalTimeOnScreen) {
            // The ghost is gone: the next splash shows it rising from the bottom again.
            gameCanvas.AnsSplash = false;
            gameCanvas.AnimationCountDownTimer = 0;
            gameCanvas.GhostY = gameCanvas.screenH;
        }
        // Every tick repaints, splash or not, so long answers keep scrolling.
        gameCanvas.repaint();
    }
}
