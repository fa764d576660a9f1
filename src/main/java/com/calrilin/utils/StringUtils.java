/*
 * Static string helpers for null-tolerant checks, trimming, joining, and number or boolean
 * conversion. Most checks go through isEmpty, which also counts the text "null" and a pair of
 * double quotes as empty.
 */
package com.calrilin.utils;

/**
 * Class contains string utilities
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * Example: "null" or "   " gives "", while "abc" stays "abc".
     */
    public static String checkNullValidation(String str) {
        return isEmpty(str) ? "" : str;
    }

    /**
     * True only when s has at least one digit by Character.isDigit, so non-ASCII digits count, and
     * at least one ASCII letter. The loop stops once both are seen. "a1" gives true and "abc"
     * gives false; null throws NullPointerException.
     */
    public static boolean containAlphanumeric(String s) {
        int charCheck = 0;
        boolean isAlphabetExist = false;
        boolean isNumExist = false;
        for (int ii = 0; ii < s.length(); ii++) {
            if (charCheck < 2) {
                if (!isNumExist && Character.isDigit(s.charAt(ii))) {
                    charCheck++;
                    isNumExist = true;
                }

                String alpha = String.valueOf(s.charAt(ii));
                // The pattern is tested against a single character, so it matches only one letter
                // a-z or A-Z.
                if (!isAlphabetExist && alpha.matches("[a-zA-Z]*")) {
                    charCheck++;
                    isAlphabetExist = true;
                }
            } else {
                break;
            }
        }
        return isNumExist && isAlphabetExist;
    }

    /**
     * Compares after trimming both sides, so " Abc" equals "abc ". A null on either side, even on
     * both, gives false.
     */
    public static boolean equalsIgnoreCase(String s, String ss) {
        if (s != null && ss != null) {
            return s.trim().equalsIgnoreCase(ss.trim());
        } else {
            return false;
        }
    }

    public static String firstLetterInUpperCase(String str) {
        if (StringUtils.isValidString(str) && str.length() > 0) {
            char firstChar = str.charAt(0);
            String remainStr = str.substring(1, str.length());
            return Character.toUpperCase(firstChar) + remainStr;
        } else {
            return "";
        }
    }

    /**
     * Collapses runs of spaces only, not tabs: "  a   b " gives "a b".
     */
    public static String fullTrim(String str) {
        return isEmpty(str) ? "" : str.trim().replaceAll(" +", " ");
    }

    /**
     * Returns 0.0 for null or unparsable text instead of throwing.
     */
    public static Double getDoubleValueFromString(String value) {
        double val = 0.0;

        if (value == null) {
            return val;
        } else {
            try {
                val = Double.valueOf(value);
            } catch (NumberFormatException nfe) {
                return val;
            }
            return val;
        }
    }

    /**
     * Parses the text as a float and truncates toward zero: "3.9" gives "3" and "-3.9" gives "-3".
     * Unparsable text gives "0".
     */
    public static String getIntValueFromFloat(String dosage) {
        try {
            return String.valueOf(Float.valueOf(dosage).intValue());
        } catch (NumberFormatException e) {

            return "0";
        }
    }

    /**
     * No trimming is done, so " 5" gives 0. Null also gives 0, because Integer.parseInt throws
     * NumberFormatException for it.
     */
    public static int getIntValueFromString(String dosage) {
        int number = 0;
        try {
            number = Integer.parseInt(dosage);
        } catch (NumberFormatException e) {
            // not a number, fall back to 0
        }
        return number;
    }

    /**
     * Returns the input unchanged; null becomes the text "null" through String.valueOf(Object).
     */
    public static String getStringValueFromFloat(String dosage) {
        try {
            return String.valueOf(dosage);
        } catch (NumberFormatException e) {

            return "0";
        }
    }

    /**
     * Example: "  NULL " and a string of just two double-quote characters both count as empty;
     * "nul" does not.
     */
    public static boolean isEmpty(String str) {
        if (str == null || str.length() == 0) {
            return true;
        }

        if (str.trim().length() == 0) {
            return true;
        }

        str = str.trim();

        boolean result = "null".equalsIgnoreCase(str);
        if (result) {
            return true;
        }

        result = "\"\"".equalsIgnoreCase(str);
        if (result) {
            return true;
        }

        return false;
    }

    public static String isEmptyThenNull(String str) {
        return isEmpty(str) ? null : str;
    }

    /**
     * Does not consider space
     *
     * @param text the string to check
     * @return {@code true} if the string text length is greater than 0,
     * {@code false} otherwise
     */
    public static boolean isLengthGreaterThanZero(String text) {
        if (text == null) {
            return false;
        }
        return text.trim().length() > 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static String isNull(Object obj, String message) {
        String returnVal = message;

        if (obj == null) {
            returnVal = message;
        } else {
            returnVal = obj.toString();
        }

        return returnVal;
    }

    /**
     * Only null selects nullOrEmpty; an empty string still returns normal.
     */
    public static String isNull(Object obj, String nullOrEmpty, String normal) {
        if (obj == null) {
            return nullOrEmpty;
        } else {
            return normal;
        }
    }

    public static String isNullThenEmpty(String str) {
        return isNull(str, "");
    }

    public static String isNullThenNullString(String str) {
        return isNull(str, "null");
    }

    /**
     * True for anything isEmpty accepts, such as "null", and for any string of length 1, such as
     * "x".
     */
    public static boolean isSingleCharOrEmpty(String s) {
        return !isNotEmpty(s) || s.length() <= 1;
    }

    /**
     * Checks whether the given string is an integer.
     *
     * @param s the string to check if it is an integer
     * @return {@code true} If the string is an integer {@code false} otherwise.
     */
    public static boolean isStringInt(String s) {
        try {
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException ex) {
            return false;
        }
    }

    /**
     * Unlike isEmpty, this counts a blank " " as valid.
     */
    public static boolean isValidString(String data) {
        return data != null && data.length() > 0;
    }

    /**
     * Joins with one space only when both parts are non-empty by isEmpty: ("a","b") gives "a b",
     * ("a",null) gives "a" and ("null","b") gives "b".
     */
    public static String nullSafeConcat(String str1, String str2) {
        String spaceSep = " ";
        str1 = isEmpty(str1) ? "" : isEmpty(str2) ? str1 : str1 + spaceSep;
        str2 = isEmpty(str2) ? "" : str2;

        return str1.concat(str2);
    }

    public static String trim(String str) {
        return str == null ? "" : str.trim();
    }

    public static String getStringFromBoolean(boolean is) {
        return is ? "Yes" : "No";
    }

    public static String getStringValueFromBoolean(boolean jobHere) {
        return (jobHere ? "1" : "0");
    }
}
