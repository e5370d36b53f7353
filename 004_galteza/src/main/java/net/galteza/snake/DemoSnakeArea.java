/*
 * Runs a spelling round on a Swing panel: a random pair is taken from W5, the characters of its
 * first entry become Sprites spread one per cell over an 18-cell grid, and arrow keys steer a
 * growing rectangle onto them in spelling order. One instance is built at class load and shared
 * through getInstance. A thread started by startE requests a repaint every speed milliseconds, and
 * each paintComponent call both grows the snake 5 pixels and scores hits. The round ends when the
 * collected count reaches the word length or closeSession is called, and a double click then
 * starts the next.
 */
package net.galteza.snake;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import javax.swing.JPanel;

import net.galteza.blg.W5;
import net.galteza.volume.XPlay;

public final class DemoSnakeArea extends JPanel implements KeyListener, Runnable {

    /**
     * Built when the class loads, and the constructor is private, so every getInstance caller
     * shares one panel, one thread field and one score.
     */
    private final static DemoSnakeArea snake = new DemoSnakeArea();
    private final Random random = new Random();
    private final XPlay           xplay;
    /**
     * Owner of the repaint loop: run keeps looping only while this field still points at the
     * running thread, so clearing or replacing it ends the old loop.
     */
    private Thread     		      thread;
    /**
     * Off-screen frame buffer, rebuilt by getSnakeGraphics when the panel size changes; each frame
     * is drawn here and then copied to the screen with one drawImage.
     */
    private BufferedImage         bimg = null;
    private List                  rectlist;
    private Sprite[]              sprites;
    private String[][]            palabras;
    private TexturePaint          TP;
    private Font                  TFONT, ESFONT, SCFONT;
    private String                QUESTION = "", ANSWER = "";
    // current direction: 'r', 'l', 'u' or 'd'
    private char                  status;
    /**
     * True while no round is running: paintComponent then only shows the score prompt, and the
     * mouse adapter accepts a double click to start.
     */
    private boolean               endof = true;
    /**
     * speed is the sleep between frames in milliseconds, crtnum the index of the next character to
     * collect, and rightx and downh the length grown while heading right or down, used to
     * re-anchor the snake on a turn.
     */
    private int                   score, speed, width = 640, height = 480, plen, 
                                                        spriteslen, rectlistlen, 
                                                        crtnum, rightx, downh;
    private Color                 BG;

    
    private DemoSnakeArea() {
        super(true);
        this.rectlist = new ArrayList(50);
        this.sprites = new Sprite[1];
        this.speed = 64;
        this.spriteslen = this.sprites.length;
        this.score = 0;
        this.crtnum = 0;
        this.rightx = 0;
        this.downh = 0;
        this.endof = true;
        this.BG = new Color(20, 20, 24);
        this.TFONT = new Font("Serif", Font.BOLD, 14);
        this.ESFONT = new Font("Serif", Font.BOLD, 13);
        this.SCFONT = new Font("Courier", Font.PLAIN, 13);
        this.xplay = new XPlay();
        this.status = 'r';
        BufferedImage img;
        Graphics2D g2d;

        // A 5×5 tile, blue with a red 3×3 square in the middle; as a TexturePaint it repeats every
        // 5 pixels and fills the snake body.
        img = new BufferedImage(5, 5, BufferedImage.TYPE_INT_RGB);
        g2d = img.createGraphics();
        g2d.setBackground(Color.blue);
        g2d.clearRect(0,0,10,5);
        g2d.setColor(Color.red);
        g2d.fillRect(1,1,3,3);
        this.TP = new TexturePaint(img, new Rectangle(0,0,5,5));
        g2d.dispose();
        img.flush();
        this.setRectList();
        this.setPalabras();
        this.xplay.setVolumes();
        this.setFocusable(true);
        this.addMouseListener(new XMouseAdapter());
        this.addKeyListener(this);
    }
    
    
    private final void setRectList() {
        int x, y;
        Rectangle rect;

        // Six columns (x 0 to 250) by three rows (y 50, 100, 150) of 50×50 cells give 18 cells,
        // covering x 0–300 and y 50–200.
        for(x = 0; x < 290; x += 50) {
            for(y = 50; y < 160; y += 50) {
                rect = new Rectangle(x, y, 50, 50);
                this.rectlist.add(rect);
            }
        }
        
        this.rectlistlen = this.rectlist.size();
    }
    
    
    private final void setPalabras() {
        this.palabras = W5.getStrs();
        this.plen = this.palabras.length;
    }
       
    
    private final void setSprites() {
        int i, len;
        char c;

        this.setQuestionAnswer();
        this.QUESTION = this.QUESTION.replaceAll(" ", "_");
        len = this.QUESTION.length();
        this.sprites = new Sprite[len];
        this.spriteslen = len;

        for(i = 0; i < len; i++) {
            c = this.QUESTION.charAt(i);
            this.sprites[i] = new Sprite(c, i);
        }

        this.sprites = this.randomizeSprites(this.sprites, this.spriteslen);
        this.spriteslen = this.sprites.length;
    }

    
    /**
     * Gives each sprite its own shuffled cell, so no two sprites overlap, while the returned array
     * keeps spelling order. Once all 18 cells are used the loop stops and any later slots stay
     * null, which paintComponent skips.
     */
    private final Sprite[] randomizeSprites(final Sprite[] spr, final int slen) {
        Collections.shuffle(this.rectlist);

        int i, j, k, l;
        Iterator it;
        Rectangle rect;
        Sprite[] newspr = new Sprite[slen];
        Rectangle[] rectlisti = new Rectangle[this.rectlistlen];
        it = this.rectlist.iterator();
        l = -1;

        while(it.hasNext()) {
            l++;
            rectlisti[l] = (Rectangle)it.next();
        }

        i = -1;

        // place each sprite at a random offset inside a shuffled cell
        for(l = 0; l < slen; l++) {
            Sprite spri = spr[l];
            i++;
            if(i == this.rectlistlen) break;
            rect = rectlisti[i];
            // nextInt(50) gives 0 to 49, clamped to 10–30 so the 10×10 sprite sits at least 10
            // pixels inside its cell; draws 0–10 all give 10 and 30–49 all give 30. Example: cell
            // (100, 50) with draws 42 and 3 puts the sprite at (130, 60).
            j = this.random.nextInt(50);
            if(j > 30) j = 30;
            if(j < 10) j = 10;
            k = this.random.nextInt(50);
            if(k > 30) k = 30;
            if(k < 10) k = 10;
            spri.setRectangle(new Rectangle(rect.x + j, rect.y + k, 10, 10));
            newspr[l] = spri;
        }

        return newspr;
    }

    
    private final void setQuestionAnswer() {
        int i;
        String[] str;

        i = this.random.nextInt(this.plen);
        str = this.palabras[i];
        this.QUESTION = str[0];
        this.ANSWER = str[1];
    }

    
    /**
     * Smaller means more frames per second and so a faster snake, since each frame grows it by 5
     * pixels; DemoSnakeGame clamps its input to 16–128 first.
     */
    protected final void setSpeed(final int i) {
        this.speed = i;
    }
    
    
    public final static DemoSnakeArea getInstance() {
        return DemoSnakeArea.snake;
    }

    
    /**
     * State is reset before setSprites, and a thread is started only when the field is null; after
     * a round ends the old thread keeps repainting, so the next round reuses it.
     */
    public final void startE() {
        this.reset();
        this.setSprites();
        
        if(this.thread == null) {
            this.thread = new Thread(this);
            this.thread.start();
        }
    }
    
    
    private final void reset() {
        this.score = 0;
        this.endof = false;
        this.crtnum = 0;
        Snake.setX(0);
        Snake.setY(0);
        Snake.setW(10);
        Snake.setH(10);
        this.rightx = 0;
        this.downh = 0;
        this.status = 'r';
    }

    
    /**
     * Interrupting wakes the thread from its sleep, so run breaks out at once instead of after the
     * next frame.
     */
    public final synchronized void stop() {
        if(this.thread != null) this.thread.interrupt();
        this.thread = null;
        this.endof = true;
        this.notify();
    }
    

