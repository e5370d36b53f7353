/*
 * Builds and shows the game's window: main schedules showScreen on the Swing event thread.
 * showScreen picks a look and feel and the shell command that opens the game's web page, then puts
 * a panel into a fixed-size frame, with a File/Help menu bar above a DemoDeskFTBArea. Menu items
 * and the frame's close button lead to inner listeners. The Exit item and window closing ask
 * whether to visit the page, run the command on a yes, and end the process either way. The static
 * CMD is used by every launch path and is empty until setLF has run.
 */
package net.galteza.ftb;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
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

/**
 *#------ DemoDeskFTBGame ------
 *
 *A mini game, challenging your skills
 *with questions.
 */
public final class DemoDeskFTBGame extends JPanel
{
    /**
     * Menu bar shown at the top of the panel; it is also the parent component for the dialogs the
     * listeners open.
     */
    private final JMenuBar mb = new JMenuBar();
    private final DemoDeskFTBArea ftb = new
                                            DemoDeskFTBArea();
    /**
     * Set by main on its first call; a later call to main in the same JVM sees true and exits
     * after an error dialog.
     */
    private static boolean initialized = false;
    /**
     * Command line run by Runtime.exec to open the game's web page; setLF fills it per operating
     * system before any panel is built, so the listeners read the chosen value.
     */
    private static String CMD = "";


    private final JMenu getMenu( final String
                                            text ) {

        return new JMenu( text );
    }


    private final JMenuItem getItem( final String
                                            text ) {

        return new JMenuItem( text );
    }


    /**
     * Handles the Exit item, also reached by Ctrl+Q; it uses this panel's own menu bar as the
     * dialog parent, unlike the static window-close path.
     */
    private final class ExitListener extends
                                AbstractAction
    {
        public final void actionPerformed( final ActionEvent ae )
        {
            askToVisit();
        }
    }


    /**
     * Static because it only calls the static askToVisitStatic and needs no panel instance.
     */
    private static final class ExitWindowListener extends WindowAdapter
    {
        /**
         * Reached when the frame's close button is pressed; askToVisitStatic ends the process
         * after either answer.
         */
        @Override
        public void windowClosing( final WindowEvent we )
        {
            askToVisitStatic();
        }
    }


    private final class VisitListener extends
                                AbstractAction
    {
        private final Runtime rt = Runtime.getRuntime();

        public final void actionPerformed( final ActionEvent ae )
        {
            visit();
        }

        /**
         * Unlike the exit path, the returned process is not waited for and the program keeps
         * running after the launch.
         */
        private final void visit()
        {
            try {

                // The browser is started and not waited for, so the window keeps responding.
                rt.exec( CMD );

            } catch( Exception e ) {
                     // Any failure to start the process is shown in an error dialog
                     // over the menu bar.
                     JOptionPane.showMessageDialog(
                     mb,
                     "RT: "+e.getMessage(),
                     "Error",
                    JOptionPane.ERROR_MESSAGE );
            }
        }
    }


