package com.example.hz.getmoney.api;

/** The signed-in account. Signing in is not part of this code: it sets these fields. */
public class User {
    private static final User INSTANCE = new User();

    public String userId;
    public String phone;

    public static User getInstance() {
        return INSTANCE;
    }

    public void logout() {
        userId = null;
        phone = null;
    }
}
