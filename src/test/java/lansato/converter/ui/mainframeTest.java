/*
 * Starts the application once through mainframe.main, finds its tabbed pane, then drives each tab
 * through its components. The tests cover time conversion and clearing, the date picker dialog,
 * currency conversion with the rates file present, missing and ending in a blank line, and the
 * four calculator operations. Helpers find components by type and position or by button text.
 * Actions run on the event thread through invokeAndWait, so a listener's exception is handed back
 * to the test instead of being lost. All tests share the one window, so the order in which each
 * tab adds its components is relied on.
 */
package lansato.converter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Drives the window that mainframe.main opens; needs a display (run under xvfb-run).
 */
public class mainframeTest {
	private static JTabbedPane tabs;

	@BeforeClass
	public static void startProgram() throws Exception {
		// Fixing locale and zone keeps month names and times independent of the machine. For
		// example, 10:30 in Asia/Kolkata (UTC+5:30) is the 05:00 UTC expected below.
		Locale.setDefault(Locale.ENGLISH);
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
		mainframe.main(new String[0]);
		// Polls up to 100 times at 100 ms, about ten seconds, because the window may appear after
		// main returns. If it never shows, tabs stays null and every test fails.
		for (int wait = 0; tabs == null && wait < 100; wait++) {
			Thread.sleep(100);
			for (Frame frame : Frame.getFrames()) {
				if (frame instanceof mainframe && frame.isShowing()) {
					// The frame's content pane is itself the tabbed pane.
					tabs = (JTabbedPane) ((mainframe) frame).getContentPane();
				}
			}
		}
	}

	@Test
	public void windowHasTheThreeTabs() {
		assertEquals(3, tabs.getTabCount());
		assertEquals("Time Converter", tabs.getTitleAt(0));
		assertEquals("Currency Converter", tabs.getTitleAt(1));
		assertEquals("Calculator", tabs.getTitleAt(2));
	}

	@Test
	public void timeConverterConvertsAndClears() throws Exception {
		JPanel time = tab(0);
		onEdt(() -> {
			child(time, JTextField.class, 0).setText("25-12-2026");
			child(time, JSpinner.class, 0).setValue(10);
			child(time, JSpinner.class, 1).setValue(30);
			child(time, JComboBox.class, 0).setSelectedItem("UTC");
			button(time, "Convert").doClick();
		});
		// Passes the result text as the assertion message, so a failure shows what was produced.
		assertTrue(result(time), result(time).endsWith("25 Dec 2026 05:00:00 UTC"));

		onEdt(() -> button(time, "Clear").doClick());
		assertEquals("", child(time, JTextField.class, 0).getText());
		assertEquals(0, child(time, JComboBox.class, 0).getSelectedIndex());
		for (int x = 0; x < 3; x++) {
			assertEquals(0, child(time, JSpinner.class, x).getValue());
		}
	}

	@Test
	public void datePickerFillsTheDateThatConvertReads() throws Exception {
		JPanel time = tab(0);
		JTextField dateField = child(time, JTextField.class, 0);
		Window window = SwingUtilities.getWindowAncestor(tabs);
		Point windowPlace = window.getLocation();
		JDialog picker = openDatePicker(time);
		onEdt(() -> {
			// Next, Next, Previous leaves the picker one month after the current one. Clicking day
			// 5 then closes the dialog.
			button(picker.getContentPane(), "Next").doClick();
			button(picker.getContentPane(), "Next").doClick();
			button(picker.getContentPane(), "Previous").doClick();
			button(picker.getContentPane(), "5").doClick();
		});
		Calendar nextMonth = Calendar.getInstance();
		// Setting the day before adding a month keeps it at 5, matching the day that was clicked.
		nextMonth.set(Calendar.DAY_OF_MONTH, 5);
		nextMonth.add(Calendar.MONTH, 1);
		onEdt(() -> {
			child(time, JComboBox.class, 0).setSelectedItem("Asia/Kolkata");
			button(time, "Convert").doClick();
		});
		assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(nextMonth.getTime()), dateField.getText());
		// Picking a date must not move the main window.
		assertEquals(windowPlace, window.getLocation());
		assertTrue(result(time).contains(new SimpleDateFormat("dd MMM yyyy").format(nextMonth.getTime())));

