package Templet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/** The exit ad screen: the house banner and an Exit command that ends the MIDlet. */
public class WrapperAd extends Form implements CommandListener {
    ApplicationMidlet AppMidlet;

    public WrapperAd() {
        // The form has no title; the banner is its only item.
        super("");
        addCommand(new Command("Exit", Command.EXIT, 1));
        setCommandListener(this);
    }

    // Only the exit case, isStart false, is ever asked for.
    void AdsForm(ApplicationMidlet appMidlet, boolean isStart) {
        AppMidlet = appMidlet;
        // Clearing first keeps repeated calls from stacking banners; ExitTest expects exactly one
        // item.
        deleteAll();
        // append throws NullPointerException if the house image never loaded.
        append(LoadingCanvas.HouseaddImg);
    }

    public void commandAction(Command c, Displayable d) {
        // Any command ends the MIDlet; AdsForm must have run first, or AppMidlet is null.
        AppMidlet.notifyDestroyed();
    }
}
