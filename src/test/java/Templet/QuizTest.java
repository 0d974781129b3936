/*
 * Plays quizzes from the shared menu on a 240x320 screen by pressing keys and pointers on each new
 * GameCanvas. It checks the score, the question position and high score kept in the record store,
 * the ghost splash after a wrong answer, the result screen and the quiz banner. Answers are
 * selections 1 to 4 and the banner is 5; the static score and position carry from test to test.
 */
package Templet;

import static org.junit.Assert.*;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The quiz and its result on a 240x320 screen: answers in rows from y 184 and 227, 40 high. */
public class QuizTest {
    static MenuCanvas menu;

    @BeforeClass
    public static void start() throws Exception {
        menu = Emulator.start(240, 320);
    }

    @Before
    public void clearScore() {
        // CurrentScore is static, so a game left by an earlier test would add to it.
        GameCanvas.CurrentScore = 0;
        Emulator.forget();
    }

    /** Start in the menu. */
    static GameCanvas newQuiz() throws Exception {
        // Waiting for the shown screen to change first keeps waitFor from returning a quiz left up
        // by an earlier test.
        Object before = Emulator.current();
        menu.Currentscreen = menu.MScreen;
        menu.selectedMenu = 1;
        menu.keyPressed(-5);
        for (int i = 0; i < 100 && Emulator.current() == before; i++)
            Thread.sleep(20);
        return Emulator.waitFor(GameCanvas.class, 2000);
    }

    static int right(GameCanvas quiz) {
        // Element 5 holds the right answer's number, 1 to 4, as text.
        return Integer.parseInt(quiz.PQ.AfterSplit[5]);
    }

    /** Moves the selection down from the first answer to answer n and selects it. */
    static void answer(GameCanvas quiz, int n) {
        for (int i = 1; i < n; i++)
            quiz.keyPressed(-2);
        quiz.keyPressed(-5);
    }

    static void waitForGhost(GameCanvas quiz) throws InterruptedException {
        // Polls for up to 20 seconds, 400 times 50 ms.
        for (int i = 0; i < 400 && quiz.AnsSplash; i++)
            Thread.sleep(50);
        assertFalse("the ghost is still up", quiz.AnsSplash);
    }

    static ResultCanvas waitForVerdict() throws InterruptedException {
        ResultCanvas result = Emulator.waitFor(ResultCanvas.class, 2000);
        // The swing only starts once every hangman piece is shown, so both checks hold after it.
        for (int i = 0; i < 500 && !result.SkeletonSwingAnimation; i++)
            Thread.sleep(50);
        assertEquals(GameCanvas.MaxAnimationItem, result.MaxHangmanItemOnScreen);
        assertTrue(result.SkeletonSwingAnimation);
        return result;
    }

    @Test
    public void quizShowsTheQuestionAndARightAnswerScores() throws Exception {
        GameCanvas quiz = newQuiz();
        assertTrue(Emulator.shows(quiz, "Ques no: 1/15", quiz.QuesFont, 0xffffff));
        String row = GameCanvas.getTextRows(quiz.PQ.AfterSplit[0], quiz.QuesFont, 240)[0];
        assertTrue(Emulator.shows(quiz, row, quiz.QuesFont, 0xffffff));
        answer(quiz, right(quiz));
        assertEquals(1, GameCanvas.CurrentScore);
        assertEquals(0, quiz.MaxHangmanItemOnScreen);
        assertTrue(Emulator.shows(quiz, "Ques no: 2/15", quiz.QuesFont, 0xffffff));
    }

