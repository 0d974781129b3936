package Templet;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts the MIDlet in MicroEmulator without a window, as the program runs, and reads its screen. */
class Emulator {
    /** What the emulator prints, among it the links that the MIDlet asks the device to open. */
    static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    /**
     * Set by start once the menu shows; ExitTest checks it is gone after exit.
     */
    static ApplicationMidlet midlet;

    /** Starts the MIDlet and returns its menu, once LoadingCanvas has opened it. */
    static MenuCanvas start(final int w, final int h) throws Exception {
        final PrintStream out = System.out;
        // Every byte goes both to the real output and to printed; true flushes on each println.
        System.setOut(new PrintStream(new OutputStream() {
            public void write(int b) {
                out.write(b);
                // Emulator threads write while tests read and reset, so both sides lock printed.
                synchronized (printed) { printed.write(b); }
            }
        }, true));
        // The system class loader lets tests read and set the MIDlet's static fields directly.
        Thread host = new Thread(() -> Headless.main(new String[] {"--appclassloader", "system", "--rms", "memory",
                "--resizableDevice", "" + w, "" + h, "Templet.ApplicationMidlet"}));
        // Daemon, so the emulator thread never keeps the JVM alive after the tests.
        host.setDaemon(true);
        host.start();
        // Up to 20 seconds, since the shared images load before the menu shows.
        MenuCanvas menu = waitFor(MenuCanvas.class, 20000);
        midlet = (ApplicationMidlet) MIDletBridge.getCurrentMIDlet();
        return menu;
    }

    static Displayable current() {
        return Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
    }

    /** Waits until a screen of this class is shown, and returns it. */
    static <T> T waitFor(Class<T> screen, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Display is asked only once a MIDlet exists.
            if (MIDletBridge.getCurrentMIDlet() != null && screen.isInstance(current()))
                return screen.cast(current());
            Thread.sleep(20);
        }
        // Names the screen actually shown, to tell a wrong screen from a slow one.
        throw new AssertionError("not shown: " + screen.getSimpleName() + ", shown: " + current());
    }

    /** Forgets what the emulator printed so far. */
    static void forget() {
        synchronized (printed) { printed.reset(); }
    }

    /** Waits until the emulator says that the MIDlet asked the device to open this link. */
    static boolean requested(String url) throws InterruptedException {
        // Polls 100 times 20 ms, about two seconds.
        for (int i = 0; i < 100; i++) {
            synchronized (printed) {
                if (printed.toString().contains("the following URL: " + url))
                    return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /**
     * Paints the canvas into an offscreen image and tells whether the text shows on it whole: each
     * pixel that the text, drawn alone, covers mostly, is of about its colour there.
     */
    static boolean shows(Canvas canvas, String text, Font font, int color) throws Exception {
        int w = canvas.getWidth(), h = canvas.getHeight();
        Image shown = Image.createImage(w, h);
        // getMethod finds only public methods, so each canvas tested must declare paint public.
        canvas.getClass().getMethod("paint", Graphics.class).invoke(canvas, shown.getGraphics());
        int[] screen = new int[w * h];
        shown.getRGB(screen, 0, w, 0, 0, w, h);

        int tw = font.stringWidth(text), th = font.getHeight();
        Image glyphs = Image.createImage(tw, th);
        Graphics g = glyphs.getGraphics();
        // The background is the complement of the colour, so every glyph pixel stands out: white
        // text gets black.
        g.setColor(~color & 0xffffff);
        g.fillRect(0, 0, tw, th);
        g.setColor(color);
        g.setFont(font);
        g.drawString(text, 0, 0, Graphics.TOP | Graphics.LEFT);
        int[] mask = new int[tw * th];
        glyphs.getRGB(mask, 0, tw, 0, 0, tw, th);
        int inked = 0;
        for (int i = 0; i < mask.length; i++)
            if (near(mask[i], color))
                inked++;
        // With no ink pixel every spot would match, so an empty mask fails outright.
        if (inked == 0)
            throw new AssertionError("no ink for " + text);

        // Tries each position where the whole text fits on screen.
        for (int y = 0; y + th <= h; y++) {
            for (int x = 0; x + tw <= w; x++) {
                boolean match = true, background = false;
                for (int i = 0; i < mask.length && match; i++) {
                    boolean ink = near(mask[i], color);
                    boolean same = near(screen[(y + i / tw) * w + x + i % tw], color);
                    // Every ink pixel must be near the colour on screen; other pixels may be
                    // anything.
                    match = !ink || same;
                    // At least one non-ink pixel must differ, so a plain patch of the colour does
                    // not count as the text.
                    background |= !ink && !same;
                }
                if (match && background)
                    return true;
            }
        }
        return false;
    }

    static boolean near(int pixel, int color) {
        // Blue, green and red must each differ by under 32; alpha is ignored. 0xe0e0e0 is near
        // white; 0xdfdfdf is not.
        for (int shift = 0; shift < 24; shift += 8)
            if (Math.abs((pixel >> shift & 0xff) - (color >> shift & 0xff)) >= 32)
                return false;
        return true;
    }
}
