/*
 * Runs every WalkingWordsTest job with the W5 table in German, and adds the DemoWalkGame menu jobs
 * w5 to w8, which the Spanish edition does not define, so only this edition runs them.
 */
package net.galteza.walk;

import static net.galteza.GameDriver.*;

import org.junit.jupiter.api.Test;

import net.galteza.blg.W5;

/** The German edition, and the jobs that both editions share in DemoWalkGame. */
class GermanWalkingTest extends WalkingWordsTest {

    static final String SITE = "http://www.typing-demo.example/eng.html";

    @Override
    protected String[][] table() {
        return W5.getStrs();
    }

    @Override
    protected String[] language() {
        // German is the name on the console, de the locale code and the DemoWalkArea flag field
        // that keys() reads.
        return new String[] {"German", "de", "de"};
    }

    @Override
    protected String[] folds() {
        // Outside German, ä, Ä and ß are typed as a, A and B.
        return new String[] {"äÄß", "aAB"};
    }

    @Test
    void w5ChangeSpeedClampsNumbersAndIgnoresTheRest() throws Exception {
        // 20 is raised to 64 and 500 cut to 256; text that is no number and a Cancel both leave
        // the speed at 256.
        changeSpeed(frame, area, "Enter new speed value (between 64-256)",
                new String[][] {{"20", "OK", "64"}, {"500", "OK", "256"}, {"fast", "OK", "256"}, {"100", "Cancel", "256"}});
    }

    @Test
    void w6GuideAndLicenseShowTheirTexts() throws Exception {
        helpTexts(frame, "This game selects questions randomly.", "Copyright@ Jane Doe");
    }

    @Test
    void w7VisitUsRunsTheBrowserAndReportsAFailure() throws Exception {
        visitUs(frame, DemoWalkGame.class, SITE);
    }

    @Test
    void w8ExitAsksToVisitAndEnds() throws Exception {
        exits(DemoWalkGame.class, "Dou you want to visit us?", SITE);
    }
}
