/*
 * Drives one shared menu on a 240x320 screen through its seven selections: the top banner as 0,
 * Start to Exit as 1 to 5, the bottom banner as 6. Tests press keys and pointers on the canvas
 * directly and check its fields, what a paint shows and the links the emulator reports.
 */
package Templet;

import static org.junit.Assert.*;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The menu and its pages on a 240x320 screen. */
public class MenuTest {
    static MenuCanvas menu;
    static final Font helpFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    @BeforeClass
    public static void start() throws Exception {
        // One emulator serves the whole class, so state left by one test reaches the next.
        menu = Emulator.start(240, 320);
    }

    @Before
    public void backToMenu() {
        // Each test starts on the menu with Start selected, the house ad back in the bottom banner
        // and no links printed by earlier tests.
        menu.Currentscreen = menu.MScreen;
        menu.selectedMenu = 1;
        menu.adsReceivedError(0);
        Emulator.forget();
    }

    @Test
    public void startLoadsTheSharedImagesAndShowsTheMenu() throws Exception {
        // The shared images are scaled from the screen size: back is 0.2083 x 240 = 50 wide and
        // 0.075 x 320 = 24 high, the house ad 240 x 50.
        assertEquals(240, LoadingCanvas.background.getWidth());
        assertEquals(320, LoadingCanvas.background.getHeight());
        assertEquals(50, LoadingCanvas.back.getWidth());
        assertEquals(24, LoadingCanvas.back.getHeight());
        assertEquals(240, LoadingCanvas.HouseaddImg.getWidth());
        assertEquals(50, LoadingCanvas.HouseaddImg.getHeight());
        // The selected item, Start, is expected in white and the others in black.
        assertTrue(Emulator.shows(menu, "Start", MenuCanvas.MenuFont, 0xffffff));
        for (String item : new String[] {"Disclaimer", "Help", "About", "Exit"})
            assertTrue(item, Emulator.shows(menu, item, MenuCanvas.MenuFont, 0));
    }

    @Test
    public void arrowsWrapThroughTheItemsAndBothBanners() {
        // -1 steps back and -2 forward, wrapping: from 1 to 0, then to 6, then to 0, then two
        // steps on to 2.
        menu.keyPressed(-1);
        assertEquals(0, menu.selectedMenu);
        menu.keyPressed(-1);
        assertEquals(6, menu.selectedMenu);
        menu.keyPressed(-2);
        assertEquals(0, menu.selectedMenu);
        menu.keyPressed(-2);
        menu.keyPressed(-2);
        assertEquals(2, menu.selectedMenu);
    }

    @Test
    public void tapSelectsAnItemAndItsReleaseOpensIt() {
        // Items are 40 high with a gap of 5, from y 50: Help, the third, spans 140 to 180.
        menu.pointerPressed(120, 150);
        assertEquals(3, menu.selectedMenu);
        menu.pointerReleased(120, 150);
        assertEquals(menu.HScreen, menu.Currentscreen);
        menu.Currentscreen = menu.MScreen;

        // y 10 lies on the top banner, above the items, and y 300 on the bottom banner; a press
        // only selects.
        menu.pointerPressed(120, 10);
        assertEquals(0, menu.selectedMenu);
        menu.pointerPressed(120, 300);
        assertEquals(6, menu.selectedMenu);
    }

    @Test
    public void helpShowsItsRowsAndTheRightSoftKeyGoesBack() throws Exception {
        menu.keyPressed(-2);
        menu.keyPressed(-2);
        menu.keyPressed(-5);
        assertEquals(menu.HScreen, menu.Currentscreen);
        assertTrue(Emulator.shows(menu, "How to use application:", helpFont, 0xffffff));
        assertTrue(Emulator.shows(menu, "app icon.", helpFont, 0xffffff));
        // Select on a help page asks the device to open the vendor's link.
        menu.keyPressed(-5);
        assertTrue(Emulator.requested("http://www.vendor.example/"));
        // -7, the right soft key, returns to the menu.
        menu.keyPressed(-7);
        assertEquals(menu.MScreen, menu.Currentscreen);
    }

