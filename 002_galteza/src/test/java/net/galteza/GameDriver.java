package net.galteza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Drives a game the way a player does, through its own frame, menus, dialogs, mouse and keys, under
 * the X display of the test run; also the main of a child JVM that starts a game and leaves it.
 * The working folder is the root, where the browser and sound stand-ins in stubs/ write.
 */
public final class GameDriver {

    private GameDriver() {
    }

    /** Calls the game's main as its start does and returns the frame that it shows. */
    public static JFrame start(Class<?> game) throws Exception {
        game.getMethod("main", String[].class).invoke(null, (Object) new String[0]);
        return found(GameDriver::frame);
    }

    /**
     * Under Xvfb with no window manager a frame now and then comes up at its packed size instead
     * of the one the game set; the driver then gives it that size, as a window manager would.
     */
    public static JFrame sized(JFrame f, int width, int height) throws Exception {
        Thread.sleep(500);
        onEdt(() -> {
            if (f.getSize().equals(f.getPreferredSize())) {
                f.setSize(width, height);
                f.validate();
            }
        });
        waitFor(() -> f.getWidth() == width && f.getContentPane().getWidth() == width);
        return f;
    }

    private static JFrame frame() {
        for (Frame f : Frame.getFrames()) {
            if (f instanceof JFrame && f.isDisplayable() && f.isShowing()) {
                return (JFrame) f;
            }
        }
        return null;
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        found(() -> done.getAsBoolean() ? done : null);
    }

    /** Searches every 50 ms, for up to 10 s, and returns the first thing that the search finds. */
    private static <T> T found(Supplier<T> search) throws InterruptedException {
        for (int i = 0; i <= 200; i++) {
            T t = search.get();
            if (t != null) {
                return t;
            }
            Thread.sleep(50);
        }
        return fail("timed out");
    }

    public static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /** The menu item of that text; clicking it is left to the event thread, as a dialog may block. */
    public static JMenuItem item(JFrame f, String text) {
        for (MenuElement menu : find(f.getContentPane(), JMenuBar.class, null).getSubElements()) {
            for (MenuElement popup : menu.getSubElements()) {
                for (MenuElement it : popup.getSubElements()) {
                    if (((JMenuItem) it).getText().equals(text)) {
                        return (JMenuItem) it;
                    }
                }
            }
        }
        return fail("no menu item " + text);
    }

    public static void click(JMenuItem item) {
        SwingUtilities.invokeLater(item::doClick);
    }

    /** The option pane of the dialog that is showing now. */
    public static JOptionPane dialog() throws InterruptedException {
        return found(GameDriver::pane);
    }

    private static JOptionPane pane() {
        for (Window w : Window.getWindows()) {
            JOptionPane p = w.isShowing() ? find(w, JOptionPane.class, null) : null;
            if (p != null) {
                return p;
            }
        }
        return null;
    }

    /**
     * Types text into the pane's field, if it has one, presses its OK, Yes, No or Cancel, and
     * returns once the code that opened the dialog has gone on.
     */
    public static void answer(JOptionPane p, String text, String button) throws Exception {
        onEdt(() -> {
            if (text != null) {
                find(p, JTextField.class, null).setText(text);
            }
            String label = UIManager.getString("OptionPane." + button.toLowerCase() + "ButtonText", p.getLocale());
            find(p, AbstractButton.class, label).doClick();
        });
        onEdt(() -> { });
    }

