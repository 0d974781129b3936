package Templet;

/** The About page: the help page with a text of its own. */
public class Aboutscreen extends HelpScreen {

    public Aboutscreen(MenuCanvas menuCanvas) {
        super(menuCanvas);
        // Each ' !' starts a new row; MenuTest expects the row "Love Hangman Quiz, version 1.0".
        HelpText = "About : !Love Hangman Quiz, version 1. 0 ! A quiz on love and romance: answer"
                + " fifteen questions before the hangman is built.";
    }
}
