/*
 * Draws the post-game result screen: a background, a hangman figure layered from GameCanvas
 * images, score text, an ad banner at the top and bottom, and a back button in the bottom-right
 * corner. Screen height picks the font and how far the banners are pushed toward the edges. Key
 * presses and taps either open the bottom banner's link through the MIDlet or reset the score and
 * return to the menu. Ad callbacks overwrite static banner fields in MenuCanvas, which are shared
 * with other screens, and fall back to LoadingCanvas.HouseaddImg when no image arrives.
 */
package Templet;

import java.io.IOException;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AdsObserver;

public class ResultCanvas extends Canvas implements AdsObserver {

    Timer AnimationTimer;
    public GameCanvas gameCanvas;
    /**
     * Recomputed on every paint as a percentage of 15 points, so a score of 15 gives 100.
     */
    int CurrentScorePercent;
    int HighestScorePercent;
    /**
     * Static and shared by all instances; AddHeight_Font_MenuGap replaces it according to screen
     * height.
     */
    static Font ResultFont = Font.getFont(Font.FACE_MONOSPACE,
            Font.STYLE_BOLD, Font.SIZE_LARGE);
    /**
     * These initializers read the size at construction; sizeChanged and the constructor refresh
     * them.
     */
    int screenH = getHeight();
    int screenW = getWidth();
    boolean isAsdOn[] = {true, true};
    ApplicationMidlet AppMidlet;
    int AnimationCountDownTimer = 0;
    int temp = 0;
    /**
     * Number of GameCanvas.AnimationItem layers to draw; at 0, drawHangman draws no layers.
     */
    int MaxHangmanItemOnScreen = 0;
    int SkeletonSwingMaxImage = 5;
    /**
     * Index into SkeletonSwingImage, so it must stay between 0 and SkeletonSwingMaxImage - 1.
     */
    int SkeletonSwingValue = 0;
    Image[] SkeletonSwingImage = new Image[SkeletonSwingMaxImage];
    /**
     * When true, paint shows the swing frame plus the outcome and score text instead of the full
     * stacked figure.
     */
    boolean SkeletonSwingAnimation = false;

    /**
     * A height of 240 or less picks the small font and a displacement of 15, so with h = 220 the
     * top banner is drawn at y = -15 and the bottom one 15 px lower than flush.
     */
    static void AddHeight_Font_MenuGap(int h) {

        if (h <= 240) {
            MenuCanvas.AdsHeightDisplacement = 15;
            ResultFont = Font.getFont(Font.FACE_MONOSPACE,
                    Font.STYLE_BOLD, Font.SIZE_SMALL);
        } else {
            MenuCanvas.AdsHeightDisplacement = 0;
            ResultFont = Font.getFont(Font.FACE_MONOSPACE,
                    Font.STYLE_BOLD, Font.SIZE_LARGE);
        }
    }

    @Override
    protected void sizeChanged(int w, int h) {
        setFullScreenMode(true);
        screenH = h;
        screenW = w;
        // Images are reloaded here because the scaled background, back button and banner depend on
        // the new width and height.
        LoadImage();
        AddHeight_Font_MenuGap(screenH);
        
        try {
            // Any failed load ends the loop silently, leaving earlier slots filled and later ones
            // unchanged.
            for (int i = 0; i < GameCanvas.MaxAnimationItem; i++) {
                GameCanvas.AnimationItem[i] =
                        Image.createImage("/res/hangman/" + (i + 1) + ".png");
            }
        } catch (Exception e) {
        }
        try {
            LoadingCanvas.background =
                    LoadingCanvas.scaleImage(Image.createImage(
                            "/res/background.png"), screenW, screenH);
            // The back button is scaled to about 20.8% of width and 7.5% of height; for 240x320
            // this is 50x24.
            LoadingCanvas.back =
                    LoadingCanvas.scaleImage(Image.createImage(
                            "/res/back.png"),
                    (int) (screenW * 0.20833333333333337),
                    (int) (screenH * 0.075));
            // The house ad always spans the full width and is 50 px high.
            LoadingCanvas.HouseaddImg =
                        LoadingCanvas.scaleImage(Image.createImage(
                            "/res/add.png"), screenW,
                    50);
        } catch (IOException ex) {
            ex.printStackTrace();
        }     
    }