    @Test
    public void aWrongAnswerAddsAPieceAndSelectWaitsUntilTheGhostIsGone() throws Exception {
        GameCanvas quiz = newQuiz();
        // right % 4 + 1 is always a wrong answer: 1 gives 2, 4 gives 1.
        answer(quiz, right(quiz) % 4 + 1);
        assertEquals(1, quiz.MaxHangmanItemOnScreen);
        assertEquals(0, GameCanvas.CurrentScore);
        assertTrue(quiz.AnsSplash);
        // Select during the splash is ignored, so the question number stays 2.
        quiz.keyPressed(-5);
        assertEquals(2, quiz.PQ.TotalNoOfQues);

        waitForGhost(quiz);
        // Ending the splash puts the ghost back at the bottom edge.
        assertEquals(quiz.screenH, quiz.GhostY);
        answer(quiz, right(quiz));
        assertEquals(3, quiz.PQ.TotalNoOfQues);
        assertEquals(1, GameCanvas.CurrentScore);
    }

    @Test
    public void arrowsAndTapsMoveTheSelectionThroughTheBanner() throws Exception {
        GameCanvas quiz = newQuiz();
        // From answer 1, -1 goes to the banner, 5, and -4 back to 1; two presses of -3 are
        // expected to end on 4.
        quiz.keyPressed(-1);
        assertEquals(5, quiz.selectedRadio);
        quiz.keyPressed(-4);
        assertEquals(1, quiz.selectedRadio);
        quiz.keyPressed(-3);
        quiz.keyPressed(-3);
        assertEquals(4, quiz.selectedRadio);

        // x 60 is the left column and y 200 the first row, so this press selects answer 1; the
        // release on the right column answers nothing.
        quiz.pointerPressed(60, 200);
        assertEquals(1, quiz.selectedRadio);
        quiz.pointerReleased(180, 200);
        assertEquals("a release off the pressed answer does not answer", 1, quiz.PQ.TotalNoOfQues);
        // y 280 lies below the answer rows, which end at 267, so the press selects the banner.
        quiz.pointerPressed(100, 280);
        assertEquals(5, quiz.selectedRadio);

        // Picks the middle of the right answer's cell: for answer 3, x 60 and y 245.
        int x = right(quiz) % 2 == 1 ? 60 : 180, y = right(quiz) <= 2 ? 200 : 245;
        quiz.pointerPressed(x, y);
        assertEquals(right(quiz), quiz.selectedRadio);
        quiz.pointerReleased(x, y);
        assertEquals(2, quiz.PQ.TotalNoOfQues);
        assertEquals(1, GameCanvas.CurrentScore);
    }

    @Test
    public void thePositionIsStoredAndWrapsAt20AcrossLaunches() throws Exception {
        rms_counter.Set("counter", "19");
        // The quiz is expected to take its position from the store, 19, the last of 20 questions;
        // one answer moves it to 20 % 20 = 0.
        PrepareQuiz.counter = 0; // as at a new launch
        GameCanvas quiz = newQuiz();
        assertArrayEquals(PrepareQuiz.Ques[19], quiz.PQ.AfterSplit);
        answer(quiz, right(quiz));
        assertEquals("0", rms_counter.Get("counter"));
        assertArrayEquals(PrepareQuiz.Ques[0], quiz.PQ.AfterSplit);
    }

    @Test
    public void theHighScoreKeepsTheBestGame() throws Exception {
        rms_counter.Set("HighScore", "10");
        // A score of 2 stays below the stored 10, so neither the high score nor the store changes.
        GameCanvas quiz = newQuiz();
        answer(quiz, right(quiz));
        answer(quiz, right(quiz));
        assertEquals(10, GameCanvas.highscore);
        assertEquals("10", rms_counter.Get("HighScore"));
    }

    @Test
    public void quittingReturnsToTheMenuAndTheNextGameStartsAgainAtTheNextQuestion() throws Exception {
        GameCanvas quiz = newQuiz();
        answer(quiz, right(quiz));
        // -7 quits and resets the score, leaving the position stored, where the next game starts
        // at question 1.
        quiz.keyPressed(-7);
        assertSame(menu, Emulator.waitFor(MenuCanvas.class, 2000));
        assertEquals(0, GameCanvas.CurrentScore);
        int position = PrepareQuiz.counter;
        assertEquals("" + position, rms_counter.Get("counter"));

        quiz = newQuiz();
        assertEquals(1, quiz.PQ.TotalNoOfQues);
        assertArrayEquals(PrepareQuiz.Ques[position], quiz.PQ.AfterSplit);
        answer(quiz, right(quiz));
        // A tap near the bottom right corner also quits.
        quiz.pointerPressed(230, 310);
        quiz.pointerReleased(230, 310);
        Emulator.waitFor(MenuCanvas.class, 2000);
        assertEquals(0, GameCanvas.CurrentScore);
    }

