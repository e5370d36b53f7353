/*
 * Turns a table of word/sign rows into positioned word objects for a scrolling typing game. A
 * generator instance built with a panel and font metrics must call generateStrings before
 * getPalabras. The first picks rows through Randomize and fills the parallel arrays with start
 * coordinates. The second wraps each row in its own instance, sorts the instances by x and spreads
 * them by rendered width. The per-word instances carry only str, sg, chars, xc and yc, which the
 * drawing code moves and reads.
 */
package net.galteza.arac;

import java.awt.FontMetrics;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Random;

import javax.swing.JPanel;

public class Palabras {

    private int SCRWIDTH = 750;
    private final int FRK = 200;
    private int WY = 55;
    private int WX = WY;
    private int W = 125;
            
    private int max;

    private JPanel panel;

    public Palabras(FontMetrics fm) {

        this.fm = fm;

        max = 18;

    }

    public Palabras(
            String str,
            String sg,
            int xc,
            int yc,
            int max,
            JPanel panel,
            FontMetrics fm) {

        this.str = str;
        this.chars = str.toCharArray();
        this.sg = sg;
        this.xc = xc;
        this.yc = yc;
        this.max = max;

        this.panel = panel;

        this.fm = fm;

    }

    public Palabras(
            int max,
            JPanel panel,
            FontMetrics fm) {
        this.max = max;
        this.panel = panel;
        this.fm = fm;
    }

    private final Random random = new Random();

    private void generateStringsInternal(String[][] STRS) {

        String strObj[][] = Randomize.getRandomStringArrayOfArray(18, STRS, STRS);

        // max becomes the number of rows Randomize returned, so the max given to a constructor
        // does not limit the count.
        max = strObj.length;

        xcarray = new int[max];
        ycarray = new int[max];

        strs = new String[max];
        sgn = new String[max];

        // Needs the constructor that takes a panel, since panel is read here. Words start at the
        // panel's right edge plus 0..FRK-1 pixels, so they enter from off screen.
        SCRWIDTH = panel.getSize().width;
        WY = 25;

        for (int i = 0; i < max; i++) {

            strs[i] = strObj[i][0];
            sgn[i] = strObj[i][1];

            xcarray[i] = (SCRWIDTH + random.nextInt(FRK));
            // y starts from 25 and grows by 9 before each use, so the rows get 34, 43, 52 and so
            // on.
            ycarray[i] = (WY += 9);
        }

    }

    public void generateStrings(String[][] STRS) {

        generateStringsInternal(STRS);

    }

    private Palabras[] getPalabrasInternal() {

        Palabras[] stra = new Palabras[max];

        for (int i = 0; i < max; i++) {

            stra[i] = new Palabras(
                    strs[i],
                    sgn[i],
                    xcarray[i],
                    ycarray[i],
                    max,
                    panel,
                    fm);

        }

        // Sorting by start x first makes the cumulative offsets below follow the order in which
        // words enter the screen.
        Arrays.sort(stra, new Sorter());

        int stralen = stra.length;

        // W and WY are reset here so each call restarts the spacing. W then accumulates, so the
        // offsets grow from word to word.
        W = 5;
        WY = 9;

        Palabras rstr = null;

        for (int i = 0; i < stralen; i++) {


            rstr = stra[i];
            // Example: with widths 40 and 60, the first word's xc gains 5+40+20 = 65 and the
            // second's gains 65+60+20 = 145, so the sorted words do not overlap.
            rstr.xc += (W += fm.stringWidth(rstr.str) + 20);

            // every fourth word moves the following rows further down
            if (i % 4 == 0) {
                rstr.yc += (WY += fm.getHeight() * 2);
            }

        }

        return stra;

    }

    public Palabras[] getPalabras() {
        return getPalabrasInternal();
    }

    public String toString() {
        return "String: " + str + "; x:" + xc + "; y:" + yc + "";
    }

    private final class Sorter implements Comparator {

        public int compare(
                Object obj1,
                Object obj2) {
            return ((Palabras) obj1).xc - ((Palabras) obj2).xc;
        }

        public boolean equals(Object obj) {
            return (obj instanceof Palabras);
        }
    }

    public String str;
    public String sg;
    public char[] chars;
    public int xc;
    public int yc;

    private int[] xcarray;
    private int[] ycarray;

    private String strs[];
    private String sgn[];

    private FontMetrics fm;

}