    public ResultCanvas(ApplicationMidlet apm) {

        setFullScreenMode(true);
        screenH = this.getHeight();
        screenW = this.getWidth();
        AppMidlet = apm;

        // Both banners start as the house ad until an ad callback replaces them.
        MenuCanvas.addImg = MenuCanvas.addImg1 =
                LoadingCanvas.HouseaddImg;
        MenuCanvas.addURL1 = "http://www.studio.example/";
        MenuCanvas.addURL = "http://www.studio.example/";
        
        LoadImage();
        AddHeight_Font_MenuGap(screenH);
        startTimer();
    }

    /**
     * Slot 2 loads 6.png, while the other slots load 61.png, 62.png, 64.png and 65.png; an
     * exception stops the loop and leaves the remaining slots null.
     */
    void LoadImage() {
        try {
            for (int j = 0; j < SkeletonSwingMaxImage; j++) {
                if (j == 2) {
                    SkeletonSwingImage[j] = Image.createImage(
                            "/res/hangman/6.png");
                } else {
                    SkeletonSwingImage[j] = Image.createImage(
                            "/res/hangman/6" + (j + 1) + ".png");
                }
            }
        } catch (Exception e) {
        }

    }

    void startTimer() {

        // The null check keeps one timer per canvas; the task first runs after 15000 ms and then
        // every 500 ms.
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new Animation2(this), 15000, 500);
        }
    }

    void endTimer() {
    }

    public void paint(Graphics g) {


        //calculating the user's current and high score as percentage
        HighestScorePercent = (GameCanvas.highscore * 100) / 15;
        CurrentScorePercent = (GameCanvas.CurrentScore * 100) / 15;

        g.setColor(255, 255, 255);
        g.fillRect(0, 0, screenW, screenH);
        drawBackground(g);
        drawHangman(g);
        if (SkeletonSwingAnimation) {
            g.setColor(255, 0, 0);
            g.setFont(ResultFont);
            // Only a percentage of exactly 100 counts as surviving; this happens at a score of 15.
            if (CurrentScorePercent == 100) {
                g.drawString("Your love Survived", screenW / 2, MenuCanvas.addImg.getHeight() + 10, Graphics.TOP | Graphics.HCENTER);
            } else {
                g.drawString("Your love is Dead", screenW / 2, MenuCanvas.addImg.getHeight() + 10, Graphics.TOP | Graphics.HCENTER);
            }
            // The score sits at mid-screen, and the high score is one font height plus 10 px below
            // it.
            g.drawString("Your score:" + GameCanvas.CurrentScore + "/" + 15, screenW / 2, screenH / 2, Graphics.TOP | Graphics.HCENTER);
            g.drawString("Highest score:" + GameCanvas.highscore + "/" + 15, screenW / 2, (screenH / 2) + ResultFont.getHeight() + 10, Graphics.TOP | Graphics.HCENTER);
        }


        // Banners and the back button are drawn last so they cover the figure and text.
        drawAdd(g);
        drawBack(g);
    }

    /**
     * Every layer is centred on the same point, so layers stack in array order; in swing mode the
     * swing frame takes the place of the last layer.
     */
    void drawHangman(Graphics g) {
        if (!SkeletonSwingAnimation) {
            for (int i = 0; i < MaxHangmanItemOnScreen; i++) {
                g.drawImage(GameCanvas.AnimationItem[i], screenW / 2, screenH / 2, Graphics.VCENTER | Graphics.HCENTER);
            }
        } else {
            for (int i = 0; i < MaxHangmanItemOnScreen - 1; i++) {
                g.drawImage(GameCanvas.AnimationItem[i], screenW / 2, screenH / 2, Graphics.VCENTER | Graphics.HCENTER);
            }
            g.drawImage(SkeletonSwingImage[SkeletonSwingValue], (screenW / 2) , (screenH / 2) , Graphics.VCENTER | Graphics.HCENTER);
        }
    }

    private void drawBackground(Graphics g) {
        g.drawImage(LoadingCanvas.background,
                0,
                0, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * A yellow strip is drawn behind each banner, and the displacement moves the top banner up and
     * the bottom banner down; any exception, such as a null banner image, skips the rest of the
     * drawing.
     */
    private void drawAdd(Graphics g) {//To draw advertisment images
        try {
            g.setColor(246, 234, 46);
            g.fillRect(0, -MenuCanvas.AdsHeightDisplacement,
                    MenuCanvas.addImg.getWidth(),
                    MenuCanvas.addImg.getHeight() + 2);
            g.setColor(246, 234, 46);
            g.fillRect(0,
                    screenH - MenuCanvas.addImg1.getHeight() - 2 + MenuCanvas.AdsHeightDisplacement,
                    MenuCanvas.addImg1.getWidth(), MenuCanvas.addImg1.getHeight());
            g.drawImage(MenuCanvas.addImg1, 0,
                    screenH - MenuCanvas.addImg1.getHeight() + MenuCanvas.AdsHeightDisplacement,
                    0);
            g.drawImage(MenuCanvas.addImg, 0, -MenuCanvas.AdsHeightDisplacement, 0);
        } catch (Exception e) {
        }
    }

    private void drawBack(Graphics g) {
        g.drawImage(LoadingCanvas.back,
                screenW-LoadingCanvas.back.getWidth(),
                screenH-LoadingCanvas.back.getHeight(),
                Graphics.TOP | Graphics.LEFT);
    }

    /**
     * serviceRepaints blocks until the queued paint has run.
     */
    public void mypaint() {
        this.repaint();
        serviceRepaints();
    }
    //Auto-Working Code(called by keyPressed)

    public void keyPresssedMenu(int keyCode) {
        // Only OK and right do anything; up, down and left are empty handlers.
        switch (keyCode) {

            case -1: //up
                HandleUp();
                break;

            case -2: //down
                HandleDown();
                break;
            case -5: //click ok
                HandelOKKey();
                break;
            case -6: // left
                HandleLeft();
                break;

            case -7: // right
                HandleRight();
                break;

            default:
                break;
        }
    }

    /**
     * Repaints after every key, even ones that are ignored.
     */
    protected void keyPressed(int keyCode) {
        keyPresssedMenu(keyCode);
        mypaint();
    }

    private void HandleUp() {
    }

    private void HandleDown() {
    }

    private void HandelOKKey() {
        try {
            // Opens the bottom banner's link; a failed request is ignored.
            AppMidlet.platformRequest(MenuCanvas.addURL1);
        } catch (Exception ee) {
        }
    }

    private void HandleLeft() {
    }

    private void HandleRight() {
        // The score is cleared before switching screens, so the next game starts from 0.
        GameCanvas.CurrentScore = 0;
        AppMidlet.StartMenuScreen();
    }

    void calculateSelectionitem(int x, int y) {
        int m = MenuCanvas.addImg.getHeight();

        if (y < m || y >= screenH - m) {

        }
    }

    protected void pointerPressed(int x, int y) {
        calculateSelectionitem(x, y);
    }
    
    protected void pointerReleased(int x, int y) {
        
      // Because && binds tighter than ||, this matches a tap in the bottom banner band above the
      // back button's top edge, or one in that band left of the back button; either case acts as
      // OK.
      if ( (x > 0 && x < screenW) && 
             (y >screenH-MenuCanvas.addImg.getHeight() && y < screenH-LoadingCanvas.back.getHeight() ) ||
              (x > 0 && x <screenW- LoadingCanvas.back.getWidth()) && 
             (y >screenH-MenuCanvas.addImg.getHeight() && y < screenH )) {
          keyPressed(-5);  
      }else if(((x > 0 && x < screenW) && (y > 0 && y < MenuCanvas.addImg.getHeight() ))){
           keyPressed(-5);
      }else if(((x > screenW-LoadingCanvas.back.getWidth())   &&
             (y >screenH-LoadingCanvas.back.getHeight() ))){
        GameCanvas.CurrentScore = 0;
        AppMidlet.StartMenuScreen();
      }
    }

    protected void pointerDragged(int x, int y) {
    }

    @Override
    public void adsReceived(Vector v) {


        // Element 0 is the image and element 1 is the URL; both banners receive the same ad.
        MenuCanvas.addImg = (Image) v.elementAt(0);
        MenuCanvas.addURL =
                (String) v.elementAt(1);
        MenuCanvas.addImg1 = (Image) v.elementAt(0);
        MenuCanvas.addURL1 =
                (String) v.elementAt(1);

        // A null image falls back to the house ad and its link.
        if (MenuCanvas.addImg == null) {
            MenuCanvas.addImg = LoadingCanvas.HouseaddImg;
            MenuCanvas.addURL =
                    "http://www.studio.example/";
        }
        if (MenuCanvas.addImg1 == null) {
            MenuCanvas.addImg1 =
                    LoadingCanvas.HouseaddImg;
            MenuCanvas.addURL1
                    = "http://www.studio.example/";
        }
        mypaint();
    }

    @Override
    public void adsReceivedError(int reason) {
        // On an error both banners revert to the house ad; unlike adsReceived, this does not
        // repaint.
        MenuCanvas.addImg = MenuCanvas.addImg1 =
                LoadingCanvas.HouseaddImg;
        MenuCanvas.addURL = "http://www.studio.example/";
        MenuCanvas.addURL1 = "http://www.studio.example/";
    }
}
