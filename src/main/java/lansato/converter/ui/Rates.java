/*
 * Groups one currency's country, code, currency name and conversion rate as package-visible
 * fields.
 */
package lansato.converter.ui;

public class Rates {
	String country;
	String code;
	String currency;
	double conversion;
}
