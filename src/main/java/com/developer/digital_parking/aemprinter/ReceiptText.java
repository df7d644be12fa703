/*
 * Parses the "label :- value" slip details text into rows with shorter labels and normalizes
 * amounts and times. rows drives the helpers: clean strips control characters, date rewrites
 * recognized timestamps into one form, and money turns amounts into INR figures with two decimals.
 * positive and displayType reuse money to decide whether an amount is above zero.
 */
package com.developer.digital_parking.aemprinter;

import java.math.BigDecimal;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Small parser for the key:value receipt details text. */
public final class ReceiptText {

    public static final class Row {
        public final String label;
        public final String value;
        Row(String label, String value) { this.label = label; this.value = value; }
    }

    public static List<Row> rows(String details) {
        List<Row> out = new ArrayList<>();
        if (details == null) return out;
        for (String line : details.split("\\r?\\n")) {
            // Only the first ":-" splits a line. A line without one becomes a row with an empty
            // label, and blank lines are dropped.
            String[] parts = line.split("\\s*:-\\s*", 2);
            if (parts.length != 2) {
                if (!line.trim().isEmpty()) out.add(new Row("", clean(line)));
                continue;
            }
            String label = parts[0].trim(), value = clean(parts[1]);
            // Renaming runs before the amount check. Any label containing "amt" in any case is
            // then formatted as money, e.g. "Adv. Amt. :- Rs. 50" gives "INR 50.00".
            if (label.equalsIgnoreCase("In By") || label.equalsIgnoreCase("Out By")) label = "Staff";
            else if (label.equalsIgnoreCase("Booking Id")) label = "Booking";
            else if (label.equalsIgnoreCase("Serial No.")) label = "Serial no.";
            else if (label.equalsIgnoreCase("In Time")) { label = "In"; value = date(value); }
            else if (label.equalsIgnoreCase("Out Time")) { label = "Out"; value = date(value); }
            else if (label.equalsIgnoreCase("Total Time")) label = "Stay";
            if (label.toLowerCase(Locale.ROOT).contains("amt")) value = money(value);
            out.add(new Row(label, value));
        }
        return out;
    }

    public static String first(List<Row> rows, String label) {
        // Matching is exact and case-sensitive on the renamed label, such as "Staff". The first
        // match wins, and an absent label gives an empty string.
        for (Row row : rows) if (label.equals(row.label)) return row.value;
        return "";
    }

    public static String clean(String value) {
        if (value == null) return "";
        return value.replaceAll("[\\p{Cntrl}&&[^\\n\\t]]", "").trim();
    }

    public static String money(String value) {
        String cleaned = clean(value);
        try {
            // "Rs." is removed before "Rs" so its dot goes too. setScale(2) without rounding
            // throws for more than two decimals, so "12.345" comes back unchanged, and empty input
            // becomes "Not recorded".
            return "INR " + new BigDecimal(cleaned.replace("Rs.", "").replace("Rs", "")
                    .replace("INR", "").replace("₹", "").replace(",", "").trim()).setScale(2).toPlainString();
        } catch (Exception ignored) { return cleaned.isEmpty() ? "Not recorded" : cleaned; }
    }

    public static boolean positive(String value) {
        try { return new BigDecimal(money(value).replace("INR ", "")).signum() > 0; } catch (Exception ignored) { return false; }
    }

    public static String date(String value) {
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd hh:mm a", "dd-MM-yyyy HH:mm:ss",
                "dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy hh:mm a", "dd-MM-yyyy hh:mm a"};
        // Each pattern must parse strictly and consume the whole string. The first match is
        // reformatted as dd/MM/yy HH:mm:ss, and text matching no pattern is returned unchanged.
        for (String pattern : patterns) {
            SimpleDateFormat in = new SimpleDateFormat(pattern, Locale.ENGLISH);
            in.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date parsed = in.parse(value, position);
            if (parsed != null && position.getIndex() == value.length()) return new SimpleDateFormat("dd/MM/yy HH:mm:ss", Locale.ENGLISH).format(parsed);
        }
        return value;
    }

    public static String displayType(String selected, String station, String total, boolean combined) {
        String type = clean(selected);
        // Example: selected "Direct", station "monthly_pass" and total "30" give "Vehicle Pass /
        // Direct". With total "0" or combined true, the result is "Direct".
        boolean pass = "Vehicle Pass".equalsIgnoreCase(type)
                || ((type.isEmpty() || "Direct".equalsIgnoreCase(type)) && "monthly_pass".equals(station));
        return combined || !pass || !positive(total) ? type : "Vehicle Pass / Direct";
    }
}
