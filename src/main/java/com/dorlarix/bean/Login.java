/*
 * Holds the signed-in user under data, beside error and msg: uid, nickname, balance, last login
 * time and mobile. Balance and mobile have setters, so those two can be updated in place after
 * sign-in without parsing a new answer.
 */
package com.dorlarix.bean;

/** Answer of app_weixin_login_test: the signed-in user. */
public class Login extends CommonResult {
	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data {
		private String uid;
		private String nickname;
		private String account_balance;
		private String last_login_time;
		private String mobile;

		public String getUid() {
			return uid;
		}

		public String getNickname() {
			return nickname;
		}

		public String getAccount_balance() {
			return account_balance;
		}

		public void setAccount_balance(String account_balance) {
			this.account_balance = account_balance;
		}

		public String getLast_login_time() {
			return last_login_time;
		}

		public String getMobile() {
			return mobile;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}
	}
}
