/*
 * Each timer tick adds one hangman piece to the result screen until GameCanvas.MaxAnimationItem
 * are shown, then turns on the swing, moves the swing frame one step and repaints.
 */
package Templet;

import java.util.TimerTask;

/** Builds the hangman on the result screen piece by piece, then swings the skeleton. */
public class Animation2 extends TimerTask {
    ResultCanvas resultCanvas;
    int swingStep = 1;

    public Animation2(ResultCanvas resultCanvas) {
        this.resultCanvas = resultCanvas;
    }

    public void run() {
        if (resultCanvas.MaxHangmanItemOnScreen < GameCanvas.MaxAnimationItem) {
            resultCanvas.MaxHangmanItemOnScreen++;
        } else {
            resultCanvas.SkeletonSwingAnimation = true;
            int next = resultCanvas.SkeletonSwingValue + swingStep;
            // The step turns back at either end: with SkeletonSwingMaxImage 3 and a value of 0,
            // ticks give 1, 2, 1, 0, 1.
            if (next < 0 || next >= resultCanvas.SkeletonSwingMaxImage) {
                swingStep = -swingStep;
                next = resultCanvas.SkeletonSwingValue + swingStep;
            }
            resultCanvas.SkeletonSwingValue = next;
        }
        resultCanvas.repaint();
    }
}
