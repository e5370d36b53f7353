/*
 * Checks that every row from W5.getStrs() has exactly two cells: Latin letters, umlauts, ß or
 * spaces first, then text with Arabic characters.
 */
package net.galteza.blg;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class GermanArabicTableTest {

    /** Each row is {German word, Arabic meaning}. */
    @Test
    void l2RowsHoldAGermanWordAndItsArabicMeaning() {
        for (String[] row : W5.getStrs()) {
            // The first cell is the failure message, so a failing row can be identified.
            assertEquals(2, row.length, row[0]);
            assertTrue(row[0].matches("[A-Za-zäöüÄÖÜß ]+"), row[0]);
            // 0x0600–0x06FF is the Unicode Arabic block, and one such character is enough to pass.
            assertTrue(row[1].chars().anyMatch(c -> c >= 0x0600 && c <= 0x06FF), row[0]);
        }
    }
}
