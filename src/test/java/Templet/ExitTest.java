/*
 * Starts the MIDlet on a 240x320 screen, selects Exit in the menu, and checks that the exit ad
 * appears and that its command ends the MIDlet.
 */
package Templet;

import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {
    @Test
    public void exitShowsTheExitAdWhoseExitCommandEndsTheMidlet() throws Exception {
        MenuCanvas menu = Emulator.start(240, 320);
        menu.keyPressed(-1);
        menu.keyPressed(-1);
        menu.keyPressed(-1);
        // From item 1, three presses go 1, 0, 6, 5, wrapping past the top banner.
        assertEquals(5, menu.selectedMenu);
        menu.keyPressed(-5);
        WrapperAd exit = Emulator.waitFor(WrapperAd.class, 2000);
        assertEquals(1, exit.size());
        exit.commandAction(null, exit);
        Thread.sleep(500);
        assertNotSame(Emulator.midlet, MIDletBridge.getCurrentMIDlet());
    }
}
