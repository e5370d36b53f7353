/*
 * Holds the walking-words jobs that each edition runs with its own table, language and letter
 * folds through the abstract hooks. One frame and area, opened in startGame, are static and shared
 * by all jobs, which run in name order; round() continues a running round, so its state carries
 * from one job to the next. Fields are read by reflection, and keys() turns a word into the
 * keystrokes the area accepts, depending on the edition's language flag.
 */
package net.galteza.walk;

import static net.galteza.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.KeyStroke;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import net.galteza.arac.Palabras;

/**
 * The jobs of the part's own DemoWalkArea, started through DemoWalkGame: run by each edition's
 * test with its own table, language and folded letters.
 */
@TestMethodOrder(MethodOrderer.MethodName.class)
public abstract class WalkingWordsTest {

    static JFrame frame;
    static DemoWalkArea area;
    /**
     * What the game printed while it started, kept for the language line checked in w1.
     */
    static String console;

    /** The edition's own table of {word, meaning}. */
    protected abstract String[][] table();

    /** The language that the console names, its code, and the field that holds the check. */
    protected abstract String[] language();

    /** The letters that plain keys stand for outside the edition's language, and those keys. */
    protected abstract String[] folds();

    @BeforeAll
    static void startGame() throws Exception {
        // System.out is swapped for a UTF-8 buffer only while the game starts, then restored, so
        // the printed language line can be checked.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        frame = sized(start(DemoWalkGame.class), 700, 570);
        System.setOut(out);
        console = printed.toString("UTF-8");
        area = DemoWalkArea.getInstance();
    }

    @Test
    void w1StartShowsWindowMenusScoreAndLanguage() {
        assertEquals("Walking Words Game, typing-demo.example/eng.html", frame.getTitle());
        assertEquals(700, frame.getWidth());
        assertEquals(570, frame.getHeight());
        assertEquals(KeyStroke.getKeyStroke("ctrl Q"), item(frame, "Exit").getAccelerator());
        for (String s : new String[] {"Change Speed", "Guide", "License", "Visit us"}) {
            item(frame, s);
        }
        assertEquals(true, get(area, "endof"));
        assertEquals(0, get(area, "skor"));
        // The console must report true exactly when the JVM's default locale language is the
        // edition's code.
        boolean native_ = Locale.getDefault().getLanguage().equals(language()[1]);
        assertTrue(console.contains("The Language of This Computer is " + language()[0] + ": " + native_), console);
    }

    @Test
    void w2RoundWalksWordsOfOwnTableFromTheRight() throws Exception {
        round();
        Palabras first = words()[0];
        int x = first.xc;
        // Words enter from the right, past x 600, and every word must be a {word, meaning} row of
        // the edition's table.
        assertTrue(x > 600, "enters from the right: " + x);
        for (Palabras p : words()) {
            assertTrue(Arrays.stream(table()).anyMatch(r -> r[0].equals(p.str) && r[1].equals(p.sg)), p.str);
        }
        // The round is moving once the first word's x falls; MWORD and SGN must then name the
        // first word and its meaning.
        waitFor(() -> first.xc < x);
        waitFor(() -> words()[0].str.equals(get(area, "MWORD")) && first.sg.equals(get(area, "SGN")));
    }

    @Test
    void w3RightLettersScoreAndFinishWordWrongLetterCostsAndSounds() throws Exception {
        round();
        Palabras[] words = words();
        // The first row whose word holds one of the folded letters, so typing it exercises the key
        // mapping.
        String[] row = Arrays.stream(table()).filter(r -> r[0].matches(".*[" + folds()[0] + "].*")).findFirst().get();
        int at = (Integer) get(area, "index");
        // The new word takes the slot at index, the one in play, so the area asks for it next.
        words[at] = new Palabras(row[0], row[1], 400, 100, words.length, area, null);
        waitFor(() -> row[0].equals(get(area, "MWORD")));
        String keys = keys(row[0]);
        int score = (Integer) get(area, "skor");
        for (int i = 0; i < keys.length(); i++) {
            type(area, keys.charAt(i));
            // Each right key adds 5 and counts in ctrl, which returns to 0 on the last letter; for
            // a 6-letter word the score ends 30 higher.
            assertEquals(score + 5 * (i + 1), get(area, "skor"));
            assertEquals(i == keys.length() - 1 ? 0 : i + 1, get(area, "ctrl"));
        }
        // A finished word's slot is cleared and index moves to the next word.
        assertNull(words[at]);
        assertEquals(at + 1, get(area, "index"));

        waitFor(() -> words[at + 1].str.equals(get(area, "MWORD")));
        long sound = sound();
        // A '#' key, not in the word, costs 5, resets ctrl and plays 2048 bytes of sound.
        type(area, '#');
        assertEquals(score + 5 * keys.length() - 5, get(area, "skor"));
        assertEquals(0, get(area, "ctrl"));
        waitFor(() -> sound() == sound + 2048);
    }

    @Test
    void w4RoundEndsWhenAllAreTypedOrOneReachesTheLeftEdge() throws Exception {
        round();
        Palabras[] words = words();
        int score = (Integer) get(area, "skor");
        int typed = 0;
        // Types each remaining word in turn, waiting until it is the one in play; every letter
        // scores 5.
        for (int i = (Integer) get(area, "index"); i < words.length; i++) {
            Palabras w = words[i];
            waitFor(() -> w.str.equals(get(area, "MWORD")));
            for (char c : keys(w.str).toCharArray()) {
                type(area, c);
            }
            typed += w.str.length();
        }
        // Once all words are typed the thread ends and endof is set.
        waitFor(() -> get(area, "thread") == null);
        assertEquals(true, get(area, "endof"));
        assertEquals(score + 5 * typed, get(area, "skor"));

        round();
        // A word moved to x 5 reaches the left edge and ends the round as well.
        words()[0].xc = 5;
        waitFor(() -> get(area, "thread") == null);
        assertEquals(true, get(area, "endof"));
        round();
        // The next round starts the score again from 0.
        assertEquals(0, get(area, "skor"));
    }

    /** Starts a round by double click unless one is running, and waits for its first frame. */
    static void round() throws Exception {
        // The double click happens only when no round thread runs; the wait needs endof false and
        // a word in play.
        if (get(area, "thread") == null) {
            doubleClick(area);
        }
        waitFor(() -> !(Boolean) get(area, "endof") && get(area, "MWORD") != null);
    }

    /** The keys that type the word: the plain ones outside the edition's language. */
    String keys(String word) {
        // When the area's flag field named by language()[2] is true, the word is typed as it
        // stands; otherwise each folded letter becomes its plain key, as ä becomes a in German.
        if ((Boolean) get(DemoWalkArea.class, language()[2])) {
            return word;
        }
        for (int i = 0; i < folds()[0].length(); i++) {
            word = word.replace(folds()[0].charAt(i), folds()[1].charAt(i));
        }
        return word;
    }

    static Palabras[] words() {
        // palabras is a static field of DemoWalkArea, so the tests change its slots in place.
        return (Palabras[]) get(DemoWalkArea.class, "palabras");
    }
}
