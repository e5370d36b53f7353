/*
 * Builds the game window: a panel with a File/Help menu bar on top and the shared game area in the
 * center. main runs once per JVM and schedules showScreen on the event thread. showScreen first
 * chooses the look and feel and the browser command CMD, then builds and shows a fixed-size frame.
 * The speed menu passes a clamped delay into the game area. Both the Exit item and closing the
 * window ask whether to open the web page, run CMD when confirmed, and end the process.
 */
package net.galteza.walk;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public final class DemoWalkGame extends JPanel {

    private final JMenuBar mb = new JMenuBar();

    /**
     * getInstance returns one shared area, so every DemoWalkGame, even the bare one from the int
     * constructor, points at the same game.
     */
    private final DemoWalkArea walk = DemoWalkArea.getInstance();

    /**
     * Builds no menus; it exists so askToVisitStatic can borrow an empty menu bar as a dialog
     * parent.
     */
    private DemoWalkGame(
            int noMenus) {
    }

    private DemoWalkGame() {

        super(new BorderLayout());

        JMenu tmpMenu = getMenu("File");
        tmpMenu.setMnemonic(KeyEvent.VK_F);
        mb.add(tmpMenu);

        tmpMenu.addSeparator();

        JMenuItem openspeed = getItem("Change Speed");
        openspeed.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                String nwspstr = JOptionPane.showInputDialog(
                        mb,
                        "Enter new speed value (between 64-256)");
                // Cancel yields null and leaves the speed unchanged.
                if(nwspstr == null){
                    return;
                }

                int nwspeed = -1;
                try{
                nwspeed = Integer.parseInt(nwspstr);
                // Values are clamped to 64..256 rather than rejected; for example, 30 becomes 64
                // and 300 becomes 256. Text that is not an integer returns without a change.
                if(nwspeed < 64){
                nwspeed = 64;
                }
                if(nwspeed > 256){
                nwspeed = 256;
                }
                } catch(Exception ex){
                    return;
                }
                if(nwspeed < 16 || nwspeed> 256)
                    return;

                // The value is the game's frame delay in milliseconds, so a larger number slows
                // the words.
                walk.setSpeed(nwspeed);

            }

        });
        tmpMenu.add(openspeed);

        JMenuItem itemExit = getItem("Exit");

        // Ctrl+Q triggers the same exit prompt as the window's close button.
        itemExit.setAccelerator(KeyStroke.getKeyStroke(
                KeyEvent.VK_Q, KeyEvent.CTRL_MASK));
        itemExit.addActionListener(new ExitListener());
        tmpMenu.add(itemExit);

        tmpMenu = getMenu("Help");
        mb.add(tmpMenu);

        JMenuItem guide = getItem("Guide");

        guide.addActionListener(new GuideListener());
        tmpMenu.add(guide);

        tmpMenu.addSeparator();

        JMenuItem license = getItem("License");
        license.addActionListener(new LicenseListener());
        tmpMenu.add(license);

        tmpMenu.addSeparator();

        JMenuItem visit = getItem("Visit us");
        visit.addActionListener(new VisitListener());
        tmpMenu.add(visit);

        JPanel tmpPanel = new JPanel(new BorderLayout());
        tmpPanel.add("Center", mb);
        add("North", tmpPanel);
        add("Center", walk);

    }

    private final JMenu getMenu(String title) {
        return new JMenu(title);
    }

    private final JMenuItem getItem(String title) {
        return new JMenuItem(title);
    }

    /**
     * Holds the command that opens the web page. setLF fills it before the window appears, and all
     * three launch paths run it.
     */
    private static String CMD = "";

    private final class ExitListener extends AbstractAction {

        public final void actionPerformed(ActionEvent e) {

            askToVisit();

        }

    }

    private final void askToVisit() {

        // Any answer other than Yes, including Cancel or closing the dialog, exits at once. Yes
        // launches CMD, waits for it to finish and then exits, ignoring launch errors.
        int ret = JOptionPane.showConfirmDialog(mb,
                "Dou you want to visit us?");

        if (ret != JOptionPane.YES_OPTION) {
            System.exit(0);
        }

        Runtime rt = Runtime.getRuntime();

        try {
            Process prs = rt.exec(CMD);
            prs.waitFor();
        } catch (Exception exc) {
        }
        rt.exit(0);

    }

    private final class VisitListener extends AbstractAction {

        private final Runtime rt = Runtime.getRuntime();

        public final void actionPerformed(ActionEvent e) {

            visit();

        }

        private final void visit(){
            try{
                // Starts the browser without waiting for it, so the game keeps running. Failures are
                // reported in an error dialog.
                rt.exec(DemoWalkGame.CMD);
            }catch(Exception exc){

                String msg = "RT: " + exc.getMessage();

                JOptionPane.showMessageDialog(mb,
                        msg,
                        "Error",
                        JOptionPane.ERROR_MESSAGE);

            }

        }

    }

    private final class LicenseListener extends AbstractAction {

    private final String LM;

        {

            // The text is built once per listener and shown later on the event thread.
            StringBuffer sb = new StringBuffer();
            sb.append("Copyright@ Jane Doe\n");
            sb.append("All Rihts Reserved.\n");
            sb.append("http://www.typing-demo.example/eng.html\n");
            LM = sb.toString();

        }

        public final void actionPerformed(ActionEvent e) {

            SwingUtilities.invokeLater(new Runnable() {

                public void run() {

                    JOptionPane.showMessageDialog(mb, LM);

                }

            });

        }

    }

    private final class GuideListener extends AbstractAction {

        private final String LM;

        {

            
            StringBuffer sb = new StringBuffer();
sb.append("This game selects questions randomly.\n");
sb.append("And the program selects options changing\n");
sb.append("their points randomly. When you open this\n");
sb.append("game you will see scrolling words. Enter first\n");
sb.append("word from your keyboard. It is OK!!\n");
sb.append("When you enter correct letter you will\n");
sb.append("earn a point. Otherwise you will lost a point.\n");
sb.append("\n");
sb.append("You can change falling speed from change speed menu.\n");
sb.append("\n");
sb.append("Note that in the demo version you only can see\n");
sb.append("same words. But the full version generates thousands\n");
sb.append("of different words.\n");
sb.append("\n");
sb.append("http://www.typing-demo.example/eng.html\n");
LM = sb.toString();

        }

        public final void actionPerformed(ActionEvent e) {

            SwingUtilities.invokeLater(new Runnable() {

                public void run() {

                    JOptionPane.showMessageDialog(mb, LM);

                }

            });

        }

    }

    private final static class ExitWindowListener extends WindowAdapter {

        /**
         * Closing the window routes to the static copy of the exit prompt, since this listener is
         * static and has no menu bar of its own.
         */
        public final void windowClosing(WindowEvent e) {

            askToVisitStatic();

        }

    }

    private static final void setLF() {

        // The os.name check looks only for "Windows"; every other system takes the second branch.
        String os = System.getProperty("os.name");
        String version = System.getProperty("java.version");

            if (os.indexOf("Windows") != -1) {
                try {
                    UIManager.setLookAndFeel(
                            "com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
                } catch (Exception expwin) {
                }
                CMD = "explorer http://www.typing-demo.example/eng.html";
            } else {
                CMD = "iceweasel http://www.typing-demo.example/eng.html";

                // The Java version is compared as text, character by character, not numerically.
                // Strings ordering before "1.6" get the cross-platform look and the rest get
                // Nimbus; any failure keeps the current look.
                if(version.compareTo("1.6") < 0){
                try {
                UIManager.setLookAndFeel(
                        UIManager.getCrossPlatformLookAndFeelClassName());
                } catch(Exception expe){
                }
                } else{
                try {
                UIManager.setLookAndFeel(
                        "javax.swing.plaf.nimbus.NimbusLookAndFeel");
                } catch(Exception ex){
                }
                }

            }

        System.out.println("\nOS: " + os + "");
        System.out.println("Java: " + version + "");
        System.out.println("LF: " + UIManager.getLookAndFeel().toString() + "\n");

    }

    private static final void showScreen() {

        // The look and feel must be set before any Swing component below is created, so that the
        // components take it on.
        setLF();

        final JFrame frame = new JFrame("Walking Words Game, typing-demo.example/eng.html");

        frame.addWindowListener(new ExitWindowListener());

        final DemoWalkGame wgm = new DemoWalkGame();

        wgm.setOpaque(true);

        frame.setContentPane(wgm);

        frame.pack();

        // setSize after pack overrides the packed size. With resizing off, the game area's buffer
        // size stays fixed.
        frame.setSize(700, 570);

        frame.setResizable(false);

        frame.setLocationRelativeTo(null);

        frame.setVisible(true);

    }

    private static final void askToVisitStatic() {

        int ret = JOptionPane.showConfirmDialog(
                new DemoWalkGame(0).mb,
                "Dou you want to visit us?");

        if (ret != JOptionPane.YES_OPTION) {
            System.exit(0);
        }

        Runtime rt = Runtime.getRuntime();

        try {
            rt.exec(CMD).waitFor();
        } catch (Exception exc) {
        }

                System.exit(0);

    }

    /**
     * A static flag guards only against a second call of main within the same JVM.
     */
    private static boolean initialized = false;

    public static final void main(String args[]) {
        if(initialized){
            JOptionPane.showMessageDialog(
                    null,
                    "Program Already Running Error!",
                    "Error",
                    JOptionPane.ERROR_MESSAGE);
            System.exit(0);
        }
        initialized = true;

        SwingUtilities.invokeLater(new Runnable(){

            public final void run(){

                showScreen();

            }

        });

    }

}
