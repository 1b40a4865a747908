/*
 * Adds a calculator panel to the center of the given content pane, with two number fields, an
 * operator choice and a Calculate button. The button's listener parses both fields as doubles,
 * applies the chosen operator and writes the result to a label that stays hidden until the first
 * calculation succeeds.
 */
package lansato.converter.ui;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class calculator {
	private JTextField textField;
	private JTextField textField_1;
	private JLabel lblResults;

	public calculator(JPanel contentPane, JFrame frame) {
		JPanel panel = new JPanel();
		contentPane.add(panel, BorderLayout.CENTER);
		// With a null layout, every component is placed only by its setBounds coordinates.
		panel.setLayout(null);

		JLabel lblCalculator = new JLabel("Calculator");
		lblCalculator.setBounds(160, 5, 159, 24);
		lblCalculator.setFont(new Font("SunHeadLine", Font.PLAIN, 20));
		panel.add(lblCalculator);

		JLabel lblFirst = new JLabel("First Number");
		lblFirst.setFont(new Font("Tahoma", Font.PLAIN, 18));
		lblFirst.setBounds(10, 70, 184, 35);
		panel.add(lblFirst);

		textField = new JTextField();
		textField.setBounds(204, 75, 199, 24);
		panel.add(textField);
		textField.setColumns(10);

		JLabel lblSecond = new JLabel("Second Number");
		lblSecond.setFont(new Font("Tahoma", Font.PLAIN, 18));
		lblSecond.setBounds(10, 120, 184, 30);
		panel.add(lblSecond);

		textField_1 = new JTextField();
		textField_1.setBounds(204, 120, 199, 24);
		panel.add(textField_1);
		textField_1.setColumns(10);

		JLabel lblOperation = new JLabel("Operation");
		lblOperation.setFont(new Font("Tahoma", Font.PLAIN, 18));
		lblOperation.setBounds(10, 165, 184, 30);
		panel.add(lblOperation);

		final JComboBox<String> comboBox = new JComboBox<String>(new String[] { "+", "-", "*", "/" });
		comboBox.setBounds(204, 165, 199, 24);
		panel.add(comboBox);

		JButton btnCalculate = new JButton("Calculate");
		btnCalculate.setBounds(200, 220, 100, 25);
		panel.add(btnCalculate);

		lblResults = new JLabel("");
		lblResults.setFont(new Font("Tahoma", Font.PLAIN, 16));
		lblResults.setBounds(15, 267, 399, 24);
		// Stays hidden until a calculation completes, so no empty result line is shown before
		// that.
		lblResults.setVisible(false);
		panel.add(lblResults);
		btnCalculate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent acEvents) {
				// A blank or non-numeric field throws NumberFormatException here, and the result
				// label keeps its previous text.
				double first = Double.parseDouble(textField.getText());
				double second = Double.parseDouble(textField_1.getText());
				double result;
				// The combo box holds only the four operator strings, so the default branch
				// handles "/". Double division by zero does not throw, so 1 / 0 shows "Infinity".
				switch (comboBox.getSelectedItem().toString()) {
				case "+":
					result = first + second;
					break;
				case "-":
					result = first - second;
					break;
				case "*":
					result = first * second;
					break;
				default:
					result = first / second;
				}
				// Double.toString always keeps a decimal part, so 6 * 7 shows "42.0".
				lblResults.setText("Result      :-  " + Double.toString(result));
				lblResults.setVisible(true);
			}
		});
	}
}