    @Test
    public void disclaimerShowsItsTextAndTheBackButtonGoesBack() throws Exception {
        menu.keyPressed(-2);
        menu.keyPressed(-5);
        assertEquals(menu.DScreen, menu.Currentscreen);
        // The stored text splits "onl y." yet the row is expected as "only.", as the row test
        // below expects of "ico n.".
        assertTrue(Emulator.shows(menu, "This quiz is for fun only.", helpFont, 0xffffff));
        // A press and release near the bottom right corner, on the back button, return to the
        // menu.
        menu.pointerPressed(230, 310);
        menu.pointerReleased(230, 310);
        assertEquals(menu.MScreen, menu.Currentscreen);
    }

    @Test
    public void aboutShowsItsTextAndATapOnTheTopBannerOpensTheLink() throws Exception {
        // About, the fourth item, spans 185 to 225.
        menu.pointerPressed(120, 200);
        menu.pointerReleased(120, 200);
        assertEquals(menu.AScreen, menu.Currentscreen);
        assertTrue(Emulator.shows(menu, "Love Hangman Quiz, version 1.0", helpFont, 0xffffff));
        // y 20 lies on the top banner; its release opens the link but leaves the About page shown.
        menu.pointerPressed(120, 20);
        menu.pointerReleased(120, 20);
        assertTrue(Emulator.requested("http://www.vendor.example/"));
        assertEquals(menu.AScreen, menu.Currentscreen);
    }

    @Test
    public void aReceivedAdReplacesBothBannersAndItsLinkOpens() throws Exception {
        // A received ad is a Vector of the banner image and its link; it is expected in both
        // banners.
        Image ad = Image.createImage(240, 40);
        Vector received = new Vector();
        received.addElement(ad);
        received.addElement("http://ads.example/1");
        menu.adsReceived(received);
        assertSame(ad, MenuCanvas.addImg);
        assertSame(ad, MenuCanvas.addImg1);
        menu.selectedMenu = 6;
        menu.keyPressed(-5);
        assertTrue(Emulator.requested("http://ads.example/1"));

        // Without an image the top banner falls back to the house ad and the vendor's link.
        Vector noImage = new Vector();
        noImage.addElement(null);
        noImage.addElement("http://ads.example/2");
        menu.adsReceived(noImage);
        assertSame(LoadingCanvas.HouseaddImg, MenuCanvas.addImg);
        assertEquals("http://www.vendor.example/", MenuCanvas.addURL);

        menu.adsReceived(received);
        // An error after a received ad puts the house ad and its link back in the bottom banner.
        menu.adsReceivedError(0);
        assertSame(LoadingCanvas.HouseaddImg, MenuCanvas.addImg1);
        assertEquals("http://www.vendor.example/", MenuCanvas.addURL1);
    }

    @Test
    public void textRowsBreakAtEachMarkAndAtTheWidth() {
        Font font = helpFont;
        // A '!' after a space ends a row and is dropped.
        String text = "one two ico n. ! three";
        String[] expected = {"one two icon.", "three"};
        assertArrayEquals(expected, HelpScreen.getTextRows(text, font, 240));
        assertArrayEquals(expected, GameCanvas.getTextRows(text, font, 240));
        // A mark near the end of the text breaks only its own row.
        String[] nearEnd = {"aa", "bb c"};
        assertArrayEquals(nearEnd, HelpScreen.getTextRows("aa !bb c", font, 240));
        assertArrayEquals(nearEnd, GameCanvas.getTextRows("aa !bb c", font, 240));

        // With the row exactly as wide as "aaaa bbbb", the third word moves to a new row.
        int width = font.stringWidth("aaaa bbbb");
        String[] wrapped = {"aaaa bbbb", "cccc"};
        assertArrayEquals(wrapped, HelpScreen.getTextRows("aaaa bbbb cccc", font, width));
        assertArrayEquals(wrapped, GameCanvas.getTextRows("aaaa bbbb cccc", font, width));
        // A word wider than the row is kept whole.
        assertArrayEquals(new String[] {"wordwiderthantherow", "a"}, HelpScreen.getTextRows("wordwiderthantherow a", font, font.stringWidth("a word")));
        assertEquals(0, HelpScreen.getTextRows("", font, 240).length);
    }
}
