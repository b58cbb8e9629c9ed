package com.dorlarix.bean;

/** Answer of findpwd. */
public class FindPwd extends CommonResult {
}