    private final class GuideListener extends
                                AbstractAction
    {
        /**
         * HTML text for the Guide item, built once per listener in the instance initializer below;
         * the leading html tag makes JOptionPane render the p, b and i tags instead of printing
         * them.
         */
        private final String LM;
        {
            StringBuffer lm = new StringBuffer();
            lm.append( "<html><body>" );
            lm.append("This game selects questions randomly.<p>");
            lm.append("And the program selects options changing<p>");
            lm.append("their points randomly. When you open this<p>");
            lm.append("game you will a football area and a ball in<p>");
            lm.append("the middle. In the area you will see the question<p>");
            lm.append("and you can find two options, one right and one left.<p>");
            lm.append("If the correct answer is right move the ball to right,<p>");
            lm.append("or if the correct answer is left move the ball to left.<p>");
            lm.append("If you select a correct word you will earn a point.<p>");
            lm.append("If you can not give a correct answer your device will<p>");
            lm.append("earn a point.<p>");
            lm.append("<p>");
            lm.append("You must answer before to finish elapsed time.<p>");
            lm.append("In each level you must be more rapid<p>");
            lm.append("<p>");
            lm.append("<p><b><i>Note that in demo version you only can see</i></b></p>");
            lm.append("<p><b><i>same words. But in full version you can access</i></b></p>");
            lm.append("<p><b><i>thousands of randomly selected questions.</i></b></p>");
            lm.append("<p><p>");
            lm.append( "http://www.wordgames.example/eng.html<p>" );
            lm.append( "</body></html>" );


           this.LM = lm.toString();
      }

      public final void actionPerformed( final ActionEvent ae )
      {
          // Deferred with invokeLater, so the modal dialog opens after the current menu event has
          // been handled and then blocks until dismissed.
          SwingUtilities.invokeLater( new Runnable()
          {
              public void run()
              {
                  JOptionPane.showMessageDialog(
                  mb, LM );
              }
          });
      }
    }


    private final class LicenseListener extends
                                    AbstractAction
    {
        /**
         * Plain text with newline separators, which JOptionPane shows as separate lines.
         */
        private final String LM;
        {
            StringBuffer lm = new StringBuffer();
            lm.append( "Copyright@ Jane Doe\n" );
            lm.append( "All Rihts Reserved.\n" );
            lm.append( "http://www.wordgames.example/eng.html\n" );
            this.LM = lm.toString();
        }

        public final void actionPerformed( final ActionEvent ae )
        {
            SwingUtilities.invokeLater( new Runnable()
            {
                 public void run()
                 {
                     JOptionPane.showMessageDialog(
                     mb, LM );
                 }
            });
        }
    }


    /**
     * Yes returns YES_OPTION, whose value 0 equals OK_OPTION, so only Yes reaches the launch; No,
     * Cancel or closing the dialog exit at once.
     */
    private final void askToVisit() {

        final int code =
        JOptionPane.showConfirmDialog(
        mb,
        "Dou you want to visit us?" );

        if( code != JOptionPane.OK_OPTION ) {

            System.exit( 0 );
        }

        final Runtime rt = Runtime.getRuntime();
        try {

            // waitFor blocks until the launched command ends, so the exit comes only after it; a
            // failure to launch is ignored and the exit still happens.
            rt.exec( CMD ).waitFor();

        } catch( Exception e ) {}

        System.exit( 0 );
    }


    /**
     * Static version of askToVisit for the window listener. It builds an instance with the empty
     * constructor only to get a menu bar as dialog parent, so no menus or listeners are created.
     */
    private static final void askToVisitStatic() {

        // Same flow as askToVisit, but reached from a static listener, so the dialog parent is the
        // menu bar of a throwaway instance that is never shown.
        final int code =
        JOptionPane.showConfirmDialog(
        new DemoDeskFTBGame( 0 ).mb,
        "Dou you want to visit us?" );

        if( code != JOptionPane.OK_OPTION ) {

            System.exit( 0 );
        }

        final Runtime rt = Runtime.getRuntime();
        try {

            rt.exec( CMD ).waitFor();

        } catch( Exception e ) {}

        System.exit( 0 );
    }


    /**
     * Field initializers still run here, so this instance gets its own empty menu bar and a new
     * DemoDeskFTBArea, while the JPanel keeps its default layout.
     */
    private DemoDeskFTBGame( final int noMenus ) {}


