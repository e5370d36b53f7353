package net.galteza.walk;

import net.galteza.blg.W5;

/** The Spanish edition: this part's own DemoWalkArea and W5, started through DemoWalkGame. */
class SpanishWalkingTest extends WalkingWordsTest {

    @Override
    protected String[][] table() {
        return W5.getStrs();
    }

    @Override
    protected String[] language() {
        return new String[] {"Spanish", "es", "es"};
    }

    @Override
    protected String[] folds() {
        return new String[] {"áéíóúñ", "aeioun"};
    }
}
