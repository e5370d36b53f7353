/*
 * A Swing panel that runs a word-typing game. words scroll leftward and the player types the
 * current one letter by letter. A low-priority background thread calls repaint every `speed`
 * milliseconds. Each paint moves every remaining word 10 pixels left into an offscreen image and
 * ends the round when all words are typed or any word crosses the left edge. keyTyped compares
 * each typed character with the next one of the current word, adjusting the score and advancing
 * `index` and `ctrl`. These fields are shared between the paint, key and mouse handlers. A double
 * click on the end screen starts a new round through startE.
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


public class DemoWalkArea extends JPanel implements KeyListener, Runnable {

    private final Color BG = new Color(55, 55, 145);
    private final Color FG = Color.RED;
    private final Color CR = new Color(0, 255, 255);
    private final Color LF = FG;
    private final Font FGFONT = new Font("Times New Roman", Font.BOLD, 18);
    private final Font LFONT = new Font("Dialog", Font.BOLD | Font.ITALIC, 16);
    private final int MAX = 20;
    private Palabras pb;
    private Palabras tp;
    /**
     * Shared word array for the running round, rebuilt by startE. plen caches its length and
     * bounds both the paint loop and the key handler.
     */
    private static Palabras[] palabras;
    static int plen;
    private static String[][] prepalabras = W5.getStrs();
    boolean endof = true;
    private BufferedImage bimg;
    private Graphics2D big;
    private int width;
    private int height;
    /**
     * Milliseconds slept between repaints. Each repaint moves words 10 pixels, so 128 gives about
     * 1000/128 × 10 ≈ 78 pixels per second, ignoring paint time.
     */
    private int speed = 128;
    private java.lang.Thread thread;
    /**
     * index is the slot of the word being typed. ctrl counts its correctly typed characters, which
     * is also how many of them are painted in the highlight colour.
     */
    private int index;
    private int gindex;
    private int skor = 0;
    private String MWORD;//Current Word Being Moved
    private String SGN;//Current Equivalent word (in the 2nd Language) for the About
    private int ctrl;
    private FontMetrics fm;
    /**
     * drawLine takes width and height as the end point, so this draws a line from (0,480) to
     * (690,480), and the status text sits 27 pixels below it.
     */
    private final Rectangle RECT = new Rectangle(0, 480, 690, 480);
    private final XPlay xplay = new XPlay();
    /**
     * Eagerly created at class load. The constructor is private, so getInstance returns this one
     * panel.
     */
    private static final DemoWalkArea walk = new DemoWalkArea();
    private static boolean es = false;
    private char ch;
    private char tmpchr;
    private int flen;

    static {

        if (Locale.getDefault().getLanguage().toLowerCase().equals("es")) {
            es = true;
        }
        System.out.println("\n" + "The Language of This Computer is Spanish: " + es + "");
    }

    private DemoWalkArea() {
        super(true);

        setFocusable(true);
        xplay.setVolumes();
        setBackground(BG);
        addKeyListener(this);
        addMouseListener(new MListener());
        // A throwaway Component supplies font metrics before the panel is on screen.
        fm = new Component() {
        }.getFontMetrics(FGFONT);

        pb = new Palabras(MAX, this, fm);

    }

    public static final DemoWalkArea getInstance() {
        return walk;
    }

    protected void setSpeed(int speed) {
        this.speed = speed;
    }

    /**
     * Does nothing while a round thread exists, or when the first word string is absent.
     */
    public void startE() {
        if (thread == null) {
            // Check validity of the internal array of Strings
            if (prepalabras == null) {
                return;
            }
            if (prepalabras[0] == null) {
                return;
            }
            if (prepalabras[0][0] == null) {
                return;
            }

            // A fresh Palabras per round, so words start from new positions rather than where the
            // last round left them.
            pb = new Palabras(MAX, this, fm);
            pb.generateStrings(prepalabras);
            palabras = pb.getPalabras();
            plen = palabras.length;

            // endof must be false before the thread starts, or the first paint would show the end
            // screen and stop again.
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
        // Wakes any thread waiting on this panel's monitor. Clearing `thread` also ends the run
        // loop through its identity check, even if the interrupt arrives outside sleep.
        notify();
    }

    @Override
    public void run() {
        Thread me = Thread.currentThread();

        while (thread == me) {
            repaint();
            try {
                // An interrupt during sleep throws, leaving the loop at once.
                Thread.sleep(speed);
            } catch (Exception exception) {
                break;
            }
        }
        // A newer round's thread may already stand in the field; only this thread's own entry is
        // cleared.
        if (thread == me) {
            thread = null;
        }
    }

    @Override
    public void update(Graphics graphics) {
        // Paints directly instead of letting update clear first.
        paintComponent(graphics);
    }

    @Override
    protected void paintComponent(Graphics graphics) {
        super.paintComponent(graphics);
        Dimension dimension = getSize();

        // The offscreen buffer is rebuilt only when the panel size changes, including the first
        // paint after sizing.
        if (width != dimension.width || height != dimension.height) {
            width = dimension.width;
            height = dimension.height;
            bimg = (BufferedImage) createImage(width, height);
            big = bimg.createGraphics();
            big.setBackground(BG);
            big.setFont(FGFONT);
        }
        if (bimg != null && big != null) {

            gindex = index;

            // Once index passes the last word, every word has been typed and the round is over.
            if (gindex > (plen - 1)) {
                endof = true;
            }

            if (endof) {
                big.clearRect(0, 0, width, height);
                big.setFont(LFONT);
                big.setColor(LF);
                big.drawString("Score: " + skor + "; Double Click to Start!", 40, 80);
                graphics.drawImage(bimg, 0, 0, this);
                // Called from the painting thread, this ends the repaint loop. The font and colour
                // are then reset for the next round's drawing.
                stop();

                big.setFont(FGFONT);
                big.setColor(CR);
                return;
            }

            big.clearRect(0, 0, width, height);

            try {
                MWORD = palabras[gindex].str;
                SGN = palabras[gindex].sg;
            } catch (Exception exception) {
                MWORD = "Un error occurred.";
                SGN = "";
            }

            big.setColor(CR);
            big.drawLine(RECT.x, RECT.y, RECT.width, RECT.height);
            big.drawString("" + MWORD + " ----> " + SGN + "", RECT.x + 12, RECT.y + 27);
            big.drawString("SKOR: " + skor + "", RECT.x + 475, RECT.y + 27);
            big.setColor(FG);

            // Words typed so far are null and skipped. The post-assignment `xc -= 10` moves each
            // word left before it is drawn.
            for (int i = 0; i < plen && !endof; i++) {
                tp = palabras[i];
                if (tp != null) {
                    big.drawString(tp.str, tp.xc -= 10, tp.yc);

                    // Matching is by text, so a duplicate of the current word also gets its prefix
                    // highlighted.
                    if (tp.str.equals(MWORD)) {
                        try {
                            big.setColor(CR);

                            // Redraws the first ctrl characters in the highlight colour over the
                            // word. If ctrl exceeds the array, the exception skips this word's
                            // edge check for the frame.
                            big.drawChars(tp.chars, 0, ctrl, tp.xc, tp.yc);
                            big.setColor(FG);
                        } catch (Exception exception) {
                            continue;
                        }

                    }
                    if (tp.xc < 0) {//Means that some WORD has moved out of the screen;
                        endof = true;
                        break;
                    }
                }
            }


            graphics.drawImage(bimg, 0, 0, this);
        }
    }

    @Override
    public void keyTyped(KeyEvent keyevent) {
        ch = keyevent.getKeyChar();

        // No word has been shown yet, or the round is over: the key is ignored.
        if (MWORD == null || endof || index >= plen) {
            return;
        }

        flen = MWORD.length();
        try {
            // An out-of-range ctrl makes charAt throw, and the key is then dropped without
            // changing the score.
            tmpchr = MWORD.charAt(ctrl);

            // Without a Spanish locale, accented letters are matched by their plain form:
            //        225   E1   á
            //        233   E9   é
            //        237   ED   í
            //        243   F3   ó
            //        250   FA   ú
            //        241   F1   ñ

            if (es == false) {

                if (tmpchr == (char) 225) {
                    tmpchr = 'a';
                } else if (tmpchr == (char) 233) {
                    tmpchr = 'e';
                } else if (tmpchr == (char) 237) {
                    tmpchr = 'i';
                } else if (tmpchr == (char) 243) {
                    tmpchr = 'o';
                } else if (tmpchr == (char) 250) {
                    tmpchr = 'u';
                } else if (tmpchr == (char) 241) {
                    tmpchr = 'n';
                }

            }

        } catch (Exception exception) {
            return;
        }


        // A correct key scores +5 and a wrong one scores −5 with an error sound, so the score can
        // go negative. Typing "sol" cleanly takes ctrl through 0, 1 and 2 and adds 15.
        if (ch == tmpchr) {
            skor += 5;

            // The old ctrl value is compared. With "sol" (flen 3), the third correct key sees 2 ==
            // 2, so the word is removed and the next one begins.
            if (ctrl++ == (flen - 1)) {
                // Nulling the slot takes the word out of the paint loop.
                palabras[index] = null;
                index++;
                ctrl = 0;
            }
        } else {
            skor -= 5;
            xplay.play(xplay.getErrorBytes());
        }
    }

    @Override
    public void keyPressed(KeyEvent keyevent) {
    }

    @Override
    public void keyReleased(KeyEvent keyevent) {
    }

    public static void main(String[] args) {
        // Exits immediately, so running the class alone shows nothing.
        System.exit(0);
    }

    private final class MListener extends MouseAdapter {

        @Override
        public void mouseClicked(MouseEvent mouseevent) {
            // Only a double click while no round is running starts one.
            if (endof && mouseevent.getClickCount() == 2) {
                startE();
                return;
            }
        }
    }
}