    @Test
    public void theFifteenthAnswerEndsTheQuizAndAFullScoreSaysTheLoveSurvived() throws Exception {
        GameCanvas quiz = newQuiz();
        // Fourteen right answers keep the quiz up; the fifteenth opens the result.
        for (int i = 1; i < 15; i++)
            answer(quiz, right(quiz));
        assertSame(quiz, Emulator.current());
        answer(quiz, right(quiz));
        ResultCanvas result = waitForVerdict();
        assertTrue(Emulator.shows(result, "Your love Survived", ResultCanvas.ResultFont, 0xff0000));
        assertTrue(Emulator.shows(result, "Your score:15/15", ResultCanvas.ResultFont, 0xff0000));
        // 15 is the most a game scores, so it is the high score whatever was stored.
        assertTrue(Emulator.shows(result, "Highest score:15/15", ResultCanvas.ResultFont, 0xff0000));
        // Select on the result opens the bottom banner's link; -7 goes back to the menu with the
        // score reset.
        result.keyPressed(-5);
        assertTrue(Emulator.requested(MenuCanvas.addURL1));
        result.keyPressed(-7);
        Emulator.waitFor(MenuCanvas.class, 2000);
        assertEquals(0, GameCanvas.CurrentScore);
    }

    @Test
    public void theSixthWrongAnswerEndsTheQuizAndTheLoveIsDead() throws Exception {
        GameCanvas quiz = newQuiz();
        // One right answer first, so the result shows 1/15; waiting for each ghost keeps the next
        // select from being ignored.
        answer(quiz, right(quiz));
        for (int i = 0; i < 6; i++) {
            waitForGhost(quiz);
            answer(quiz, right(quiz) % 4 + 1);
        }
        ResultCanvas result = waitForVerdict();
        assertFalse(Emulator.shows(result, "Your love Survived", ResultCanvas.ResultFont, 0xff0000));
        assertTrue(Emulator.shows(result, "Your love is Dead", ResultCanvas.ResultFont, 0xff0000));
        assertTrue(Emulator.shows(result, "Your score:1/15", ResultCanvas.ResultFont, 0xff0000));
        // A release alone near the bottom right corner returns to the menu.
        result.pointerReleased(230, 310);
        Emulator.waitFor(MenuCanvas.class, 2000);
        assertEquals(0, GameCanvas.CurrentScore);
    }

    @Test
    public void aReceivedAdReplacesTheQuizBannerAndSelectOpensItsLink() throws Exception {
        GameCanvas quiz = newQuiz();
        Image ad = Image.createImage(240, 50);
        Vector received = new Vector();
        received.addElement(ad);
        received.addElement("http://ads.example/quiz");
        quiz.adsReceived(received);
        assertSame(ad, MenuCanvas.addImg1);
        // -1 moves the selection from answer 1 to the banner.
        quiz.keyPressed(-1);
        quiz.keyPressed(-5);
        assertTrue(Emulator.requested("http://ads.example/quiz"));

        // Without an image the quiz banner falls back to the house ad and the studio's link, and
        // an error restores that link once it is cleared.
        received.setElementAt(null, 0);
        quiz.adsReceived(received);
        assertSame(LoadingCanvas.HouseaddImg, MenuCanvas.addImg1);
        assertEquals("http://www.gamestudio.example/", MenuCanvas.addURL1);
        MenuCanvas.addURL1 = "";
        quiz.adsReceivedError(0);
        assertEquals("http://www.gamestudio.example/", MenuCanvas.addURL1);
    }
}
