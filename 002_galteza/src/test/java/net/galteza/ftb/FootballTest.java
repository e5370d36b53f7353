/*
 * Plays the football demo through GameDriver on one frame that startGame opens once, so all tests
 * share the window, the area and whatever game is running, and MethodName ordering keeps f1 ahead
 * of the rest. The tests read and write the area's private fields by reflection. game() starts a
 * match by double click only when no thread is running, and kick() steers the word with arrow keys
 * until either score moves. Scores therefore carry over from test to test until f4 lets the clock
 * run out.
 */
package net.galteza.ftb;

import static net.galteza.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.KeyStroke;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import net.galteza.blg.WordTable;

@TestMethodOrder(MethodOrderer.MethodName.class)
class FootballTest {

    static final String SITE = "http://www.wordgames.example/eng.html";
    static JFrame frame;
    static DemoDeskFTBArea area;

    @BeforeAll
    static void startGame() throws Exception {
        // sized gives the frame 680 by 525 if it came up at its packed size; the area is the
        // content pane's private ftb field.
        frame = sized(start(DemoDeskFTBGame.class), 680, 525);
        area = (DemoDeskFTBArea) get(frame.getContentPane(), "ftb");
    }

    @Test
    void f1StartShowsWindowMenusAndEndScreen() throws Exception {
        assertEquals("Football Word Game, wordgames.example/eng.html", frame.getTitle());
        assertEquals(680, frame.getWidth());
        assertEquals(525, frame.getHeight());
        assertEquals(KeyStroke.getKeyStroke("ctrl Q"), item(frame, "Exit").getAccelerator());
        for (String s : new String[] {"Guide", "License", "Visit us"}) {
            item(frame, s);
        }
        // Before any double click no game runs: endof is true and the player's score is 0.
        assertEquals(true, get(area, "endof"));
        assertEquals(0, get(area, "skoruser"));
    }

    /** A double click starts a game; the word's answer and the other option of its row are shown. */
    @Test
    void f2GameShowsWordAnswerAndOtherOption() throws Exception {
        for (String[] row : WordTable.getStrs()) {
            // Each row's answer must equal exactly one of its two options, or "the other option"
            // below would be ambiguous; != on the two booleans works as an exclusive or.
            assertTrue(row[3].equals(row[1]) != row[3].equals(row[2]), row[0]);
        }
        game();
        int time = (Integer) get(area, "ELAPSEDTIME");
        // Waits for ELAPSEDTIME to fall below the value just read before the shown options are
        // compared.
        waitFor(() -> time > (Integer) get(area, "ELAPSEDTIME"));
        onEdt(() -> {
            String[] row = WordTable.getStrs()[(Integer) get(area, "index")];
            assertEquals(row[0], get(area, "MPALABRA"));
            String other = row[3].equals(row[1]) ? row[2] : row[1];
            List<Object> shown = Arrays.asList(get(area, "S1"), get(area, "S2"));
            // RNDX 0 puts the answer in S1 and the other option in S2; any other value swaps them.
            assertEquals((Integer) get(area, "RNDX") == 0 ? List.of(row[3], other) : List.of(other, row[3]), shown);
        });
    }

    @Test
    void f3AnswerSideScoresGoalOtherSideFoul() throws Exception {
        game();
        long sound = sound();
        kick(true);
        assertEquals(1, get(area, "skoruser"));
        waitFor(() -> sound() == sound + 2048);

        // The row is taken before the foul, so the checks use the word that was in play when the
        // computer scored; the foul stores that word and its answer in EGRICEVAP1 and EGRICEVAP2.
        String[] row = WordTable.getStrs()[(Integer) get(area, "index")];
        kick(false);
        assertEquals(1, get(area, "skorcomp"));
        assertEquals(row[0], get(area, "EGRICEVAP1"));
        assertEquals(row[3], get(area, "EGRICEVAP2"));
        waitFor(() -> sound() == sound + 4096);
    }

    @Test
    void f4EveryFifteenthPointRaisesLevelAndTimeOutEndsGame() throws Exception {
        game();
        set(area, "skoruser", 14);
        kick(true);
        // With the player's score set to 14 this goal is the 15th point, which raises LEVEL to 2
        // and leaves ELAPSEDTIME above 4900.
        assertEquals(2, get(area, "LEVEL"));
        assertTrue((Integer) get(area, "ELAPSEDTIME") > 4900);
        set(area, "skorcomp", 29);
        kick(false);
        // The computer's 30th point raises LEVEL to 3, and ELAPSEDTIME is then at most 7000 - 3 *
        // 1024 = 3928.
        assertEquals(3, get(area, "LEVEL"));
        assertTrue((Integer) get(area, "ELAPSEDTIME") <= 7000 - 3 * 1024);

        set(area, "ELAPSEDTIME", 20);
        // With ELAPSEDTIME at 20 the clock runs out: the thread ends and endof is set, while both
        // scores stay as they were.
        waitFor(() -> get(area, "thread") == null && (Boolean) get(area, "endof"));
        assertEquals(15, get(area, "skoruser"));
        assertEquals(30, get(area, "skorcomp"));
        // The next game starts again from a score of 0 and level 1.
        game();
        assertEquals(0, get(area, "skoruser"));
        assertEquals(1, get(area, "LEVEL"));
    }

    @Test
    void f5GuideAndLicenseShowTheirTexts() throws Exception {
        helpTexts(frame, "This game selects questions randomly.", "Copyright@ Jane Doe");
    }

    @Test
    void f6VisitUsRunsTheBrowserAndReportsAFailure() throws Exception {
        visitUs(frame, DemoDeskFTBGame.class, SITE);
    }

    @Test
    void f7ExitAsksToVisitAndEnds() throws Exception {
        exits(DemoDeskFTBGame.class, "Dou you want to visit us?", SITE);
    }

    @Test
    void f8AreaMainPrintsAuthorAndEnds() throws Exception {
        Process p = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"),
                DemoDeskFTBArea.class.getName()).start();
        // The area's own main runs in a child JVM, prints one line and exits with status 0.
        assertEquals(0, p.waitFor());
        assertEquals("Jane Doe, www.wordgame.example/eng.html", new String(p.getInputStream().readAllBytes()).trim());
    }

    /** Starts a new game by double click unless one is running, and waits for its first frame. */
    static void game() throws Exception {
        // The double click is skipped while a game runs, so tests continue the current game; the
        // wait also needs S1 set, so a word is on screen.
        if (get(area, "thread") == null) {
            doubleClick(area);
        }
        waitFor(() -> get(area, "thread") != null && get(area, "S1") != null);
    }

    /** Moves the word to the side that holds the answer, or to the other one, until it scores. */
    static void kick(boolean toAnswer) throws Exception {
        // An empty task on the event thread first lets the events of the previous kick be handled
        // before the scores are summed.
        onEdt(() -> { });
        int before = (Integer) get(area, "skoruser") + (Integer) get(area, "skorcomp");
        // Keys are pressed only once started is false.
        waitFor(() -> !(Boolean) get(area, "started"));
        // SGN holds the answer, so its side is left when it equals S1; with SGN equal to S1,
        // toAnswer true gives left and false gives right.
        boolean left = get(area, "SGN").equals(get(area, "S1")) == toAnswer;
        // At most 25 presses, stopping as soon as the sum of both scores changes.
        for (int i = 0; i < 25 && before == (Integer) get(area, "skoruser") + (Integer) get(area, "skorcomp"); i++) {
            press(area, left ? KeyEvent.VK_LEFT : KeyEvent.VK_RIGHT, 0);
        }
    }
}
