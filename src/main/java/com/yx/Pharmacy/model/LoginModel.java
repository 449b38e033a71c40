/*
 * Holds the login result: a token plus user and store profile strings.
 */
package com.yx.Pharmacy.model;

public class LoginModel {
    public String token;
    public String truename;
    public String company;
    public String money;
    public String storename;
    public String storeaddress;
    public String avatar;
}
