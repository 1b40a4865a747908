package lansato.converter.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class DatePicker {
	private Calendar calendar = Calendar.getInstance();
	/**
	 * Zero until a day button is clicked.
	 */
	private int pickedDay = 0;
	private JDialog dialog;
	private JLabel lblMonth = new JLabel("", JLabel.CENTER);
	private JButton[] dayButtons = new JButton[42];

	public DatePicker(JFrame parent) {
		dialog = new JDialog(parent, true);
		Container panel = dialog.getContentPane();
		panel.setLayout(null);
		panel.setPreferredSize(new Dimension(405, 265));

		String[] weekDays = { "Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat" };
		for (int x = 0; x < weekDays.length; x++) {
			JLabel lblWeekDay = new JLabel(weekDays[x], JLabel.CENTER);
			lblWeekDay.setBounds(10 + x * 55, 10, 55, 20);
			panel.add(lblWeekDay);
		}
		// Six rows of seven days cover any month, whatever weekday it starts on.
		for (int x = 0; x < dayButtons.length; x++) {
			final JButton btnDay = new JButton();
			btnDay.setMargin(new Insets(0, 0, 0, 0));
			btnDay.setBounds(10 + (x % 7) * 55, 35 + (x / 7) * 30, 55, 30);
			btnDay.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					pickedDay = Integer.parseInt(btnDay.getText());
					dialog.dispose();
				}
			});
			dayButtons[x] = btnDay;
			panel.add(btnDay);
		}

		JButton btnPrevious = new JButton("Previous");
		btnPrevious.setBounds(10, 225, 110, 30);
		btnPrevious.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				calendar.add(Calendar.MONTH, -1);
				displayDate();
			}
		});
		panel.add(btnPrevious);
		lblMonth.setBounds(120, 225, 165, 30);
		panel.add(lblMonth);
		JButton btnNext = new JButton("Next");
		btnNext.setBounds(285, 225, 110, 30);
		btnNext.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				calendar.add(Calendar.MONTH, 1);
				displayDate();
			}
		});
		panel.add(btnNext);

		displayDate();
		dialog.pack();
	}

	/**
	 * Places the picker, before setPickedDate shows it.
	 */
	public void setLocationRelativeTo(Component component) {
		dialog.setLocationRelativeTo(component);
	}

	private void displayDate() {
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		// DAY_OF_WEEK runs from 1 for Sunday, the first column.
		int firstColumn = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		for (int x = 0; x < dayButtons.length; x++) {
			int day = x - firstColumn + 1;
			dayButtons[x].setText(Integer.toString(day));
			dayButtons[x].setVisible(day >= 1 && day <= daysInMonth);
		}
		lblMonth.setText(new SimpleDateFormat("MMMM yyyy").format(calendar.getTime()));
	}

	/**
	 * Shows the picker and, once it is closed, returns the picked day as day-month-year, the form
	 * Convert splits on "-"; empty when no day was picked.
	 */
	public String setPickedDate() {
		// The dialog is modal, so this returns only once it is closed.
		dialog.setVisible(true);
		if (pickedDay == 0) {
			return "";
		}
		return String.format("%02d-%02d-%d", pickedDay, calendar.get(Calendar.MONTH) + 1,
				calendar.get(Calendar.YEAR));
	}
}
