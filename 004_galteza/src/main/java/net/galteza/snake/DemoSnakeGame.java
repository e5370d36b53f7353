/*
 * Builds the game window around the shared DemoSnakeArea: main guards against a second start in
 * the same JVM and schedules showScreen on the Swing event thread, which picks a look and feel,
 * puts a menu bar above the play panel and shows a fixed 320×260 frame. The File menu forwards New
 * Game and Change Speed to the play panel and offers Exit, while Help shows text dialogs or
 * launches an external command. The static menu bar is the parent of most dialogs, and the static
 * CMD filled in by setLF is the command that the Visit item and both exit paths run.
 */
package net.galteza.snake;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public final class DemoSnakeGame extends JPanel {

    /**
     * Created at class load and shared by the constructor and every listener as dialog parent;
     * setLF also refreshes its look and feel.
     */
    private static final JMenuBar mb = new JMenuBar();
    private final DemoSnakeArea snake;
    /**
     * Only catches a second call of main inside the same JVM; separate launches each start with it
     * false.
     */
    private static boolean initialized = false;
    /**
     * Empty until setLF fills it; run as is by the Visit item and both exit paths.
     */
    private static String CMD = "";
    
    
    /**
     * Must run after setLF so the new components take the chosen look and feel; showScreen keeps
     * that order.
     */
    private DemoSnakeGame() {
        super(new BorderLayout());
        this.snake = DemoSnakeArea.getInstance();
        JMenu jmm = this.getMenu("File");
        jmm.setMnemonic(KeyEvent.VK_F);
        DemoSnakeGame.mb.add(jmm);
        jmm.addSeparator(); //////////////////////////////////// New Game
        JMenuItem ngi = this.getItem("New Game");
        ngi.addActionListener(new ActionListener() {
            // Only ends the current round; the play panel then shows its prompt and a double click
            // starts a new word.
            public final void actionPerformed(final ActionEvent ae) {
                DemoSnakeGame.this.snake.closeSession();
            }    
        });
        jmm.add(ngi);
        jmm.addSeparator(); //////////////////////////////////// CHANGE SPEED
        JMenuItem csi = this.getItem("Change Speed");
        csi.addActionListener(new ActionListener() {
            public final void actionPerformed(final ActionEvent ae) {
                // Null when the dialog is cancelled or closed, which leaves the speed as it was.
                String op = JOptionPane.showInputDialog(DemoSnakeGame.mb,"Enter new speed value (between 16-128)");
  
                if(op == null) return;
  
                int speed = -1;
  
                // Text that is not a whole number returns with no change; numbers outside the
                // range are clamped, so '200' becomes 128 and '5' becomes 16. The value is the
                // pause between frames in milliseconds, so 16 is fastest.
                try{
                    speed = Integer.parseInt(op);
                    if(speed < 16) speed = 16;
                    if(speed > 128) speed = 128;
                }catch(Exception e){ return; }
                
                if(speed < 16 || speed > 128) return;
                
                DemoSnakeGame.this.snake.setSpeed(speed);
            }    
        });
        jmm.add(csi);
        ///////////////////////////////////////////////////////////// EXIT
        JMenuItem qi = this.getItem("Exit");
        // Ctrl+Q reaches the same handler as the menu item.
        qi.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Q, InputEvent.CTRL_MASK));
        qi.addActionListener(new ExitListener());
        jmm.add(qi);
        ///////////////////////////////////////////////////////////// HELP
        jmm = this.getMenu("Help");
        DemoSnakeGame.mb.add(jmm);
        JMenuItem guide = this.getItem("Guide");
        guide.addActionListener(new GuideListener());
        jmm.add(guide);
        jmm.addSeparator();
        JMenuItem lc = this.getItem("License");
        lc.addActionListener(new LicenseListener());
        jmm.add(lc);
        jmm.addSeparator();
        JMenuItem vi = this.getItem("Visit us");
        vi.addActionListener(new VisitListener());
        jmm.add(vi);
        /////////////////////////////////////////////////////////////
        JPanel menuPanel = new JPanel(new BorderLayout());
        // The menu bar sits in its own panel along the top, and the play panel takes the rest of
        // the window.
        menuPanel.add("Center", DemoSnakeGame.mb);
        this.add("North", menuPanel);
        this.add("Center", this.snake);
    }
    

    private final JMenu getMenu(final String key) {
        return new JMenu(key);
    }


    private final JMenuItem getItem(final String key) {
        return new JMenuItem(key);
    }

    
    /**
     * An os.name containing 'Windows' gets the Windows look and an explorer command; anything else
     * gets a different command and a look chosen by Java version. A look and feel that fails to
     * load is ignored, leaving the current one in place.
     */
    private static final void setLF() {
        String os = System.getProperty("os.name"), 
               version = System.getProperty("java.version");

        if(os.indexOf("Windows") != -1) {
            try{ UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel"); }catch(Exception e){}
            CMD = "explorer http://www.wordgames.example/eng.html";
        } else {
            CMD = "iceweasel http://www.wordgames.example/eng.html";

            // Plain string comparison, character by character: '1.5.0' is below '1.6' and gets the
            // cross-platform look, while '1.6.0' and '11' compare higher and get Nimbus.
            if(version.compareTo("1.6") < 0) {
                try{ UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName()); }catch(Exception e){}
            } else {
                try{ UIManager.setLookAndFeel("javax.swing.plaf.nimbus.NimbusLookAndFeel"); }catch(Exception e){}
            }
        }
        
        // The menu bar was created at class load, before any look and feel was set here, so it is
        // refreshed explicitly.
        SwingUtilities.updateComponentTreeUI(DemoSnakeGame.mb);
        System.out.println("\nOS: " + os + "");
        System.out.println("Java: " + version + "");
        System.out.println("LF: " + UIManager.getLookAndFeel().toString() + "\n");
    }
    

    /**
     * Runs on the event thread through main's invokeLater. pack lays the content out, then setSize
     * fixes the window at 320×260, matching the 320-pixel play band the panel draws.
     */
    private final static void showScreen() {
        DemoSnakeGame.setLF();
        JFrame frame = new JFrame("Snake Words Game, wordgames.example/eng.html");
        frame.addWindowListener(new ExitWindowListener());
        JComponent content = new DemoSnakeGame();
        content.setOpaque(true);
        frame.setContentPane(content);
        frame.pack();
        frame.setSize(320, 260);
        frame.setResizable(false);
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }


    public final static void main(final String[] args) {
        if(DemoSnakeGame.initialized) {
            JOptionPane.showMessageDialog(null, "Program Already Running Error!" , "Error", JOptionPane.ERROR_MESSAGE);
            System.exit(0);
        }

        DemoSnakeGame.initialized = true;
        
        SwingUtilities.invokeLater(new Runnable() {
			public final void run() {
				DemoSnakeGame.showScreen();
			}
		});        
    }

    
    ///////////////////////////////////////////////
    // INNER CLASS LicenseListener
    ///////////////////////////////////////////////
    private final class LicenseListener extends AbstractAction{
        private final String LM;
        
        /**
         * The message is built once per listener, and the dialog is posted with invokeLater so it
         * opens after the current event finishes.
         */
        private LicenseListener() {
            StringBuffer sb = new StringBuffer();
            sb.append("Copyright@"); sb.append(" Sample Author\n");
            sb.append("All Rihts Reserved.\n"); sb.append("http://www.wordgames.example/eng.html\n");
            this.LM = sb.toString();
        }
        
        public final void actionPerformed(final ActionEvent ae) {
			SwingUtilities.invokeLater(new Runnable() {
				public final void run() {
					JOptionPane.showMessageDialog(DemoSnakeGame.mb, LicenseListener.this.LM);
				}
			});
		}
    }
    ///////////////////////////////////////////////

    
    ///////////////////////////////////////////////
    // INNER CLASS GuideListener
    ///////////////////////////////////////////////
    private final class GuideListener extends AbstractAction {
        private final String LM;
        
        /**
         * Same pattern as LicenseListener: text built once, dialog posted later on the event
         * thread.
         */
        private GuideListener() {
            StringBuffer sb = new StringBuffer();
            sb.append("This game selects questions randomly.\n");
            sb.append("You will see a question and its meaning\n");
            sb.append("on the screen. Go to the correct characters\n");
            sb.append("with the snake. For example if the words is 'abc'\n");
            sb.append("you must go firstly to 'a', then 'b' and then 'c'.\n");
            sb.append("And the program selects character points randomly.\n\n");
            sb.append("You can change falling speed from change speed menu.\n");
            sb.append("In each level you must be more rapid\n\n");
            sb.append("In demo version you only can see same words.\n");
            sb.append("Full version generates thousands of different\n");
            sb.append("words. You can buy it from our web\n");
            sb.append("site below (Snake Games Section)\n\n");
            sb.append("http://www.wordgames.example/eng.html\n");
            this.LM = sb.toString();
        }
        
        public final void actionPerformed(final ActionEvent ae) {
			SwingUtilities.invokeLater(new Runnable() {
				public final void run() {
					JOptionPane.showMessageDialog(DemoSnakeGame.mb, GuideListener.this.LM);
				}
			});
		}
    }
    ////////////////////////////////////////////////

    
    ///////////////////////////////////////////////
    // INNER CLASS VisitListener
    ///////////////////////////////////////////////
    private final class VisitListener extends AbstractAction{
        private final Runtime rt;

        
        private VisitListener() {
            this.rt = Runtime.getRuntime();
        }

        
        public final void actionPerformed(final ActionEvent ae) {
            this.visit();
        }
        
        
        /**
         * Starts the command without waiting for it, so the game keeps running. Any launch failure
         * is shown as an error dialog.
         */
        private final void visit() {
            try{
                // Runtime.exec splits CMD on whitespace into the program and its arguments.
                this.rt.exec(DemoSnakeGame.CMD);
            }catch(Exception e) {
                JOptionPane.showMessageDialog(DemoSnakeGame.mb, "RT: " + e.getMessage(), "Error",JOptionPane.ERROR_MESSAGE);
            }
        }
    }
    ////////////////////////////////////////////////
   
    
    ///////////////////////////////////////////////
    // INNER CLASS WindowAdapter
    ///////////////////////////////////////////////
    private final static class ExitWindowListener extends WindowAdapter{
        public final void windowClosing(final WindowEvent evt) {
            // showConfirmDialog gives 0 for Yes; No, Cancel and closing the dialog all fall to
            // default, so every answer exits. On Yes, waitFor holds this handler on the event
            // thread until the launched process ends, and a launch failure is ignored before exit.
            int sel = JOptionPane.showConfirmDialog(DemoSnakeGame.mb, 
                                                    "Do you want to visit our web site?");

            switch(sel) {
                case 0 :
                    Runtime rt = Runtime.getRuntime();
                    Process p = null;

                    try{
                        p = rt.exec(DemoSnakeGame.CMD);
                        p.waitFor();
                    }catch(Exception e){}

                    System.exit(0);
                    break;
                default :
                    System.exit(0);
            }
        }
    }
    ////////////////////////////////////////////////
    
    
    ////////////////////////////////////////////////
    // INNER CLASS ExitListener
    ////////////////////////////////////////////////
    private final class ExitListener extends AbstractAction{
        public final void actionPerformed(final ActionEvent ae) {
            // Same choice as ExitWindowListener, reached from the Exit item or Ctrl+Q: every
            // answer ends the JVM, and Yes first runs CMD and waits for it.
            int sel = JOptionPane.showConfirmDialog(DemoSnakeGame.mb, 
                                                    "Do you want to visit our web site?");
                                            
            switch(sel) {
                case 0 :
                    Runtime rt = Runtime.getRuntime();
                    Process p = null;
                    
                    try{
                        p = rt.exec(DemoSnakeGame.CMD);
                        p.waitFor();
                    }catch(Exception e){}

                    System.exit(0);
                    break;
                default :
                    System.exit(0);
            }
        }
    }
    ///////////////////////////////////////////////
}
