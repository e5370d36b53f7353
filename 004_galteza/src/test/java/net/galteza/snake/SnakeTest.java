/*
 * Plays the snake demo through GameDriver on one frame that startGame opens once; all tests share
 * it and the area, in name order. The snake's box is static state in Snake, read and set directly,
 * while the area's fields are reached by reflection. round() starts play by double click only when
 * endof is true, and touch() lays a letter over the whole field so the snake hits it. The letter
 * test swaps in a one-row table and puts the full table back at its end.
 */
package net.galteza.snake;

import static net.galteza.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.KeyStroke;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import net.galteza.blg.W5;

@TestMethodOrder(MethodOrderer.MethodName.class)
class SnakeTest {

    static final String SITE = "http://www.wordgames.example/eng.html";
    static JFrame frame;
    static DemoSnakeArea area;

    @BeforeAll
    static void startGame() throws Exception {
        frame = sized(start(DemoSnakeGame.class), 320, 260);
        area = DemoSnakeArea.getInstance();
    }

    @Test
    void s1StartShowsWindowMenusAndScore() {
        assertEquals("Snake Words Game, wordgames.example/eng.html", frame.getTitle());
        assertEquals(320, frame.getWidth());
        assertEquals(260, frame.getHeight());
        assertEquals(KeyStroke.getKeyStroke("ctrl Q"), item(frame, "Exit").getAccelerator());
        for (String s : new String[] {"New Game", "Change Speed", "Guide", "License", "Visit us"}) {
            item(frame, s);
        }
        // Before a round endof is true and the score is 0.
        assertEquals(true, get(area, "endof"));
        assertEquals(0, get(area, "score"));
    }

    /** A double click shows a prompt of the table with its meaning, its letters, and the snake. */
    @Test
    void s2RoundShowsPromptMeaningLettersAndGrowingSnake() throws Exception {
        round();
        // QUESTION is a table word with spaces as underscores, and ANSWER is its meaning.
        String question = (String) get(area, "QUESTION");
        assertTrue(Arrays.stream(W5.getStrs()).anyMatch(
                r -> r[0].replace(' ', '_').equals(question) && r[1].equals(get(area, "ANSWER"))), question);
        Sprite[] sprites = sprites();
        for (int i = 0; i < sprites.length; i++) {
            // Only the first 18 sprite slots hold letters; each shows the QUESTION letter at its
            // number and lies inside the box at 10, 60, 280 by 130.
            assertEquals(i < 18, sprites[i] != null);
            if (sprites[i] != null) {
                assertEquals(question.charAt(sprites[i].getNumber()), sprites[i].getChar());
                assertTrue(new Rectangle(10, 60, 280, 130).contains(sprites[i].getRectangle()));
            }
        }
        // The snake starts at x 0 and then grows in width.
        assertEquals(0, Snake.getX());
        int w = Snake.getW();
        waitFor(() -> Snake.getW() > w);
    }

    /** Turns move the growth made so far into the position; the box stays within 320 by 240. */
    @Test
    void s3ArrowKeysTurnTheSnakeCarryingItsGrowthWithinTheField() throws Exception {
        round();
        waitFor(() -> Snake.getW() > 20);
        onEdt(() -> {
            int x = Snake.getX() + (Integer) get(area, "rightx");
            // The key is dispatched on the event thread inside onEdt, so the new box is read at
            // once: x moves on by rightx, the width falls back to 10 and status is 'd'.
            dispatchKey(KeyEvent.VK_DOWN);
            assertEquals(x, Snake.getX());
            assertEquals(10, Snake.getW());
            assertEquals('d', get(area, "status"));
        });
        waitFor(() -> Snake.getH() > 20);
        onEdt(() -> {
            int y = Snake.getY() + (Integer) get(area, "downh");
            // Turning right likewise moves y on by downh and sets status 'r'.
            dispatchKey(KeyEvent.VK_RIGHT);
            assertEquals(y, Snake.getY());
            assertEquals('r', get(area, "status"));

            // The setters keep the box within 320 by 240: x 400 becomes 320 and y -5 becomes 0; at
            // x 300 a width of 30 would end at 330, so it becomes 10, and at y 230 a height of 20
            // becomes 10.
            Snake.setX(400);
            assertEquals(320, Snake.getX());
            Snake.setY(-5);
            assertEquals(0, Snake.getY());
            Snake.setX(300);
            Snake.setW(30);
            assertEquals(10, Snake.getW());
            Snake.setY(230);
            Snake.setH(20);
            assertEquals(10, Snake.getH());
        });
    }

