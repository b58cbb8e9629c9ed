package com.dorlarix.bean;

/** Answer of register3. */
public class Register extends CommonResult {
}
