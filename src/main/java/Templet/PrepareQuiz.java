package Templet;

/** The question bank and the position in it. */
public class PrepareQuiz {
    // Each question: the question, answers 1 to 4, and the number of the right answer.
    // A '!' after a space in a question forces a row break.
    static final String[][] Ques = {
        {"Which flower is most often given as a sign of romantic love?", "Red rose", "Daisy", "Tulip", "Lily", "1"},
        {"On which day is Valentine's Day celebrated?", "14 February", "1 March", "25 December", "31 October", "1"},
        {"Who wrote the play Romeo and Juliet?", "Charles Dickens", "William Shakespeare", "Jane Austen", "Mark Twain", "2"},
        {"Which Roman god shoots arrows that make people fall in love?", "Mars", "Neptune", "Cupid", "Jupiter", "3"},
        {"On which finger is a wedding ring traditionally worn?", "Thumb", "Index finger", "Little finger", "Ring finger", "4"},
        {"What is a 25th wedding anniversary called?", "Gold", "Silver", "Paper", "Diamond", "2"},
        {"Which city is often called the City of Love?", "Paris", "London", "Berlin", "Cairo", "1"},
        {"In which country does the Taj Mahal, a monument to love, stand?", "Egypt", "Iran", "India", "Nepal", "3"},
        {"What does XOXO mean at the end of a love letter?", "Yes and no", "Hugs and kisses", "Bye for now", "Good luck", "2"},
        {"Who is the Greek goddess of love?", "Athena", "Hera", "Artemis", "Aphrodite", "4"},
        {"What is a 50th wedding anniversary called?", "Golden", "Ruby", "Pearl", "Tin", "1"},
        {"Which shape is the best known symbol of love?", "Star", "Heart", "Circle", "Square", "2"},
        {"Which stone is most often set in an engagement ring?", "Ruby", "Emerald", "Diamond", "Opal", "3"},
        {"What do lovers do under the mistletoe?", "Dance", "Sing", "Kiss", "Shake hands", "3"},
        {"Which sweet is a classic Valentine's gift?", "Chocolate", "Salt", "Pepper", "Lemon", "1"},
        {"What is a 40th wedding anniversary called?", "Ruby", "Silver", "Paper", "Crystal", "1"},
        {"Which bird is a symbol of love and peace?", "Crow", "Dove", "Eagle", "Owl", "2"},
        {"Which colour stands for passion and love?", "Grey", "Brown", "Red", "Green", "3"},
        {"Which queen of Egypt loved Mark Antony?", "Victoria", "Elizabeth", "Mary", "Cleopatra", "4"},
        {"What is a first wedding anniversary called?", "Paper", "Gold", "Silver", "Pearl", "1"}
    };

    /** The position in the bank; it wraps at TotalQues. */
    static int counter = 0;
    /** The question number in this game, from 1. */
    int TotalNoOfQues = 1;
    /** The bank's size. */
    int TotalQues = Ques.length;
    /**
     * Initialisers run in text order, so TotalQues is set by now; above it, n would be 0 and %
     * would throw ArithmeticException.
     */
    String[] AfterSplit = SplitAns(TotalQues);

    /** The question at the position: question, answers 1 to 4, the right number. */
    String[] SplitAns(int n) {
        // counter is static, shared by every PrepareQuiz; % keeps it in range, e.g. 23 % 20 = 3. A
        // negative counter gives a negative index and throws. The array returned is the bank's own
        // row, so changing it changes the bank.
        return Ques[counter % n];
    }
}
