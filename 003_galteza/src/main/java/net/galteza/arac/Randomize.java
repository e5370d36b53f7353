/*
 * Selects a random subset of rows from a string table, falling back to a caller-supplied table
 * when too few distinct rows come out.
 */
package net.galteza.arac;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Random;

public final class Randomize {

    private Randomize() {
    }

    // Picks a random subset of the rows of STRS; returns strobj when fewer than 10 distinct rows were picked.
    private static final String[][]
            getRandomStringArrayOfArrayInternal(
            int count,
            String[][] STRS,
            String strobj[][]){

        HashSet rows = new HashSet();

        int len = STRS.length;

        HashSet indices = new HashSet();

        Random rand = new Random();

        int r = -1;

        String ra = "";

        // Draws count*1.5 indices, capped at len-1. For example, count 18 gives 27, but a 20-row
        // table allows only 19. Indices are drawn with replacement, so the set can hold fewer.
        int ct = count + (count / 2);

        if(ct >= len - 1){
            ct = len - 1;
        }

        for (int i = 0; i < ct; i++) {

            r = rand.nextInt(len);
            ra = Integer.toString(r);
            indices.add(ra);

        }

        if (indices.size() < 10) {
            return strobj;
        }

        int k = -1;

        for (Iterator ITR = indices.iterator(); ITR.hasNext();) {
            // The row set uses array identity, and its iteration order, not index order, fixes the
            // order of the result.
            rows.add(STRS[Integer.parseInt((String) ITR.next())]);
        }

        String[][] rstobj = new String[rows.size()][];

        for (Iterator ITR = rows.iterator(); ITR.hasNext();) {
            rstobj[++k] = (String[]) ITR.next();
        }

        if(rstobj.length < 10){
            return strobj;
        }

        return rstobj;

    }

    public static final String[][]
            getRandomStringArrayOfArray(
            int count,
            String[][] STRS,
            String strobj[][]){
        return getRandomStringArrayOfArrayInternal(count,
                STRS,
                strobj);
    }

}
