/*
 * Parses text such as 2021-01-02 with a new SimpleDateFormat on each call. It throws
 * ParseException when the text does not start in that pattern.
 */
package com.NorlaVex.futures.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeUtil {

    public static Date parseStringToDate(String date) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd").parse(date);
    }
}
