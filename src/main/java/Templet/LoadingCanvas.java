package Templet;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * First screen: loads the images the other screens share, scaled as their sizeChanged methods
 * scale them, then opens the menu.
 */
public class LoadingCanvas extends Canvas implements Runnable {
    /**
     * Static, so every screen draws the same scaled copies; a screen's sizeChanged replaces them
     * for all.
     */
    static Image background;
    static Image back;
    static Image HouseaddImg;

    ApplicationMidlet AppMidlet;

    public LoadingCanvas(ApplicationMidlet appMidlet) {
        setFullScreenMode(true);
        AppMidlet = appMidlet;
    }

    // Loading starts once the canvas is shown, so the menu can't be set before it.
    protected void showNotify() {
        // The load runs off the UI thread so "Loading..." can paint meanwhile; showNotify runs
        // each time the canvas is shown, starting a load each time.
        new Thread(this).start();
    }

    public void run() {
        int screenW = getWidth();
        int screenH = getHeight();
        try {
            background = scaleImage(Image.createImage("/res/background.png"), screenW, screenH);
            // About a fifth of the width and 7.5% of the height: 240x320 gives 50x24.
            back = scaleImage(Image.createImage("/res/back.png"), (int) (0.20833333333333337 * screenW), (int) (.075 * screenH));
            // Full width, always 50 pixels high.
            HouseaddImg = scaleImage(Image.createImage("/res/add.png"), screenW, 50);
        } catch (IOException ex) {
            // A missing image skips the ones after it in this block, and the menu still opens.
            ex.printStackTrace();
        }
        // Called on this worker thread, not the UI thread.
        AppMidlet.StartMenuScreen();
    }

    public void paint(Graphics g) {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(255, 255, 255);
        g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        g.drawString("Loading...", getWidth() / 2, getHeight() / 2, Graphics.BASELINE | Graphics.HCENTER);
    }

    /** Returns src resized to w x h, nearest pixel, keeping its alpha. */
    static Image scaleImage(Image src, int w, int h) {
        int srcW = src.getWidth();
        int srcH = src.getHeight();
        int[] srcRGB = new int[srcW * srcH];
        // getRGB gives ARGB ints, so transparency is carried into the copy.
        src.getRGB(srcRGB, 0, srcW, 0, 0, srcW, srcH);
        int[] rgb = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Nearest pixel: halving a 480-wide image to 240, target x 10 reads source x 20.
                // The row is divided before it is multiplied by srcW, so it stays a whole row.
                rgb[y * w + x] = srcRGB[(y * srcH / h) * srcW + x * srcW / w];
            }
        }
        // true keeps the alpha bytes instead of treating every pixel as opaque.
        return Image.createRGBImage(rgb, w, h, true);
    }
}
