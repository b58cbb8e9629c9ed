package com.dorlarix.bean;

/** Answer of login_out. */
public class Logout extends CommonResult {
}