    /**
     * Builds File > Exit and Help > Guide, License, Visit us; the menu bar sits in its own
     * BorderLayout panel on the north side, and the play area fills the centre.
     */
    private DemoDeskFTBGame()
    {
        super( new BorderLayout() );
        final JMenu file = getMenu( "File" );
              file.setMnemonic(
                   java.awt.event.KeyEvent.VK_F );
        mb.add( file );

        final JMenuItem exit = getItem( "Exit" );
              // Ctrl+Q triggers Exit even while the File menu is closed.
              exit.setAccelerator(
                   KeyStroke.getKeyStroke(
                   java.awt.event.KeyEvent.VK_Q,
                   ActionEvent.CTRL_MASK ) );

              exit.addActionListener(
                   new ExitListener() );
              file.add( exit );


              final JMenu help = getMenu( "Help" );
              mb.add( help );

        final JMenuItem guide = getItem( "Guide" );
              guide.addActionListener(
                    new GuideListener() );
              help.add( guide );
              help.addSeparator();

        final JMenuItem license = getItem( "License" );
              license.addActionListener(
                      new LicenseListener() );
              help.add( license );
              help.addSeparator();

        final JMenuItem visit = getItem( "Visit us" );
              visit.addActionListener(
                    new VisitListener() );
              help.add( visit );

        final JPanel mbp = new JPanel( new BorderLayout() );
              mbp.add( BorderLayout.CENTER, mb );
              add( BorderLayout.NORTH, mbp );
              add( BorderLayout.CENTER, ftb );
    }


    /**
     * Must run before the panel is built, because it sets CMD and the look and feel used by
     * components created afterwards. On Windows the system look is tried. Elsewhere the version
     * string is compared as text, so 1.5.0 sorts below 1.6 and gets the cross-platform look, while
     * 1.6.0 or 1.8.0 get Nimbus. A failure to set a look and feel is ignored and the current one
     * stays.
     */
    private static final void setLF()
    {
        final String os
        = System.getProperty( "os.name" );

        final String version
        = System.getProperty( "java.version" );

        if( os.indexOf( "Windows" )!=-1 ) {

            try{ UIManager.setLookAndFeel(
                "com.sun.java.swing.plaf.windows.WindowsLookAndFeel" );
            }  catch( Exception e ) {}

            CMD = "explorer http://www.wordgames.example/eng.html";

        } else {

            CMD = "iceweasel http://www.wordgames.example/eng.html";

            if( version.compareTo( "1.6" ) < 0 )
            {
                try{ UIManager.setLookAndFeel(
                     UIManager.getCrossPlatformLookAndFeelClassName());
                } catch( Exception e ) {}

            } else {
                try{ UIManager.setLookAndFeel(
                "javax.swing.plaf.nimbus.NimbusLookAndFeel" );

                } catch( Exception e ) {}
            }
        }

                   // Prints the detected values and the look and feel actually in effect to
                   // standard output.
                   System.out.println(
                   "\nOS: "+os+""
                   );

                   System.out.println(
                   "Java: "+version+""
                   );

                   System.out.println(
                   "LF: "+UIManager.
                   getLookAndFeel().
                   toString() + "\n"
                   );
    }


    private static final void showScreen()
    {
        setLF();
        final JFrame frame = new JFrame(
              "Football Word Game, wordgames.example/eng.html" );
        frame.addWindowListener(
              new ExitWindowListener() );
        final JComponent newContentPane =
            new DemoDeskFTBGame();
            newContentPane.setOpaque( true );
        frame.setContentPane(
            newContentPane );
        // pack lays out the children, then setSize replaces the packed size with a fixed 680 by
        // 525 that the user cannot change.
        frame.pack();
        frame.setSize( 680, 525 );
        frame.
        setResizable(  false );
        // A null reference centres the frame on the screen.
        frame.setLocationRelativeTo( null );
        frame.setVisible( true );

     }


    public static final void main( final String[] args )
    {
        if( initialized ) {
            JOptionPane.showMessageDialog(
               null,"Program Already Running Error!",
               "Error", JOptionPane.ERROR_MESSAGE);
            System.exit( 0 );
        }

        initialized = true;

        // Window creation happens on the Swing event thread; main returns right after scheduling
        // it.
        SwingUtilities.invokeLater( new Runnable()
        {
             public void run()
             {
                    showScreen();
             }
        });


    }
}
