/*
 * Drives ReduceFraction.main end to end through its Swing dialogs. main runs on a background
 * thread while the test polls for each showing dialog, types the input or presses Cancel, then
 * reads the message of the result dialog. run returns that message, or null when main finishes
 * without showing a second dialog.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.concurrent.FutureTask;
import java.util.function.Predicate;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.junit.Test;

public class ReduceFractionTest {

    @Test
    public void reducesByTheGreatestCommonDivisor() throws Exception {
        // 60 and 84 share 12, so 60/12 and 84/12 give 5/7. Spaces around the slash are still
        // accepted and echoed back as typed.
        assertEquals("60/84=5/7", run("60/84"));
        assertEquals("60 / 84=5/7", run("60 / 84"));
        assertEquals("a/b is not a fraction", run("a/b"));
    }

    @Test
    public void denominatorOneZeroOrMissing() throws Exception {
        assertEquals("7/1=7", run("7/1"));
        assertEquals("5/0=undefined", run("5/0"));
        assertEquals("42=42", run("42"));
    }

    @Test
    public void cancelEndsWithNoMessage() throws Exception {
        assertNull(run(null));
    }

    private static String run(String input) throws Exception {
        // main runs off the test thread because its dialogs block until they are answered.
        FutureTask<Void> main = new FutureTask<>(() -> ReduceFraction.main(new String[0]), null);
        new Thread(main).start();
        JOptionPane ask = next(main);
        // Component changes and clicks run on the event dispatch thread, as Swing requires.
        SwingUtilities.invokeAndWait(() -> {
            if (input != null) {
                ((JTextField) find(ask, c -> c instanceof JTextField)).setText(input);
            }
            press(ask, input == null ? "Cancel" : "OK");
        });
        JOptionPane shown = next(main);
        if (shown != null) {
            SwingUtilities.invokeAndWait(() -> press(shown, "OK"));
        }
        // Waits for main to finish and rethrows any exception it threw, wrapped in
        // ExecutionException.
        main.get();
        return shown == null ? null : (String) shown.getMessage();
    }

    private static JOptionPane next(FutureTask<Void> main) throws InterruptedException {
        // Checks the open windows every 20 ms and stops once main is done.
        while (!main.isDone()) {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && w instanceof JDialog) {
                    // The JOptionPane is taken as the first child of the dialog's content pane.
                    return (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                }
            }
            Thread.sleep(20);
        }
        return null;
    }

    private static void press(JOptionPane pane, String text) {
        ((JButton) find(pane, c -> c instanceof JButton && ((JButton) c).getText().equals(text))).doClick();
    }

    private static Component find(Container parent, Predicate<Component> wanted) {
        for (Component c : parent.getComponents()) {
            // Searches depth-first and returns the first matching component.
            Component found = wanted.test(c) ? c : c instanceof Container ? find((Container) c, wanted) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
