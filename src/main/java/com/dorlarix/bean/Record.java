/*
 * Gson target for the wallet records answer: a list of entries, each holding the record's start
 * and pay times, amount, status, total consumed, refund reason and serial number as the server's
 * strings.
 */
package com.dorlarix.bean;

import java.util.ArrayList;

/** Answer of records: the wallet records. */
public class Record {
	/**
	 * Stays null when the answer has no data key; Gson fills it by field name.
	 */
	private ArrayList<Data> data;

	public ArrayList<Data> getData() {
		return data;
	}

	public static class Data {
		private String start_time;
		private String amount;
		private String status;
		private String pay_time;
		private String total_consume;
		private String refund_reason;
		private String serial_number;

		public String getStart_time() {
			return start_time;
		}

		public String getAmount() {
			return amount;
		}

		public String getStatus() {
			return status;
		}

		public String getPay_time() {
			return pay_time;
		}

		public String getTotal_consume() {
			return total_consume;
		}

		public String getRefund_reason() {
			return refund_reason;
		}

		public String getSerial_number() {
			return serial_number;
		}
	}
}
