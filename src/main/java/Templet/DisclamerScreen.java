package Templet;

/** The Disclaimer page: the help page with a text of its own. */
public class DisclamerScreen extends HelpScreen {

    public DisclamerScreen(MenuCanvas menuCanvas) {
        super(menuCanvas);
        // Each ' !' starts a new row; MenuTest expects "This quiz is for fun only." on screen.
        HelpText = "Disclaimer : !This quiz is for fun onl y. ! Its results say nothing about your"
                + " real love life.";
    }
}