		JDialog closedPicker = openDatePicker(time);
		// Closing the dialog without clicking a day leaves pickedDay at zero, so the picker
		// returns an empty string.
		onEdt(() -> closedPicker.dispatchEvent(new WindowEvent(closedPicker, WindowEvent.WINDOW_CLOSING)));
		// This empty task runs only after the queued events, including the rest of the button
		// handler once the modal dialog returns, have been processed.
		onEdt(() -> {
		});
		assertEquals("", dateField.getText());
	}

	@Test
	public void currencyConverterUsesTheShippedRates() throws Exception {
		JPanel currency = tab(1);
		// 10 USD giving 832.0 INR means the shipped rates convert at 83.2 rupees per dollar.
		assertEquals("Result      :-  832.0", convertTenDollars(currency));

		// A blank amount throws NumberFormatException in the listener, and the label keeps the
		// previous result.
		assertTrue(onEdt(() -> {
			child(currency, JTextField.class, 0).setText("");
			button(currency, "Convert").doClick();
		}) instanceof NumberFormatException);
		assertEquals("Result      :-  832.0", result(currency));
	}

	@Test
	public void currencyConverterReportsUnreadableRatesAndSkipsBlankLines() throws Exception {
		Path rates = Paths.get("data/rates.data");
		Path saved = Paths.get("target/rates.data");
		// Moving the file into target makes it unreadable for a new converter. The finally block
		// restores it even when an assertion fails.
		Files.move(rates, saved, StandardCopyOption.REPLACE_EXISTING);
		try {
			assertEquals("No rates: data/rates.data could not be read", convertTenDollars(newCurrencyTab()));

			// Rewrites the file with an extra trailing newline to check that a blank line is
			// skipped.
			Files.write(rates, (new String(Files.readAllBytes(saved)) + "\n").getBytes());
			assertEquals("Result      :-  832.0", convertTenDollars(newCurrencyTab()));
		} finally {
			Files.move(saved, rates, StandardCopyOption.REPLACE_EXISTING);
		}
	}

	@Test
	public void calculatorAppliesTheChosenOperation() throws Exception {
		JPanel calc = tab(2);
		String[][] cases = { { "6", "*", "7", "42.0" }, { "1", "/", "4", "0.25" }, { "6", "+", "7", "13.0" },
				{ "6", "-", "7", "-1.0" } };
		for (String[] c : cases) {
			onEdt(() -> {
				child(calc, JTextField.class, 0).setText(c[0]);
				child(calc, JComboBox.class, 0).setSelectedItem(c[1]);
				child(calc, JTextField.class, 1).setText(c[2]);
				button(calc, "Calculate").doClick();
			});
			assertEquals("Result      :-  " + c[3], result(calc));
		}

		assertTrue(onEdt(() -> {
			child(calc, JTextField.class, 1).setText("");
			button(calc, "Calculate").doClick();
		}) instanceof NumberFormatException);
		assertEquals("Result      :-  -1.0", result(calc));
	}

	private static JDialog openDatePicker(JPanel time) throws Exception {
		// Uses invokeLater because the click opens a modal dialog that blocks the event thread
		// until it closes. The test thread then polls for the first showing JDialog.
		SwingUtilities.invokeLater(() -> button(time, "New button").doClick());
		for (int wait = 0; wait < 100; wait++) {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()) {
					return (JDialog) window;
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no date picker shown");
	}

	private static JPanel newCurrencyTab() throws Exception {
		JPanel contentPane = new JPanel();
		onEdt(() -> new CurrencyConverter(contentPane, null));
		return (JPanel) contentPane.getComponent(0);
	}

	private static String convertTenDollars(JPanel currency) throws Exception {
		onEdt(() -> {
			child(currency, JTextField.class, 0).setText("10");
			child(currency, JComboBox.class, 0).setSelectedItem("USD USA");
			child(currency, JComboBox.class, 1).setSelectedItem("INR India");
			button(currency, "Convert").doClick();
		});
		return result(currency);
	}

	private static JPanel tab(int index) {
		// Each tab holds a panel whose first child is the panel with the controls.
		return (JPanel) ((JPanel) tabs.getComponentAt(index)).getComponent(0);
	}

	/** The result label, the fifth label on each tab. */
	private static String result(JPanel tab) {
		// The fifth JLabel in component order is the result label.
		JLabel label = child(tab, JLabel.class, 4);
		assertTrue(label.isVisible());
		return label.getText();
	}

	private static <T extends Component> T child(Container parent, Class<T> type, int index) {
		for (Component component : parent.getComponents()) {
			// The post-decrement counts matches down, so index 1 skips the first match (1 becomes
			// 0) and returns the second.
			if (type.isInstance(component) && index-- == 0) {
				return type.cast(component);
			}
		}
		throw new AssertionError("no " + type.getSimpleName() + " " + index);
	}

	private static JButton button(Container parent, String text) {
		for (Component component : parent.getComponents()) {
			// Matching only visible buttons skips the picker's hidden out-of-month buttons, whose
			// texts run below 1 or past the month's end.
			if (component instanceof JButton && component.isVisible() && text.equals(((JButton) component).getText())) {
				return (JButton) component;
			}
		}
		throw new AssertionError("no button " + text);
	}

	/** Runs on the event thread and returns what the listener threw, or null. */
	private static Throwable onEdt(Runnable action) throws InterruptedException {
		try {
			SwingUtilities.invokeAndWait(action);
			return null;
		} catch (InvocationTargetException e) {
			// invokeAndWait wraps the listener's exception in InvocationTargetException, and
			// getCause unwraps it.
			return e.getCause();
		}
	}
}
