package com.lorrarel.tik.util;

public class ZodiacUtils {

    private static final String[] SIGNS = {
            "Capricorn", "Aquarius", "Pisces", "Aries", "Taurus", "Gemini",
            "Cancer", "Leo", "Virgo", "Libra", "Scorpio", "Sagittarius"
    };

    /**
     * The first day of the sign that starts in each month; SIGNS[month] begins on that day, the
     * days before belong to SIGNS[month - 1].
     */
    private static final int[] START_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    /**
     * The sun sign for a birthday written yyyy-MM-dd; "" when the date can't be read.
     */
    public static String getZodiac(String birthday) {
        if (birthday == null) {
            return "";
        }
        String[] parts = birthday.trim().split("-");
        if (parts.length < 3) {
            return "";
        }
        int month;
        int day;
        try {
            month = Integer.parseInt(parts[1].trim());
            day = Integer.parseInt(parts[2].trim().length() > 2 ? parts[2].trim().substring(0, 2) : parts[2].trim());
        } catch (NumberFormatException e) {
            return "";
        }
        if (month < 1 || month > 12 || day < 1 || day > 31) {
            return "";
        }
        int index = month % 12;
        if (day < START_DAYS[month - 1]) {
            index = (index + 11) % 12;
        }
        return SIGNS[index];
    }
}
