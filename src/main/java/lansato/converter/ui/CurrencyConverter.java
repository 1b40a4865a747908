/*
 * Builds the currency tab by reading whitespace-separated lines from data/rates.data into two
 * parallel lists: a display label made from fields 1 and 0, and a rate taken from field 4. Both
 * combo boxes list the same labels. When Convert is clicked, the amount is multiplied by the
 * source rate and divided by the target rate. The result is shown in a label that stays hidden
 * until the first click.
 */
package lansato.converter.ui;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CurrencyConverter {
	private JTextField textField;
	/**
	 * Parallel to conversion: entry i of each list comes from the same non-blank line of the rates
	 * file.
	 */
	private ArrayList<String> countryList;
	private ArrayList<String> conversion;
	private JPanel panel = new JPanel();
	private JLabel lblResults;

	public CurrencyConverter(JPanel contentPane, JFrame frame) {
		contentPane.add(panel, BorderLayout.CENTER);
		// With no layout manager, every component is placed by its own setBounds pixel rectangle.
		panel.setLayout(null);
		countryList = new ArrayList<String>();
		conversion = new ArrayList<String>();
		File file = new File("data/rates.data");
		// The reader is closed however the loop ends.
		try (BufferedReader br = new BufferedReader(new FileReader(file))) {
			String data;
			while ((data = br.readLine()) != null) {
				// A blank line, such as one left at the end of the file, holds no currency.
				if (data.trim().isEmpty()) {
					continue;
				}
				// Runs of spaces or tabs collapse to one space, so split gives one element per
				// column; for example, "a", two tabs, "b", two spaces, "c" becomes "a b c".
				data = data.replaceAll("\\s+", " ");
				System.out.println(data);
				String[] arr = data.split(" ");
				// The label is the second field followed by the first, and a non-blank line needs
				// at least five fields for arr[4] to exist.
				countryList.add(arr[1] + " " + arr[0]);
				// The rate stays as text here and is parsed only when Convert is clicked.
				conversion.add(arr[4]);
			}
		} catch (IOException e) {
			// Lines read before the error stay in the lists, so the lists may be partly filled or
			// empty.
			System.out.println("bad file name!");
		}
		String arrCurrencies[] = countryList.toArray(new String[countryList.size()]);
		JLabel lblCurrencyConverter = new JLabel("Currency Converter");
		lblCurrencyConverter.setBounds(130, 5, 300, 24);
		lblCurrencyConverter.setFont(new Font("SunHeadLine", Font.PLAIN, 20));
		panel.add(lblCurrencyConverter);

		JLabel lblAmount = new JLabel("Amount");
		lblAmount.setFont(new Font("Tahoma", Font.PLAIN, 18));
		lblAmount.setBounds(10, 70, 184, 35);
		panel.add(lblAmount);

		textField = new JTextField();
		textField.setBounds(204, 75, 199, 24);
		textField.setSize(200, 30);
		panel.add(textField);
		textField.setColumns(10);

		JLabel lblFrom = new JLabel("From Currency");
		lblFrom.setFont(new Font("Tahoma", Font.PLAIN, 18));
		lblFrom.setBounds(10, 120, 184, 30);
		panel.add(lblFrom);

		JComboBox<String> comboBoxFrom = new JComboBox<String>(arrCurrencies);
		comboBoxFrom.setBounds(204, 120, 199, 24);
		panel.add(comboBoxFrom);

		JLabel lblTo = new JLabel("To Currency");
		lblTo.setFont(new Font("Tahoma", Font.PLAIN, 18));
		lblTo.setBounds(10, 165, 184, 30);
		panel.add(lblTo);

		JComboBox<String> comboBoxTo = new JComboBox<String>(arrCurrencies);
		comboBoxTo.setBounds(204, 165, 199, 24);
		panel.add(comboBoxTo);

		JButton convertCurr = new JButton("Convert");
		convertCurr.setBounds(200, 220, 100, 25);
		panel.add(convertCurr);

		lblResults = new JLabel("");
		lblResults.setFont(new Font("Tahoma", Font.PLAIN, 16));
		lblResults.setBounds(15, 267, 399, 24);
		lblResults.setVisible(false);
		panel.add(lblResults);
		convertCurr.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent acEvents) {
				String grabAmount = textField.getText();
				// With no rates read, the combo boxes are empty and there is nothing to convert.
				if (countryList.isEmpty()) {
					lblResults.setText("No rates: data/rates.data could not be read");
					lblResults.setVisible(true);
					return;
				}
				String grabFromCountry = comboBoxFrom.getSelectedItem().toString();
				String grabToCountry = comboBoxTo.getSelectedItem().toString();
				// indexOf returns the first match, so if two lines produce the same label, both
				// resolve to the earlier line's rate.
				int frmIndex = countryList.indexOf(grabFromCountry);
				int toIndex = countryList.indexOf(grabToCountry);
				double frmRate = Double.parseDouble(conversion.get(frmIndex));
				double toRate = Double.parseDouble(conversion.get(toIndex));
				// Empty or non-numeric amount text makes parseDouble throw NumberFormatException,
				// and the result label then keeps its previous text.
				double amount = Double.parseDouble(grabAmount);
				// For example, amount 10 with from-rate 2 and to-rate 4 gives 10 * 2 / 4 = 5.0; a
				// to-rate of 0 gives Infinity.
				double result_s = (amount * frmRate) / toRate;
				String result_str = Double.toString(result_s);
				lblResults.setText("Result      :-  " + result_str);
				lblResults.setVisible(true);
			}
		});

	}
}
