package com.dorlarix.bean;

/** Answer of sendphonecode. */
public class ValidateCode extends CommonResult {
}