    /**
     * Ends the round without stopping the thread: the next repaint shows the score prompt, and
     * word and snake stay as they are until startE resets them.
     */
    protected void closeSession() {
        this.endof = true;
    }
    
    
    public final void run() {
        Thread ct = Thread.currentThread();

        while(this.thread == ct) {
            this.repaint();

            try {
                Thread.sleep(this.speed);
            } catch(Exception e1) {
                break;
            }
        }
        
        // A thread that a new round has already put in the field stays.
        if(this.thread == ct) this.thread = null;
    }

    
    public final void update(final Graphics g) {
        this.paintComponent(g);
    }


    /**
     * Each call both draws and advances the game, so the snake's pace follows how often the panel
     * is repainted, not only the run loop.
     */
    protected final void paintComponent(final Graphics g) {
        super.paintComponent(g);
        Graphics2D g2d = this.getSnakeGraphics();

        if(g2d == null) return;
        
        if(this.endof) {
            StringBuffer sb = new StringBuffer();
            sb.append("Score: ");
            sb.append(this.score);
            sb.append("; Double click for start!");
            g2d.drawString(sb.toString(), 10, 100);
            g2d.dispose();
            g.drawImage(this.bimg, 0, 0, this);
            return;
        }

        g2d.setFont(this.TFONT);
        g2d.setColor(Color.yellow);
        g2d.drawString(this.QUESTION, 7, 20);

        Sprite spr = null;
        int i;

        for(i = 0; i < this.spriteslen; i++) {
            spr = this.sprites[i];
            if(spr != null) spr.drawSprite(g2d);
        }

        g2d.setFont(this.ESFONT);
        g2d.drawString(this.ANSWER, 5, 195);
        g2d.setPaint(this.TP);

        // The snake is one rectangle growing 5 pixels a frame in the current direction. Right and
        // down grow width or height from a fixed corner and record that length; left and up also
        // move x or y back by 5, so the far edge stays put.
        if(this.status == 'r') {
            Snake.setW(Snake.getW() + 5);
            this.rightx = Snake.getW();
            Snake.setH(10);
        } else if(this.status == 'l') {
            Snake.setX(Snake.getX() - 5);
            Snake.setW(Snake.getW() + 5);
            Snake.setH(10);
        } else if(this.status == 'u') {
            Snake.setY(Snake.getY() - 5);
            Snake.setH(Snake.getH() + 5);
            Snake.setW(10);
        } else if(this.status == 'd') {
            Snake.setH(Snake.getH() + 5);
            this.downh = Snake.getH();
            Snake.setW(10);
        }

        Rectangle re1 = Snake.getRectangle();
        Snake.fillSnake(g2d, re1);
        
        Rectangle newre;
        int chi, recs, len;
        len = this.QUESTION.length();

        for(i = 0; i < this.spriteslen; i++) {
            spr = this.sprites[i];

            if(spr != null) {
                newre = spr.getRectangle();
                recs = spr.getNumber();

                if(re1.intersects(newre)) {
                    chi = 0;

                    try{
                        chi = this.QUESTION.charAt(this.crtnum);
                    } catch(Exception e) {
                        chi = 0;
                    }

                    // A hit is wrong only if the sprite is neither the next index nor holds a
                    // getChar equal to the expected character, so a repeated letter may come from
                    // either sprite. Example: in 'tennis' with crtnum 2, a sprite with index 3
                    // counts if its getChar is 'n'.
                    if(recs != this.crtnum && chi != spr.getChar()) {
                        // A wrong sprite is not removed, so the score drops by 1 and the sound
                        // plays again on every frame the snake still overlaps it.
                        this.score--;
                        this.xplay.play(this.xplay.getErrorBytes());
                        g2d.setColor(Color.red);
                        g2d.drawString("Unfortunately!", 100, 100);
                    } else {
                        // Example: for 'tip', three right hits give crtnum 3, equal to len, and a
                        // score of 30, which ends the round below.
                        this.score += 10;
                        this.crtnum++;
                        this.sprites[i]= null;

                        if(this.crtnum == len) {
                            this.endOfDraw(g2d);
                            g2d.dispose();
                            g.drawImage(this.bimg, 0, 0, this);
                            this.endof = true;
                            return;
                        }

                        g2d.setColor(Color.green);
                        g2d.drawString("Congratulations", 100, 100);
                    }
                }
            }
        }
        
        this.endOfDraw(g2d);
        g2d.dispose();
	    g.drawImage(this.bimg, 0, 0, this);
    }

    
    private final void endOfDraw(final Graphics2D g2d) {
        g2d.setColor(Color.white);
        g2d.setFont(this.SCFONT);
        StringBuffer sb = new StringBuffer();
        sb.append("Score: ");
        sb.append(this.score);
        g2d.drawString(sb.toString(), 215, 195);
    }
    
    
    /**
     * Hands back a context on the buffer, cleared to the background colour with red lines at y 27
     * and 175 framing the play band; callers must dispose it. Gives null when createImage does, as
     * it does while the panel is not displayable.
     */
    private final Graphics2D getSnakeGraphics() {
        Dimension d = this.getSize();
        int nw = d.width, nh = d.height;
        
        if(this.bimg == null || this.width != nw || this.height != nh) {
            this.width = nw;
            this.height = nh;
            this.bimg = (BufferedImage)this.createImage(this.width, this.height);
        }
        
        if(this.bimg == null) return null;

        Graphics2D g2d = this.bimg.createGraphics();

        if(g2d == null) return null;

        g2d.setBackground(this.BG);
        g2d.clearRect(0, 0, this.width, this.height);
        g2d.setColor(Color.red);
        g2d.drawLine(0, 27, 320, 27);
        g2d.drawLine(0, 175, 320, 175);

        return g2d;
    }


