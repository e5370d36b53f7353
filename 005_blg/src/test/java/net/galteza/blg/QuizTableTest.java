package net.galteza.blg;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class QuizTableTest {

    /** 66 rows of {word, option, option, answer}: the answer is one of the two options. */
    @Test
    void l1RowsHoldAWordTwoOptionsAndTheAnswer() {
        String[][] table = W5.getStrs();
        assertEquals(66, table.length);
        assertArrayEquals(new String[] {"to think over", "generación", "meditar", "meditar"}, table[0]);
        assertArrayEquals(new String[] {"allusive", "pecado", "alusivo", "alusivo"}, table[23]);
        for (String[] row : table) {
            assertEquals(4, row.length, row[0]);
            assertTrue(row[3].equals(row[1]) != row[3].equals(row[2]), row[0]);
        }
    }
}
