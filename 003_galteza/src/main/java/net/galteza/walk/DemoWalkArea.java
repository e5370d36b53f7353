/*
 * Runs the typing game on a single shared panel. A double click starts a round, and a background
 * thread then repaints every speed milliseconds; each paint moves the words left and redraws them
 * into an off-screen image. Typed keys are matched one character at a time against the current
 * target word. The target's position (index) and the length of the typed prefix (ctrl) are shared
 * between the key handler and the painter. A round ends when every word is typed or any word
 * reaches the left edge, and the painter then shows the score and stops the thread.
 */
package net.galteza.walk;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Locale;

import javax.swing.JPanel;

import net.galteza.arac.Palabras;
import net.galteza.blg.W5;
import net.galteza.volume.XPlay;

public class DemoWalkArea
        extends JPanel
        implements KeyListener, Runnable {

    private final Color BG = new Color(55, 55, 145);
    private final Color FG = Color.RED;
    private final Color CR = new Color(0, 255, 255);

    private final Color LF = FG;

    private final Font FGFONT = new Font(
            "Times New Roman",
            Font.BOLD,
            18);

    private final Font LFONT = new Font(
            "Dialog",
            Font.ITALIC,
            16);

    private final int MAX = 20;
    private Palabras pb;
    private Palabras tp;
    /**
     * palabras and plen are static and replaced on each start. Typed words are set to null in the
     * array rather than removed.
     */
    private static Palabras[] palabras;
    static int plen;
    private static String[][] prepalabras = W5.getStrs();
    boolean endof = true;
    private BufferedImage bimg;
    private Graphics2D big;
    private int width;
    private int height;
    private int speed = 128;
    private Thread thread;
    private int index;
    private int gindex;
    private int skor = 0;
    private String MWORD;
    private String SGN;
    private int ctrl;

    private FontMetrics fm;

    private final Rectangle RECT = new Rectangle(0, 480, 690, 480);

    private final XPlay xplay = new XPlay();

    private static final DemoWalkArea walk = new DemoWalkArea();

    protected void setSpeed(int speed){
        this.speed = speed;
    }

    private static boolean de = false;

    static {

        // Only the language part of the default locale matters. de later decides whether umlauts
        // and ß in target words are relaxed to plain letters.
        Locale cl = Locale.getDefault();
        if (cl.getLanguage().toLowerCase().equals("de")) {
            de = true;
        }

        System.out.println("\nThe Language of This Computer is German: " + de + "");

    }

    private DemoWalkArea() {
        super(true);
        // Focus is needed for keyTyped to receive input.
        setFocusable(true);
        xplay.setVolumes();
        setBackground(BG);
        addKeyListener(this);
        addMouseListener(new MListener());
        // A throwaway component supplies metrics for FGFONT before the panel is shown. The same
        // font draws the words, so Palabras measures widths as they appear on screen.
        fm = new Component() {}.getFontMetrics(FGFONT);
        pb = new Palabras(MAX, this, fm);
    }

    public static final DemoWalkArea getInstance(){
        return walk;
    }

    private final class MListener extends MouseAdapter{

        public void mouseClicked(MouseEvent e){
            if(endof && e.getClickCount() == 2){
                startE();
                return;
            }
        }

    }

    public void startE() {
        // Starting is ignored while a round thread runs, or when the word table or its first cell
        // is missing.
        if (thread == null) {
            if (prepalabras == null) {
                return;
            }
            if (prepalabras[0] == null) {
                return;
            }
            if (prepalabras[0][0] == null) {
                return;
            }
            pb = new Palabras(MAX, this, fm);
            pb.generateStrings(prepalabras);
            palabras = pb.getPalabras();
            plen = palabras.length;
            endof = false;
            skor = 0;
            index = 0;
            ctrl = 0;
            thread = new Thread(this);
            thread.setPriority(Thread.MIN_PRIORITY);
            thread.start();
        }
    }

    void reset() {
        endof = true;
        skor = 0;
        index = 0;
        ctrl = 0;
    }

    public synchronized void stop() {
        if (thread != null) {
            thread.interrupt();
        }
        thread = null;
        notify();
    }

    public void run() {
        Thread me = Thread.currentThread();
        while (thread == me) {
            repaint();
            try {
                // speed is the frame delay in milliseconds.
                Thread.sleep(speed);
            } catch (Exception e) {
                break;
            }
        }
        // A newer round's thread may already stand in the field; only this one's is cleared.
        if (thread == me) {
            thread = null;
        }
    }

    public void update(Graphics g) {
        paintComponent(g);
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Dimension dm = getSize();
        if (width != dm.width || height != dm.height) {
            width = dm.width;
            height = dm.height;
            bimg = (BufferedImage) createImage(width, height);
            big = bimg.createGraphics();
            big.setBackground(BG);
            big.setFont(FGFONT);
        }
        if (bimg == null || big == null) {
            return;
        }
        // index is read once so the whole frame uses one target, even if a key event advances
        // index meanwhile.
        gindex = index;
        if (gindex > plen - 1) {
            endof = true;
        }
        if (endof) {
            big.clearRect(0, 0, width, height);
            big.setFont(LFONT);
            big.setColor(LF);
            big.drawString("Score: " + skor + "; Double Click to Start!", 40, 80);
            g.drawImage(bimg, 0, 0, this);
            // Stopping from paint clears the thread field, so run leaves its loop after the
            // current sleep.
            this.stop();
            big.setFont(FGFONT);
            big.setColor(CR);
            return;
        }
        big.clearRect(0, 0, width, height);
        try {
            MWORD = palabras[gindex].str;
            SGN = palabras[gindex].sg;
        } catch (Exception expbtm) {
            MWORD = "Un error occurred.";
            SGN = "";
        }
        big.setColor(CR);
        // RECT's width and height serve as the end point, giving a line from (0,480) to (690,480)
        // above the status text at y 507.
        big.drawLine(RECT.x, RECT.y, RECT.width, RECT.height);
        big.drawString(
                "" + MWORD + " ----> " + SGN + "",
                RECT.x + 12,
                RECT.y + 27);
        big.drawString("SKOR: " + skor + "",RECT.x + 475,RECT.y + 27);
        big.setColor(FG);
        for (int i = 0; i < plen && !endof; i++) {
            tp = palabras[i];
            if (tp == null) {
                continue;
            }
            // Words move 10 pixels per paint, not per unit of time. At speed 128 that is roughly
            // 78 pixels a second, and any extra repaint also moves them.
            big.drawString(tp.str, tp.xc -= 10, tp.yc);
            // Matching is by text, so all equal words show the typed prefix in CR.
            if (tp.str.equals(MWORD)) {
                try {
                    big.setColor(CR);
                    big.drawChars(tp.chars, 0, ctrl, tp.xc, tp.yc);
                    big.setColor(FG);
                } catch (Exception eee) {
                    continue;
                }
            }
            if (tp.xc < 0) {
                endof = true;
                break;
            }
        }
        g.drawImage(bimg, 0, 0, this);
    }

    private char ch;
    private char tmpchr;
    private int flen;

    public void keyTyped(KeyEvent e) {

        ch = e.getKeyChar();

        // no word has been shown yet, or the round is over
        if (MWORD == null || endof || index >= plen) {
            return;
        }

        flen = MWORD.length();

        try {
            tmpchr = MWORD.charAt(ctrl);

            if (!de) {
                if (tmpchr == 'ä') {
                    tmpchr = 'a';
                } else if (tmpchr == 'Ä') {
                    tmpchr = 'A';
                } else if (tmpchr == 'ß') {
                    tmpchr = 'B';
                }
            }

        } catch (Exception err) {
            return;
        }

        if (ch == tmpchr) {
            skor += 5;
            // ctrl++ compares the old value. For a 4-letter word, the match at ctrl 3 completes
            // it; the word is then removed and the next one becomes the target.
            if (ctrl++ == (flen - 1)) {
                palabras[index] = null;
                index++;
                ctrl = 0;
            }
        } else {
            // Each wrong key costs 5 points and plays the error sound, so the score may go
            // negative.
            skor -= 5;
            xplay.play(xplay.getErrorBytes());

        }

    }

    public void keyReleased(KeyEvent e) {
    }

    public void keyPressed(KeyEvent e) {
    }

    public static void main(String[] args) {
        System.exit(0);
    }

}
