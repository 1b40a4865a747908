/*
 * Builds the time tab from a date text field, three spinners for hour, minute and second, and a
 * combo of every time zone ID the JVM reports. The date can be typed or filled in from a
 * DatePicker dialog. Convert reads the entered wall-clock time in the JVM's default zone, then
 * formats that instant in the selected zone and shows it in lblResults. Clear resets the inputs
 * but leaves the last result on screen.
 */
package lansato.converter.ui;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;

public class TimeConverter {
	private JTextField textField;
	/**
	 * Holds the most recent formatted result, overwritten on each successful Convert.
	 */
	private String convertedTime;
	protected JLabel lblResults;

	public TimeConverter(JPanel contentPane, JFrame frame) {
		JPanel panel = new JPanel();
		contentPane.add(panel, BorderLayout.CENTER);
		panel.setLayout(null);

		JLabel lblTimeConverter = new JLabel("Time Converter");
		lblTimeConverter.setBounds(137, 5, 159, 24);
		lblTimeConverter.setFont(new Font("SunHeadLine", Font.PLAIN, 20));
		panel.add(lblTimeConverter);

		JLabel lblTimeForConverstion = new JLabel("Date for converstion");
		lblTimeForConverstion.setFont(new Font("Tahoma", Font.PLAIN, 18));
		lblTimeForConverstion.setBounds(10, 70, 184, 35);
		panel.add(lblTimeForConverstion);
		JLabel lblTimezone = new JLabel("Timezone");
		lblTimezone.setFont(new Font("Tahoma", Font.PLAIN, 18));
		lblTimezone.setBounds(10, 162, 135, 46);
		panel.add(lblTimezone);
		textField = new JTextField();
		textField.setBounds(204, 78, 184, 25);
		panel.add(textField);
		textField.setColumns(10);

		JLabel lblTimeForConverstion_1 = new JLabel("Time for converstion");
		lblTimeForConverstion_1.setFont(new Font("Tahoma", Font.PLAIN, 18));
		lblTimeForConverstion_1.setBounds(10, 106, 184, 35);
		panel.add(lblTimeForConverstion_1);
		// The hour runs from 0 to 23 in steps of 1 and starts at 0; the minute and second models
		// below use 0 to 59.
		SpinnerModel hrSpin = new SpinnerNumberModel(0, 0, 23, 1);
		final JSpinner spinner = new JSpinner(hrSpin);
		spinner.setBounds(204, 116, 59, 24);
		panel.add(spinner);
		SpinnerModel mtSpin = new SpinnerNumberModel(0, 0, 59, 1);
		final JSpinner spinner_1 = new JSpinner(mtSpin);
		spinner_1.setBounds(262, 116, 50, 25);
		panel.add(spinner_1);
		SpinnerModel secSpin = new SpinnerNumberModel(0, 0, 59, 1);
		final JSpinner spinner_2 = new JSpinner(secSpin);
		spinner_2.setBounds(311, 116, 50, 25);
		panel.add(spinner_2);

		// Clear resets the selection to index 0 of this array, whatever zone that happens to be.
		String arrTimeZones[] = TimeZone.getAvailableIDs();
		final JComboBox<String> comboBox = new JComboBox<String>(arrTimeZones);
		comboBox.setBounds(204, 178, 199, 24);
		panel.add(comboBox);
		JButton btnConvert = new JButton("Convert");
		btnConvert.setBounds(207, 214, 89, 23);
		btnConvert.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg) {
				// getInstance uses the default zone, so the fields set below name a wall-clock
				// time in that zone.
				Calendar calendar = Calendar.getInstance();
				DateFormat formatter = new SimpleDateFormat("dd MMM yyyy HH:mm:ss z");
				// Only the formatter's zone changes, so the same instant prints as local time in
				// the chosen zone; with a UTC default and a UTC+2 zone selected, 10:00:00 prints
				// as 12:00:00.
				formatter.setTimeZone(TimeZone.getTimeZone(comboBox.getSelectedItem().toString()));
				// date is entered as day-month-year; Calendar months are zero-based
				String[] str= textField.getText().split("-");
				// Values are read straight from the models, which are the same objects the
				// spinners edit.
				String hr = hrSpin.getValue().toString();
				// Calendar is lenient by default, so day 32 of month 1 rolls over to day 1 of
				// month 2 instead of failing.
				calendar.set(Integer.parseInt(str[2]),Integer.parseInt(str[1]) - 1, Integer.parseInt(str[0]), Integer.parseInt(hr),
						Integer.parseInt(mtSpin.getValue().toString()), Integer.parseInt(secSpin.getValue().toString()));
				convertedTime = formatter.format(calendar.getTime());
				// lblResults is assigned further down in the constructor, but this runs only on a
				// click after construction, so it is set by then.
				lblResults.setText("Result                :-" + convertedTime);
				lblResults.setVisible(true);
			}
		});
		panel.add(btnConvert);
		JButton btnCancel = new JButton("Clear");
		btnCancel.setBounds(314, 214, 89, 23);
		btnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				textField.setText("");
				comboBox.setSelectedIndex(0);
				// Setting the model values also updates the spinners that display them.
				hrSpin.setValue(new Integer(0));
				mtSpin.setValue(new Integer(0));
				secSpin.setValue(new Integer(0));
			}
		});
		panel.add(btnCancel);
		lblResults = new JLabel("");
		lblResults.setFont(new Font("Tahoma", Font.PLAIN, 16));
		lblResults.setBounds(15, 267, 399, 24);
		lblResults.setVisible(false);
		panel.add(lblResults);
		JLabel lblNewLabel = new JLabel("");
		lblNewLabel.setBounds(170, 273, 244, 17);
		lblNewLabel.setVisible(false);
		panel.add(lblNewLabel);
		
		JButton btnPickDate = new JButton("New button");
		btnPickDate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				// The frame becomes the dialog's owner, and the string returned by setPickedDate
				// replaces the text field's contents.
				DatePicker dp = new DatePicker(frame);
				dp.setLocationRelativeTo(textField);
				textField.setText(dp.setPickedDate());
			}
		});
		btnPickDate.setBounds(389, 77, 25, 27);
		panel.add(btnPickDate);
		
		

	}

}