    @Test
    void s3LettersScoreInOrderRepeatedOnesCountWrongOnesCostEachStep() throws Exception {
        // A one-row table holding cabbage makes the next round ask that word; plen must match the
        // row count.
        String[] cabbage = Arrays.stream(W5.getStrs()).filter(r -> r[0].equals("cabbage")).findFirst().get();
        set(area, "palabras", new String[][] {cabbage});
        set(area, "plen", 1);
        newRound();
        // Sprite 0 is c, the first letter: crtnum becomes 1 and the score 10.
        touch(0);
        waitFor(() -> (Integer) get(area, "crtnum") == 1);
        assertEquals(10, get(area, "score"));
        // Sprite 4 is the second a of cabbage, yet it counts for the a expected at 1, and sprite 1
        // stays on the field.
        touch(4);
        waitFor(() -> (Integer) get(area, "crtnum") == 2);
        assertNotNull(sprites()[1]);
        assertEquals(20, get(area, "score"));

        long sound = sound();
        Rectangle e = sprite(6).getRectangle();
        // Sprite 6 is e, out of order, and every step on it costs; the letter is put back once the
        // score is below 18, the loss is measured, and each lost point adds 256 bytes of sound.
        touch(6);
        waitFor(() -> (Integer) get(area, "score") < 18);
        onEdt(() -> sprite(6).setRectangle(e));
        int wrong = 20 - (Integer) get(area, "score");
        waitFor(() -> sound() == sound + 256 * wrong);

        // Touches the sprite of the next expected letter until the round ends; seven letters at 10
        // each make 70, less the loss.
        while (!(Boolean) get(area, "endof")) {
            int next = (Integer) get(area, "crtnum");
            for (Sprite s : sprites()) {
                if (s != null && s.getChar() == "cabbage".charAt(next)) {
                    touch(s.getNumber());
                    break;
                }
            }
            waitFor(() -> (Integer) get(area, "crtnum") > next);
        }
        assertEquals(70 - wrong, get(area, "score"));
        set(area, "palabras", W5.getStrs());
        set(area, "plen", W5.getStrs().length);
    }

    @Test
    void s4NewGameEndsTheRoundAndADoubleClickStartsTheNext() throws Exception {
        round();
        // New Game during play ends the round; the next double click starts over at score 0 with a
        // short snake.
        waitFor(() -> Snake.getW() > 100);
        click(item(frame, "New Game"));
        waitFor(() -> (Boolean) get(area, "endof"));
        round();
        assertEquals(0, get(area, "score"));
        assertTrue(Snake.getW() < 50, "the new round's snake starts short: " + Snake.getW());
    }

    @Test
    void s5ChangeSpeedClampsNumbersAndIgnoresTheRest() throws Exception {
        // 5 is raised to 16 and 200 cut to 128; text that is no number and a Cancel leave the
        // speed at 128.
        changeSpeed(frame, area, "Enter new speed value (between 16-128)",
                new String[][] {{"5", "OK", "16"}, {"200", "OK", "128"}, {"slow", "OK", "128"}, {"50", "Cancel", "128"}});
    }

    @Test
    void s6GuideAndLicenseShowTheirTexts() throws Exception {
        helpTexts(frame, "This game selects questions randomly.", "Copyright@ Sample Author");
    }

    @Test
    void s7VisitUsRunsTheBrowserAndReportsAFailure() throws Exception {
        visitUs(frame, DemoSnakeGame.class, SITE);
    }

    @Test
    void s8ExitAsksToVisitAndEnds() throws Exception {
        exits(DemoSnakeGame.class, "Do you want to visit our web site?", SITE);
    }

    /** Starts a round by double click unless one is running. */
    static void round() throws Exception {
        // The double click happens only when endof is true, then the wait lasts until the round
        // runs.
        if ((Boolean) get(area, "endof")) {
            doubleClick(area);
        }
        waitFor(() -> !(Boolean) get(area, "endof"));
    }

    static void newRound() throws Exception {
        // New Game ends any round, so the next one takes the table set just before.
        click(item(frame, "New Game"));
        waitFor(() -> (Boolean) get(area, "endof"));
        round();
    }

    static Sprite[] sprites() {
        return (Sprite[]) get(area, "sprites");
    }

    static Sprite sprite(int number) {
        return Arrays.stream(sprites()).filter(s -> s != null && s.getNumber() == number).findFirst().get();
    }

    /** Lays the letter over the whole field, so the snake touches it on the next step. */
    static void touch(int number) throws Exception {
        // The letter covers the whole 320 by 240 field, so the snake touches it on the next step.
        onEdt(() -> sprite(number).setRectangle(new Rectangle(0, 0, 320, 240)));
    }

    static void dispatchKey(int code) {
        // The event is dispatched on the calling thread, not through invokeLater, so callers
        // inside onEdt see its effect at once.
        area.dispatchEvent(new KeyEvent(area, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code,
                KeyEvent.CHAR_UNDEFINED));
    }
}
