/*
 * Input checks that return false for null before matching, so callers need no null check.
 */
package com.NorlaVex.futures.utils;

public class Regexp {

    public static boolean isEmail(String email) {
        return email != null && email.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }

    /**
     * 密码：6-16位字母或数字
     */
    public static boolean isPwd(String pwd) {
        return pwd != null && pwd.matches("^[A-Za-z0-9]{6,16}$");
    }
}