    private static <T extends Component> T find(Component c, Class<T> type, String text) {
        if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText()))) {
            return type.cast(c);
        }
        if (c instanceof Container) {
            for (Component k : ((Container) c).getComponents()) {
                T t = find(k, type, text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    public static void doubleClick(Component c) throws Exception {
        onEdt(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED,
                System.currentTimeMillis(), 0, 100, 100, 2, false, MouseEvent.BUTTON1)));
    }

    public static void type(Component c, char ch) throws Exception {
        onEdt(() -> c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_TYPED,
                System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, ch)));
    }

    /** Presses a key and returns once it is handled, or once the dialog that it opened shows. */
    public static void press(Component c, int code, int modifiers) throws Exception {
        SwingUtilities.invokeLater(() -> c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED,
                System.currentTimeMillis(), modifiers, code, KeyEvent.CHAR_UNDEFINED)));
        onEdt(() -> { });
    }

    /** A private field of an object, or a static one when the target is a class. */
    public static Object get(Object target, String name) {
        try {
            return field(target, name).get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void set(Object target, String name, Object value) {
        try {
            field(target, name).set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Object target, String name) throws ReflectiveOperationException {
        Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass();
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /** Bytes that the sound stand-in has received so far. */
    public static long sound() {
        return new File("stubs/sound.raw").length();
    }

    /** How often the browser stand-in was given this address. */
    public static long visits(String address) {
        try {
            File log = new File("stubs/iceweasel.log");
            return log.exists() ? Files.readAllLines(log.toPath()).stream().filter(address::equals).count() : 0;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Help > Guide and Help > License each show their text in a dialog. */
    public static void helpTexts(JFrame f, String guide, String license) throws Exception {
        for (String[] h : new String[][] {{"Guide", guide}, {"License", license}}) {
            click(item(f, h[0]));
            JOptionPane p = dialog();
            assertTrue(p.getMessage().toString().contains(h[1]));
            answer(p, null, "OK");
        }
    }

    /**
     * Help > Visit us runs the browser with the site, and the window goes on while a browser stays
     * open; a browser that can't run shows "RT: ...".
     */
    public static void visitUs(JFrame f, Class<?> game, String site) throws Exception {
        long seen = visits(site);
        click(item(f, "Visit us"));
        waitFor(() -> seen + 1 == visits(site));

        Object cmd = get(game, "CMD");
        set(game, "CMD", "sleep 10");
        click(item(f, "Visit us"));
        CountDownLatch free = new CountDownLatch(1);
        SwingUtilities.invokeLater(free::countDown);
        assertTrue(free.await(5, TimeUnit.SECONDS), "the window waits for the browser to close");
        set(game, "CMD", "no-such-browser " + site);
        click(item(f, "Visit us"));
        JOptionPane p = dialog();
        assertTrue(p.getMessage().toString().startsWith("RT: Cannot run program \"no-such-browser\""));
        answer(p, null, "OK");
        set(game, "CMD", cmd);
    }

    /** File > Change Speed with each {text, button, speed after}. */
    public static void changeSpeed(JFrame f, Object area, String prompt, String[][] answers) throws Exception {
        for (String[] a : answers) {
            click(item(f, "Change Speed"));
            JOptionPane p = dialog();
            assertEquals(prompt, p.getMessage());
            answer(p, a[0], a[1]);
            assertEquals(Integer.valueOf(a[2]), get(area, "speed"));
        }
    }

    /** Ctrl+Q answered Yes visits the site and ends; closing the window answered No just ends. */
    public static void exits(Class<?> game, String question, String site) throws Exception {
        long seen = visits(site);
        assertTrue(leave(game, "key", "Yes").contains("Asked: " + question));
        assertEquals(seen + 1, visits(site));
        assertTrue(leave(game, "close", "No").contains("Asked: " + question));
        assertEquals(seen + 1, visits(site));
    }

    /**
     * Starts the game in a child JVM, leaves it by Ctrl+Q ("key") or by closing the window
     * ("close"), answers the dialog with the button, and returns what the child printed. The child
     * must end by itself, with status 0.
     */
    private static String leave(Class<?> game, String way, String button) throws Exception {
        Process p = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"),
                GameDriver.class.getName(), game.getName(), way, button).redirectErrorStream(true).start();
        assertTrue(p.waitFor(60, TimeUnit.SECONDS), "the game did not end");
        String out = new String(p.getInputStream().readAllBytes());
        assertEquals(0, p.exitValue(), out);
        return out;
    }

    public static void main(String[] args) throws Exception {
        JFrame f = start(Class.forName(args[0]));
        if (args[1].equals("close")) {
            SwingUtilities.invokeLater(() -> f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING)));
        } else {
            press(f.getContentPane(), KeyEvent.VK_Q, InputEvent.CTRL_DOWN_MASK);
        }
        JOptionPane p = dialog();
        System.out.println("Asked: " + p.getMessage());
        answer(p, null, args[2]);
        Thread.sleep(20000);
        System.exit(3);
    }
}
