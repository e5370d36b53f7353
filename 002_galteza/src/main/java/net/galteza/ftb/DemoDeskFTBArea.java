/*
 * A Swing word game: a Spanish word sits mid-field, and the player pushes it left or right with
 * the arrow keys toward the German answer shown on that side, scoring a goal or a foul. A double
 * click starts a background thread that repaints every speed milliseconds and counts down the
 * time, while keyPressed moves the word and scores. paintComponent draws each frame into an
 * off-screen image and shows the outcome of the last move for one frame. When time runs out, endof
 * is set, paintComponent draws the final score and stops the thread.
 */
package net.galteza.ftb;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Random;

import javax.swing.JPanel;

import net.galteza.blg.WordTable;
import net.galteza.volume.XPlay;

public class DemoDeskFTBArea
extends JPanel
implements KeyListener, Runnable
{

	/**
	 * Sleep in milliseconds between frames; 64 unless setSpeed changes it.
	 */
	private int speed;

	private final Random random = new Random();

	private final Color BG = new Color(62, 72, 42);

	private Thread thread;

	private BufferedImage bimg;

	private Graphics2D big;

	private final XPlay xplay = new XPlay();

	/**
	 * endof true means no game is running; started marks a finished move whose GOAL or FOUL text
	 * the next paint shows, isRight saying on which side.
	 */
	private boolean endof = true, isRight = false, started = false, gol = false;

	private boolean first = true;

	private int width, height, skoruser, skorcomp;

	private int index, gindex;

	private final Color ARENACOLOR = Color.red.brighter();

	private final Color PCOLOR = Color.green;

	/**
	 * Centre line of the field; the word is centred on it and S2 is right-aligned at 2*MX-12 =
	 * 660.
	 */
	private final int MX = 336;

	private final int OLAY1 = 5, OLAY2 = 150, OLBY1 = 349, OLBY2 = 468;

	private final int OSX = 240, OSY = 150, OSW = 200, OSH = 200;

	private final int KAW = 90, KAH = 20;

	private final int K1AX = 10, K1AY = 170, K1BX = 10, K1BY = 340;

	private final int K2AX = 600, K2AY = 170, K2BX = 600, K2BY = 340;

	private final Font TIMES = new Font("Times New Roman", Font.BOLD, 24);

	private final String SLOGAN = "www.wordgame.example/eng.html";

	private final int SLOGANX = 374, SLOGANY = 410;

	private final String SKORSTR = "SCORE: ";

	private final int SKORX = 28, SKORY = 410;

	private final String GOL = "GOAAAAAL", FAUL = "FOUL";

	private final int GFAX = 27, GFAY = 225, GFBX = 487, GFBY = 200;

	private String SGN, MPALABRA;

	/**
	 * Current x of the word, moved 30 pixels per arrow key.
	 */
	private int PX = 300;

	private final int PY = 256;

	private String S1;

	private final int S1X = 15, S1Y = 118;

	private String S2;

	private FontMetrics fm;

	/**
	 * Time budget: 4 units go per frame, so at speed 64 a full game takes 1750 frames, about 112
	 * seconds plus paint time.
	 */
	private final int MAXELAPS = 7000;

	private final int ELAPSUNIT = 4;

	private int ELAPSEDTIME = MAXELAPS;

	private final int MINELAPS = 16;

	private int LEVEL = 1;

	private static final String[][] palabras=WordTable.getStrs();

	private static int plen=palabras.length;

	/**
	 * 0 puts the right answer on the left as S1, 1 puts it on the right as S2.
	 */
	private int RNDX = 0;

	private String OTHER = "";

	private final Font TFONT = new Font("Dialog", Font.BOLD, 18);

	private Font ESFONT = new Font("Serif", Font.BOLD, 18);

	private final Font SCFONT = new Font("Serif", Font.PLAIN, 12);

	/**
	 * Word and right answer of the last foul, drawn until the next goal clears egri.
	 */
	private String EGRICEVAP1 = "", EGRICEVAP2 = "";

	boolean egri = false;

	private int keycode;

	protected DemoDeskFTBArea()

	{

		super(true);

		xplay.setVolumes();

		try
		{

			// If the font file is missing or unreadable, the catch falls back to an 18-point Serif
			// font.
			InputStream is = new FileInputStream("xdata/sehrazat.ttf");

			InputStream bis = new BufferedInputStream(is);

			ESFONT = Font.createFont(Font.TRUETYPE_FONT, bis).deriveFont(34f); 

			bis.close(); is.close();

		}
		catch (Exception e) {ESFONT = new Font("Serif", Font.PLAIN, 18);}

		setFocusable(true); requestFocusInWindow(); 

		setBackground(BG);

		addKeyListener(this);

		addMouseListener(new MListener());

		fm = new Component(){}.getFontMetrics(ESFONT);

		speed = 64;

	}

	protected final void setSpeed(final int sp)

	{

		this.speed = sp;

	}

	/**
	 * Does nothing while a thread is set, so extra double clicks during a game are ignored;
	 * reset() runs before the new thread paints.
	 */
	private final void startE()

	{
		if (thread == null)
		{
			reset();
			thread = new Thread(this);
			thread.setPriority(Thread.MIN_PRIORITY);
			thread.start();
		}
	}

	final void reset()

	{

		skoruser = 0; skorcomp = 0;

		index = random.nextInt(plen); endof = false;

		first = true; PX = 300; LEVEL = 1; ELAPSEDTIME = MAXELAPS;

		egri = false;

	}

	/**
	 * The interrupt cuts the thread's sleep, making run() leave its loop.
	 */
	public final synchronized void stop()

	{

		if (thread != null) thread.interrupt();

		thread = null;

		endof = true;

		notify();

	}

	public final void run()

	{

		final Thread currentThread = Thread.currentThread();

		while (thread == currentThread)

		{

			repaint();

			try {Thread.sleep(speed);}

			catch (Exception e) {break;}

			// Example: at level 1, ELAPSEDTIME starts at 7000 and drops to 6996 after one frame.
			ELAPSEDTIME -= ELAPSUNIT;

			if (ELAPSEDTIME < MINELAPS)

			{

				endof = true;

				repaint(); break;

			}

		}

		// Clearing the field lets startE() create a new thread on the next double click; a thread
		// that a new game has already put there stays.
		if (thread == currentThread) thread = null;	

	}

	public void update(final Graphics g)

	{

		paintComponent(g);

	}

	/**
	 * The buffer image is rebuilt whenever the panel size changes, so the first paint after a
	 * resize allocates a new one.
	 */
	protected void paintComponent(final Graphics g)

	{

		super.paintComponent(g);

			final Dimension d = getSize();

			if ((bimg == null) 

			     || (d.width != width) || (d.height != height))

			{

				width = d.width; height = d.height;

				bimg = (BufferedImage) createImage(width, height);

				big = bimg.createGraphics();

				big.setBackground(BG);

			}

		if ((bimg != null) && (big != null))
		{

			// Copy of index used for the rest of this frame.
			gindex = index;

			if (endof)

			{

				big.setBackground(BG);

				big.clearRect(0, 0, width, height);

				big.setColor(PCOLOR);

				big.setFont(TFONT);

				big.drawString("Double Click For New Game!", 25, 175);

				big.drawString("Score User/PC: " +skoruser +"/" +skorcomp +"", 25, 210);

				// The game-over screen also stops the thread, so a double click can start a new
				// game.
				stop();

				g.drawImage(bimg, 0, 0, this);

				return;

			}

			big.clearRect(0, 0, width, height);

			big.setFont(ESFONT);

			big.setColor(ARENACOLOR);

			big.drawRect(OLAY1, OLAY1, 665, 465);

			big.drawLine(MX, OLAY1, MX, OLAY2);

			big.drawLine(MX, OLBY1, MX, OLBY2);

			big.drawOval(OSX, OSY, OSW, OSH);

			big.fillRect(K1AX, K1AY, KAW, KAH); big.fillRect(K1BX, K1BY, KAW, KAH);

			big.fillRect(K2AX, K2AY, KAW - (KAW / 6), KAH); big.fillRect(K2BX, K2BY, KAW - (KAW / 6), KAH);

			big.setColor(Color.yellow);

			big.setFont(SCFONT);

			big.drawString(SKORSTR +skoruser +" - " +skorcomp, SKORX, SKORY);

			big.drawString("Elapsed Time: " +ELAPSEDTIME, SKORX, SKORY + 20);

			big.drawString(SLOGAN, SLOGANX + 25, SKORY + 20);

			big.setColor(ARENACOLOR);

			try

			{

				MPALABRA = (palabras[gindex][0]);

				SGN = (palabras[gindex][3]);

			}

			catch (Exception exc)

			{

				MPALABRA = " "; SGN = " ";

			}

			// After a foul, show the word together with its correct answer.
			if (egri)

			{

				big.setFont(TIMES);

				big.drawString(EGRICEVAP1, GFAY - 35, GFAY - 190);

				big.drawString(EGRICEVAP2, GFAY - 35, GFAY - 150);

			}

			// Takes column 1 unless it equals the answer, then column 2; for "fama", column 1
			// "Name" matches, so the other answer is "Unheil".
			for (int i=1; i < 3; i++)

			{

				OTHER = (palabras[gindex][i]);

				if (! SGN.equals(OTHER)) break;

			}

			if (RNDX == 0) {S1 = SGN; S2 = OTHER;}

			else {S2 = SGN; S1 = OTHER;}

			big.setColor(PCOLOR); 

			// Words whose first char is below 1536 use TFONT, all others ESFONT, and fm follows so
			// widths match the font drawn.
			if (MPALABRA.charAt(0) < 1536)

				{big.setFont(TFONT); fm = getFontMetrics(TFONT);}

			else {big.setFont(ESFONT); fm = getFontMetrics(ESFONT);}

			// The word is centred only on the first frame after nextWord(); later frames draw it
			// at PX.
			if (first)

			{

				big.drawString(MPALABRA, (MX - 6) - (fm.stringWidth(MPALABRA) / 2), PY);

				first = false;

			}

			else big.drawString(MPALABRA, PX, PY);

			char cx;

			try {cx = S1.charAt(0);}

			catch (Exception exc) {cx = 0;}

			if (cx < 1536)

				{big.setFont(TFONT); fm = getFontMetrics(TFONT);}

			else {big.setFont(ESFONT); fm = getFontMetrics(ESFONT);}

			big.drawString(S1, S1X, S1Y);

			big.drawString(S2, (MX * 2) - 12 - fm.stringWidth(S2), S1Y);

			big.setFont(TFONT);

			if (started && ! isRight && gol)

				big.drawString(GOL, GFAX, GFAY);

			else if (started && isRight && gol)

				big.drawString(GOL, GFBX, GFBY);

			else if (started && ! isRight && ! gol)

				big.drawString(FAUL, GFBX, GFBY);

			else if (started && isRight && ! gol)

				big.drawString(FAUL, GFAX, GFAY);

			// Clearing started shows the outcome for one frame and lets keyPressed accept keys
			// again.
			started = false;

			gol = false;

			g.drawImage(bimg, 0, 0, this);

		}

	}

	private void nextWord()

	{

		first = true;

		index = random.nextInt(plen);

		// PX is centred with the metrics left by the last paint.
		if (index < plen)

			PX = MX - (fm.stringWidth(palabras[index][0]) / 2);

		else PX = 300;

		RNDX = random.nextInt(2);

	}

	private void golX()

	{

		gol = true;

		xplay.play(xplay.getGunBytes());

		egri = false;

		// Every 15th goal raises LEVEL and resets time to 7000 - LEVEL*1024, e.g. 4952 at level 2;
		// from level 7 on the value is below MINELAPS, so run() ends the game on its next step.
		if (++ skoruser % 15 == 0)

		{

			++ LEVEL; ELAPSEDTIME = MAXELAPS - (LEVEL * 1024);

		}

	}

	private void faulX()

	{

		gol = false;

		xplay.play(xplay.getErrorBytes());

		egri = true;

		try
		{

			// Reads index before nextWord() replaces it, so the foul message names the word just
			// missed.
			EGRICEVAP1 = palabras[index][0];

			EGRICEVAP2 = palabras[index][3];

		}

		catch (Exception exc) {}

		if (++ skorcomp % 15 == 0)

		{

			++ LEVEL; ELAPSEDTIME = MAXELAPS - (LEVEL * 1024);

		}

	}

	public void keyPressed(final KeyEvent e)

	{

		// Keys are ignored while no game runs, and until the frame that shows the last outcome has
		// been painted.
		if (started || endof) return;

		keycode = e.getKeyCode();

		if (keycode == KeyEvent.VK_LEFT)

		{

			// Example: from PX 300, the tenth left press reaches 0 and scores against S1, the left
			// answer.
			if ((PX -= 30) <= 0)

			{

				started = true;

				if (SGN.equals(S1)) {isRight = false; golX();}

				else {isRight = true; faulX();}

				nextWord();

			}

		}

		else

		if (keycode == KeyEvent.VK_RIGHT)

		{

			// Example: from PX 300, the twelfth right press reaches 660 and scores against S2.
			if ((PX += 30) >= 645)

			{

				started = true;

				if (SGN.equals(S2)) {isRight = true; golX();}

				else {isRight = false; faulX();}

				nextWord();

			}

		}

	}

	public void keyReleased(final KeyEvent e) {}

	public void keyTyped(final KeyEvent e) {}

	/**
	 * Prints a line and exits without opening the panel.
	 */
	public static final void main(final String[] args)

	{

		System.out.println("Jane Doe, www.wordgame.example/eng.html");

		System.exit(0);

	}

	private final class MListener extends MouseAdapter
	{

		public void mouseClicked(final MouseEvent e)

		{

			// Only a double click while no game runs starts one.
			if (endof && (e.getClickCount() == 2)) startE();

		}

	}

}
