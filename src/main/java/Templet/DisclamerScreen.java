package Templet;

/** The Disclaimer page: the help page with a text of its own. */
public class DisclamerScreen extends HelpScreen {

    public DisclamerScreen(MenuCanvas GC) {
        super(GC);
        HelpText = "Disclaimer : !This quiz is for fun onl y. ! Its results say nothing about your"
                + " real love life.";
    }
}