    public final void keyTyped(final KeyEvent ke) {}

    
    /**
     * Turns only change direction and re-anchor the rectangle; pressing the current direction does
     * nothing. Leaving right or down shifts the origin by the recorded length and zeros it, and
     * the thickness across the new direction goes back to 10.
     */
    public final void keyPressed(final KeyEvent ke) {
		int keyCode = ke.getKeyCode();

		switch(keyCode) {
		    case KeyEvent.VK_LEFT  :
		        if(this.status != 'l') {
		            Snake.setH(10);
                    if(this.status == 'r') {
	        			Snake.setX(Snake.getX() + this.rightx);
	        			this.rightx = 0;
	        		} else if(this.status == 'd') {
	        			Snake.setY(Snake.getY() + this.downh);
	        			this.downh = 0;
	        		}
		            this.status = 'l';
		        }
		        break;
		    case KeyEvent.VK_RIGHT :
		        if(this.status != 'r') {
		        	Snake.setH(10);
		        	if(this.status == 'd') {
	        			Snake.setY(Snake.getY() + this.downh);
	        			this.downh = 0;
	        		}
	        		this.status = 'r';
		        }
		        break;
		    case KeyEvent.VK_UP    :
		        if(this.status != 'u') {
		        	Snake.setW(10);
		        	if(this.status == 'r') {
	        			// Example: heading right from x 0 with width 60, Up sets the width to 10
	        			// and x to 60, so the upward segment starts at the old right end.
	        			Snake.setX(Snake.getX() + this.rightx);
	        			this.rightx = 0;
	        		} else if(this.status == 'd') {
	        			Snake.setY(Snake.getY() + this.downh);
	        			this.downh = 0;
	        		}
	        		this.status = 'u';
		        }
		        break;
		    case KeyEvent.VK_DOWN  :
		        if(this.status != 'd') {
		        	Snake.setW(10);
		        	if(this.status == 'r') {
	        			Snake.setX(Snake.getX() + this.rightx);
	        			this.rightx = 0;
	        		}
	        		this.status = 'd';
		        }
		        break;
		}
	}
	
	
	public final void keyReleased(final KeyEvent ke) {}

	
	///////////////////////////////////////////////
	// INNER CLASS MouseAdapter
	///////////////////////////////////////////////
	private final class XMouseAdapter extends MouseAdapter{
	    /**
	     * Clicks during play and single clicks are ignored; only a double click between rounds
	     * starts one.
	     */
	    public final void mouseClicked(final MouseEvent e) {
	        if(! DemoSnakeArea.this.endof) return;
	        if(e.getClickCount() < 2) return;
	        DemoSnakeArea.this.startE();
	    }
	}
	///////////////////////////////////////////////
}
