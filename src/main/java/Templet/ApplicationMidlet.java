package Templet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import src.com.moonglabs.adslib.AdsObserver;
import src.com.moonglabs.adslib.GetAds;

public class ApplicationMidlet extends MIDlet {
    MenuCanvas menuCanvas;

    public void startApp() {
        // startApp runs again after a resume, so each call shows a new LoadingCanvas that loads
        // the images again and then reopens the menu.
        Display.getDisplay(this).setCurrent(new LoadingCanvas(this));
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }

    // The one menu is made once, after LoadingCanvas has loaded the shared images.
    void StartMenuScreen() {
        // Keeping the one menu keeps its selection and banners when a game or result returns to
        // it.
        if (menuCanvas == null)
            menuCanvas = new MenuCanvas(this);
        Display.getDisplay(this).setCurrent(menuCanvas);
    }

    void StartGameScreen() {
        // A new canvas for each game, so each game starts at question 1 of its own.
        GameCanvas gameCanvas = new GameCanvas(this);
        getAdd(gameCanvas);
        Display.getDisplay(this).setCurrent(gameCanvas);
    }

    void StartResultScreen() {
        ResultCanvas resultCanvas = new ResultCanvas(this);
        getAdd(resultCanvas);
        Display.getDisplay(this).setCurrent(resultCanvas);
    }

    // Asks the ad library for the screen's banner, as MenuCanvas asks for its own.
    private void getAdd(Canvas screen) {
        // The cast throws ClassCastException unless the screen implements AdsObserver.
        new GetAds(this, "YOUR_AD_APP_ID", screen.getWidth(), screen.getHeight(), (AdsObserver) screen, "other", "false").getAdsBannerInThread();
    }
}
