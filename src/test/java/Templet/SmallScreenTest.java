/*
 * Starts the shared menu on a 176x220 screen and checks the short-screen layout, the scrolling of
 * the help text, and how the menu, quiz and result screens lay themselves out again when
 * sizeChanged reports a new size. The last test leaves each screen back at 176x220.
 */
package Templet;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/** The default phone's 176x220 screen, and changes of size. */
public class SmallScreenTest {
    static MenuCanvas menu;

    @BeforeClass
    public static void start() throws Exception {
        menu = Emulator.start(176, 220);
    }

    @Test
    public void shortScreensUseTheSmallFontNoGapAndBannersShiftedBy15() throws Exception {
        // On this short screen the menu uses the small font and no gap, and shifts the banners by
        // 15.
        assertEquals(Font.SIZE_SMALL, MenuCanvas.MenuFont.getSize());
        assertEquals(0, MenuCanvas.MenuGap);
        assertEquals(15, MenuCanvas.AdsHeightDisplacement);
        assertTrue(Emulator.shows(menu, "Start", MenuCanvas.MenuFont, 0xffffff));
        Image shown = Image.createImage(176, 220);
        menu.paint(shown.getGraphics());
        int[] pixel = new int[1];
        int banner = 0xfac8d2; // the house ad's colour
        // The house ad is 50 high: moved up by 15 its last row is y 34, and the bottom one starts
        // at 220 - 50 + 15 = 185.
        shown.getRGB(pixel, 0, 1, 5, 34, 1, 1);
        assertEquals(banner, pixel[0] & 0xffffff);
        shown.getRGB(pixel, 0, 1, 5, 35, 1, 1);
        assertNotEquals(banner, pixel[0] & 0xffffff);
        shown.getRGB(pixel, 0, 1, 5, 220 - 35, 1, 1);
        assertEquals(banner, pixel[0] & 0xffffff);
    }

    @Test
    public void helpTextScrollsBetweenTheBanners() throws Exception {
        menu.Currentscreen = menu.HScreen;
        Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        // A new HelpScreen gives the Help page's text, split at the screen's width.
        String[] rows = HelpScreen.getTextRows(new HelpScreen(menu).HelpText, font, 176);
        assertTrue(Emulator.shows(menu, rows[0], font, 0xffffff));
        boolean scrolled = false;
        // Each check paints the menu, and each paint of a short screen scrolls the text, so the
        // first row leaves within 40 paints and comes back within 60.
        for (int i = 0; i < 40 && !scrolled; i++)
            scrolled = !Emulator.shows(menu, rows[0], font, 0xffffff);
        assertTrue("the first row scrolls up out of sight", scrolled);
        boolean again = false;
        for (int i = 0; i < 60 && !again; i++)
            again = Emulator.shows(menu, rows[0], font, 0xffffff);
        assertTrue("the text keeps scrolling and starts again from below", again);
        // -7 returns to the menu.
        menu.keyPressed(-7);
    }

    @Test
    public void eachScreenLaysItselfOutAgainWhenTheSizeChanges() throws Exception {
        // At 240x320 the menu takes the large font, a gap of 5 and no shift, and rescales the
        // shared images.
        menu.sizeChanged(240, 320);
        assertEquals(Font.SIZE_LARGE, MenuCanvas.MenuFont.getSize());
        assertEquals(5, MenuCanvas.MenuGap);
        assertEquals(0, MenuCanvas.AdsHeightDisplacement);
        assertEquals(50, menu.StartPosYMenuItem);
        assertEquals(240, LoadingCanvas.background.getWidth());
        assertEquals(50, LoadingCanvas.back.getWidth());
        menu.sizeChanged(176, 220);
        assertEquals(Font.SIZE_SMALL, MenuCanvas.MenuFont.getSize());

        menu.Currentscreen = menu.MScreen;
        menu.selectedMenu = 1;
        menu.keyPressed(-5);
        GameCanvas quiz = Emulator.waitFor(GameCanvas.class, 2000);
        quiz.sizeChanged(240, 320);
        // Each answer image is half the screen width, 120 of 240 and 40 high here, then 88 of 176.
        assertEquals(120, quiz.RadioImage[0].getWidth());
        assertEquals(40, quiz.RadioImage[0].getHeight());
        assertEquals(22, quiz.GhostTotalTimeOnScreen);
        quiz.sizeChanged(176, 220);
        assertEquals(88, quiz.RadioImage[0].getWidth());

        for (int i = 0; i < 15; i++) {
            // Setting the selection straight to the right answer and selecting it fifteen times
            // ends the quiz.
            quiz.selectedRadio = Integer.parseInt(quiz.PQ.AfterSplit[5]);
            quiz.keyPressed(-5);
        }
        ResultCanvas result = Emulator.waitFor(ResultCanvas.class, 2000);
        assertEquals(Font.SIZE_SMALL, ResultCanvas.ResultFont.getSize());
        result.sizeChanged(240, 320);
        assertEquals(Font.SIZE_LARGE, ResultCanvas.ResultFont.getSize());
        // The result screen also rescales the shared background.
        assertEquals(320, LoadingCanvas.background.getHeight());
        result.sizeChanged(176, 220);
    }
}
