/*
 * Program entry point: on the Swing event thread it creates the main window, builds three tabs and
 * then shows the window. Each tab is a panel handed to a converter class that adds its own
 * components to it.
 */
package lansato.converter.ui;

import java.awt.BorderLayout;
import java.awt.EventQueue;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.EmptyBorder;

public class mainframe extends JFrame {
	private static final long serialVersionUID = 1L;
	/**
	 * Assigned before showDialog runs, so every converter receives the live frame rather than
	 * null.
	 */
	private static mainframe frm;

	public static void main(String[] args) {
		// Swing components are created on the event dispatch thread, as Swing requires.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					frm = new mainframe();
					// Tabs are built before setVisible so that they exist when the window first
					// appears.
					frm.showDialog();
					frm.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public void showDialog() {
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 458, 408);

		JTabbedPane tb = new JTabbedPane();
		JPanel contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		contentPane.setLayout(new BorderLayout(0, 0));
		tb.addTab("Time Converter", contentPane);
		new TimeConverter(contentPane, frm);

		JPanel currConverter = new JPanel();
		currConverter.setBorder(new EmptyBorder(5, 5, 5, 5));
		currConverter.setLayout(new BorderLayout(0, 0));
		tb.addTab("Currency Converter", currConverter);
		new CurrencyConverter(currConverter, frm);

		JPanel calculatorp = new JPanel();
		calculatorp.setBorder(new EmptyBorder(5, 5, 5, 5));
		calculatorp.setLayout(new BorderLayout(0, 0));
		tb.addTab("Calculator", calculatorp);
		new calculator(calculatorp, frm);
		
		
		// The tabbed pane replaces the default content pane, so the three tabs fill the window.
		setContentPane(tb);
	}

}
